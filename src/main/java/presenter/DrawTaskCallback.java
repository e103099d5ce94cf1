/*
 * Turns the answer to a start-draw request into a call to view.onSendDrawTaskResult with a
 * ResultStatus code. NetworkError is sent for a read timeout or when the device has no network,
 * Success with the task bean for code 1, and Failure otherwise. Server and transport failures are
 * also reported through UserManage under "start_draw".
 */
package presenter;

import app.feature.ResultStatus;
import app.picture.list.BaseObserver;

import callback.DrawingResultCallback;

import com.fentedex.baselib.entities.WelnoTiaTaskBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.AppInfo;

/**
 * Maps the start-draw response of the drawing page to ResultStatus codes for the view.
 */
public final class DrawTaskCallback extends BaseObserver<HttpResult<WelnoTiaTaskBean>> {
    public final DrawPresenter presenter;
    /**
     * Used only for its context, when checking whether the network is available.
     */
    public final DrawingResultCallback page;

    public DrawTaskCallback(DrawPresenter presenter, Contact.DrawingProductionView view, DrawingResultCallback page) {
        super(view);
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(HttpResult<WelnoTiaTaskBean> result) {
        try {
            // A "Read timed out" message or no network gives NetworkError, even when the code is 1.
            if (result.msg != null && result.msg.equals("Read timed out") || !AppInfo.isNetworkAvailable(page.getViewContext())) {
                presenter.view.onSendDrawTaskResult(ResultStatus.NetworkError.code, result.msg, null);
            } else if (result.code == 1) {
                presenter.view.onSendDrawTaskResult(ResultStatus.Success.code, result.msg, result.result);
            } else {
                presenter.view.onSendDrawTaskResult(ResultStatus.Failure.code, result.msg, null);
                UserManage.reportRequestError("start_draw", result.msg, "&code=0");
            }
        } catch (Exception e) {
            // Anything thrown in the branches above still gives the view Failure, with the
            // exception text as the message.
            presenter.view.onSendDrawTaskResult(ResultStatus.Failure.code, e.toString(), null);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.onSendDrawTaskResult(ResultStatus.Failure.code, msg, null);
        // Transport failures use reportError, while server failures use reportRequestError with a
        // "&code=0" suffix.
        UserManage.reportError("start_draw", msg);
    }
}
