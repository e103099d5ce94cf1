/*
 * Handles the reply to a verification-code sign-in for LoginPresenter. Every outcome hides the
 * loading state and passes the message and code to the login view. Results with code 0, and
 * transport failures, are also reported through UserManage.
 */
package com.fentedex.baselib.presenters;

import app.picture.list.BaseObserver;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.HttpResult;

public final class CheckCodeCallback extends BaseObserver {
    public final String phone;
    public final LoginPresenter presenter;

    public CheckCodeCallback(LoginPresenter loginPresenter, Contact.LoginDataView view, String phone) {
        super(view);
        this.presenter = loginPresenter;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult userInfoHttpResult = (HttpResult) o;
        presenter.view2.hideLoading();
        presenter.view2.onLoginResult(userInfoHttpResult.msg, userInfoHttpResult.code);
        try {
            // Masks the fourth to seventh characters, so "12345678901" becomes "123****8901"; a
            // null phone or one shorter than seven characters throws, and the catch only logs it.
            UserManage.updateCollectInfo("手机号", phone.substring(0, 3) + "****" + phone.substring(7));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userInfoHttpResult.code == 0) {
            UserManage.reportRequestError("checkcode", userInfoHttpResult.msg, "&code=0");
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.view2.hideLoading();
        presenter.view2.onLoginResult(msg, 0);
        UserManage.reportError("checkcode", msg);
    }
}
