/*
 * AddOrderPresenter subclass that keeps its view as a PayPointsDataView in view3;
 * PointsGoodsCallback delivers goods lists through it.
 */
package com.fentedex.baselib.presenters;

import com.fentedex.baselib.net.Contact;

public final class  PayPointsPresenter extends AddOrderPresenter {
    public final Contact.PayPointsDataView view3;

    public PayPointsPresenter(Contact.PayPointsDataView view) {
        super(view);
        this.view3 = view;
    }
}
