/*
 * Turns the reply of the example-prompt request (query_pre_words) into one onPreWordsResult call
 * on the presenter's view. A reply with code 1 passes its list on as Success. Any other code, or a
 * transport failure, is reported through UserManage and passed on as Failure with a null list.
 */
package presenter;

import app.feature.ResultStatus;
import app.picture.list.BaseObserver;

import com.fentedex.baselib.entities.aidrawpic.PictureExampleResultBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;

import java.util.List;

/**
 * Maps the example-prompt response to ResultStatus codes for the drawing page.
 */
public final class PreWordsCallback extends BaseObserver<HttpResult<List<PictureExampleResultBean>>> {
    public final DrawPresenter presenter;

    public PreWordsCallback(DrawPresenter presenter) {
        // The base observer is built on the same view that later receives the results.
        super(presenter.view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HttpResult<List<PictureExampleResultBean>> result) {
        // Code 1 is the only success value, and the list is handed on as it came, even when null
        // or empty.
        if (result.code == 1) {
            presenter.view.onPreWordsResult(ResultStatus.Success.code, result.msg, result.result);
        } else {
            UserManage.reportRequestError("query_pre_words", result.msg, "&code=0");
            presenter.view.onPreWordsResult(ResultStatus.Failure.code, result.msg, null);
        }
    }

    @Override
    public void onFailure(String msg) {
        UserManage.reportError("query_pre_words", msg);
        presenter.view.onPreWordsResult(ResultStatus.Failure.code, msg, null);
    }
}
