/*
 * Passes the reply to a request to send a verification code to LoginPresenter's view as a message
 * and a code. Server code 0 and transport failures are also reported under getauthcode. A
 * transport failure reaches the view as code 0.
 */
package com.fentedex.baselib.presenters;

import app.picture.list.BaseObserver;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.HttpResult;

public final class VerifyCodeCallback extends BaseObserver{
    public final LoginPresenter presenter;
    public VerifyCodeCallback(LoginPresenter loginPresenter, Contact.LoginDataView view2) {
        super(view2);
        this.presenter = loginPresenter;
    }

    @Override
    public void onSuccess(Object o){
        HttpResult result = (HttpResult) o;
        presenter.view2.onVerifyCodeResult(result.msg, result.code);
        if (result.code == 0) {
            UserManage.reportRequestError("getauthcode", result.msg, "&code=0");
        }
    }

    @Override
    public void onFailure(String msg){
        presenter.view2.onVerifyCodeResult(msg, 0);
        UserManage.reportError("getauthcode", msg);
    }
}
