/*
 * Non-final presenter base that keeps its view typed as UserInfoDataView; LoginPresenter extends
 * it.
 */
package com.fentedex.baselib.presenters;

import app.picture.list.UserReporter;

import com.fentedex.baselib.net.Contact;

public class UserInfoPresenter extends UserReporter {
    public final Contact.UserInfoDataView view;

    public UserInfoPresenter(Contact.UserInfoDataView view) {
        super(view);
        this.view = view;
    }
}
