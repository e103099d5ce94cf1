package com.fentedex.baselib.presenters;

import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.utils.PrefsUtils;

public final class LoginPresenter extends UserInfoPresenter {

    /**
     * The same view as the inherited field, kept with its login-specific type.
     */
    public final Contact.LoginDataView view2;

    public LoginPresenter(Contact.LoginDataView view) {
        super(view);
        this.view2 = view;
        PrefsUtils.getInstance();
    }

}
