/*
 * Presenter on UserReporter that keeps the MediaScanListener it was built with in view; its static
 * flag isInitialized starts false when the class loads.
 */
package com.fentedex.baselib.presenters;

import java.util.HashMap;

import app.picture.list.UserReporter;
import mvp.MediaScanListener;

public final class CachedMapPresenter extends UserReporter {

    public final MediaScanListener view;

    public static boolean isInitialized;

    static {
        new HashMap<>();
        isInitialized = false;
    }

    public CachedMapPresenter(MediaScanListener baseView) {
        super(baseView);
        this.view = baseView;
    }

}
