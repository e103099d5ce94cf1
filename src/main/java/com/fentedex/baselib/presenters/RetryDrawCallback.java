/*
 * Maps the reply to a restarted drawing task onto ResultStatus codes for
 * WelnoTiaPicturePresenter's view. A "Read timed out" message or no network gives NetworkError.
 * Server code 1 gives Success with the AiRestartDrawTaskBean, and any other code gives Failure
 * plus a report. Exceptions and transport failures also end as Failure.
 */
package com.fentedex.baselib.presenters;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.picture.list.BaseObserver;
import app.feature.ResultStatus;

import com.fentedex.baselib.entities.aidrawpic.AiRestartDrawTaskBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.AppInfo;

//重启AI绘画任务回调
public final class RetryDrawCallback extends BaseObserver {
    public final Context activity;
    public final WelnoTiaPicturePresenter presenter;

    public RetryDrawCallback(WelnoTiaPicturePresenter presenter, Contact.DrawPictureHistoryDataView view, FragmentActivity activity) {
        super(view);
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult<AiRestartDrawTaskBean> result = (HttpResult<AiRestartDrawTaskBean>) o;
        try {
            // && binds before ||, so a missing network alone is enough: the message "ok" with the
            // network down still takes the NetworkError branch.
            if (result.msg != null && result.msg.equals("Read timed out") || !(AppInfo.isNetworkAvailable(activity))) {//网络异常
                presenter.view.onRetryResult(ResultStatus.NetworkError.code, result.msg, null);
            } else {
                if (result.code == 1) {
                    presenter.view.onRetryResult(ResultStatus.Success.code, result.msg, result.result);
                } else {
                    presenter.view.onRetryResult(ResultStatus.Failure.code, result.msg, null);
                    UserManage.reportRequestError("start_draw", result.msg, "&code=0");
                }
            }
        } catch (Exception e) {
            // An exception thrown while checking, or by the view's own callback, lands here, so
            // the view may be called a second time with the exception text as the message.
            presenter.view.onRetryResult(ResultStatus.Failure.code, e.toString(), null);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.onRetryResult(ResultStatus.Failure.code, msg, null);
        UserManage.reportError("start_draw", msg);
    }
}
