/*
 * Turns the random-inspiration reply (get_incantation) into one onRandomInsResult call on the
 * presenter's view, with a null list unless the reply succeeded. Every failure is also reported
 * through UserManage, after the view has been told.
 */
package presenter;

import app.feature.ResultStatus;
import app.picture.list.BaseObserver;

import com.fentedex.baselib.entities.IncantationBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.AppInfo;

import java.util.List;

/**
 * Maps the random-inspiration response to ResultStatus codes for the drawing page.
 */
public final class RandomIncantationCallback extends BaseObserver<HttpResult<List<IncantationBean>>> {
    public final DrawPresenter presenter;

    /**
     * The base observer gets the view argument, while results are always sent to presenter.view
     * instead.
     */
    public RandomIncantationCallback(DrawPresenter presenter, Contact.DrawingProductionView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResult<List<IncantationBean>> result) {
        // An empty list is no inspiration, so it is handed on as a failure.
        if (result.code == 1 && result.result != null && !result.result.isEmpty()) {
            presenter.view.onRandomInsResult(ResultStatus.Success.code, result.msg, result.result);
        } else {
            presenter.view.onRandomInsResult(ResultStatus.Failure.code, result.msg, null);
            UserManage.reportRequestError("get_incantation", result.msg, "&code=0");
        }
    }

    @Override
    public void onFailure(String msg) {
        // A transport failure counts as NetworkError only when the device reports no network. With
        // a network up, it is passed on as a plain Failure.
        int code = AppInfo.isNetworkAvailable(presenter.view.getViewContext())
                ? ResultStatus.Failure.code : ResultStatus.NetworkError.code;
        presenter.view.onRandomInsResult(code, msg, null);
        UserManage.reportError("get_incantation", msg);
    }
}
