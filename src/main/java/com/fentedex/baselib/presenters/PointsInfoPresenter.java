/*
 * Presenter that only holds its PointsInfoDataView; this class makes no requests.
 */
package com.fentedex.baselib.presenters;

import app.picture.list.UserReporter;

import com.fentedex.baselib.net.Contact;

public final class PointsInfoPresenter extends UserReporter {
    public final Contact.PointsInfoDataView view;

    public PointsInfoPresenter(Contact.PointsInfoDataView view) {
        super(view);
        this.view = view;
    }
}
