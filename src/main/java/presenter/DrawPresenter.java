package presenter;

import app.picture.list.UserReporter;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;

/**
 * 文字生图 页面业务逻辑：示例词、随机灵感、风格与生图任务的结果交给 view。
 */
public final class DrawPresenter extends UserReporter {
    /**
     * The drawing page; the callback classes in this package reach it through presenter.view.
     */
    public final Contact.DrawingProductionView view;

    public DrawPresenter(Contact.DrawingProductionView view) {
        super(view);
        this.view = view;
    }

    /**
     * Loads the example prompts shown in the inspiration list. The result goes to
     * view.onPreWordsResult.
     */
    public void loadPreWords() {
        AppContextHolder.getCurrentActivity();
        String acsParam = AttributionManager.getEncryptedParams();
        subscribe(DataService.getInstance().getPictureExampleWordsResult(acsParam, "talrevia", "1", "1"),
                new PreWordsCallback(this));
    }
}
