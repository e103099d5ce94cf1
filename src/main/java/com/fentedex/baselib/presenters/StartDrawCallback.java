/*
 * Turns the reply to a new drawing request into ResultStatus codes for WelnoTiaPicturePresenter's
 * onStartDrawResult. A "Read timed out" message or an unavailable network gives NetworkError.
 * Server code 1 gives Success with the WelnoTiaTaskBean, and other codes give Failure plus a
 * start_draw report.
 */
package com.fentedex.baselib.presenters;

import android.content.Context;

import app.picture.list.BaseObserver;
import app.feature.ResultStatus;

import com.fentedex.baselib.entities.WelnoTiaTaskBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.AppInfo;

public final class StartDrawCallback extends BaseObserver {
    public final Context context;
    public final WelnoTiaPicturePresenter presenter;

    public StartDrawCallback(WelnoTiaPicturePresenter presenter, Contact.DrawPictureHistoryDataView view, Context context) {
        super(view);
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult<WelnoTiaTaskBean> result = (HttpResult<WelnoTiaTaskBean>) o;
        try {
            // Because && binds before ||, a read timeout counts only when the message is non-null,
            // while a missing network alone is enough.
            if (result.msg != null && result.msg.equals("Read timed out") || !(AppInfo.isNetworkAvailable(context))) {//网络异常
                presenter.view.onStartDrawResult(ResultStatus.NetworkError.code, result.msg, null);
            } else {
            if (result.code == 1) {
                presenter.view.onStartDrawResult(ResultStatus.Success.code, result.msg, result.result);
            } else {
                presenter.view.onStartDrawResult(ResultStatus.Failure.code, result.msg, null);
                UserManage.reportRequestError("start_draw", result.msg, "&code=0");
            }
             }
        } catch (Exception e) {
            // Anything thrown inside the try, including by the view's callback, ends as Failure
            // with the exception text in place of the message, so the view can be notified twice.
            presenter.view.onStartDrawResult(ResultStatus.Failure.code, e.toString(), null);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.onStartDrawResult(ResultStatus.Failure.code, msg, null);
        UserManage.reportError("start_draw", msg);
    }
}
