/*
 * Thin AddOrderPresenter subclass that keeps its view in view4 and calls PrefsUtils.getInstance()
 * while it is being constructed.
 */
package com.fentedex.baselib.presenters;

import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.utils.PrefsUtils;

public final class AddOrderPresenter2 extends AddOrderPresenter {
    public final Contact.AddOrderDataView view4;

    public AddOrderPresenter2(Contact.AddOrderDataView view) {
        super(view);
        this.view4 = view;
        PrefsUtils.getInstance();
    }

}
