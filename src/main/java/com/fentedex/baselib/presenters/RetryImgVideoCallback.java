/*
 * Handles the reply to retrying an image/video generation of a given type. Every reply first hides
 * loading. Code 0 is reported, triggers a UI-thread action and is passed to the view. Code 1 is
 * passed on, sets lastRequestTime and reloads history page 0 for the same type. Other codes only
 * hide loading.
 */
package com.fentedex.baselib.presenters;

import android.app.Activity;

import app.picture.list.BaseObserver;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.HttpResult;

public final class RetryImgVideoCallback extends BaseObserver {
    public final int type;
    public final Activity activity;
    public final ImgVideoHistoryPresenter presenter;

    public RetryImgVideoCallback(ImgVideoHistoryPresenter presenter, Contact.ImgVideoHistoryDataView view, Activity activity, int type) {
        super(view);
        this.presenter = presenter;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult<Object> result = (HttpResult<Object>) o;
        presenter.view.hideLoading();
        int code = result.code;
        String msg = result.msg;
        if (code == 0) {
            //失败
            UserManage.reportError("retryBornImgVideoHistory", msg);
            activity.runOnUiThread(new androidx.appcompat.app.PickedMediaAndUiActions(activity, 6, msg));
            presenter.view.onRetryResult(code, type, msg);
        } else if (code == 1) {
            //成功
            presenter.view.onRetryResult(code, type, msg);
            ImgVideoHistoryPresenter.lastRequestTime = System.currentTimeMillis();
            presenter.requestHistoryPage(0, type);
        }
    }

    @Override
    public void onFailure(String msg) {
        // A transport failure is only reported: the view gets no retry result and loading is not
        // hidden here.
        UserManage.reportError("retryBornImgVideoHistory", msg);
    }
}
