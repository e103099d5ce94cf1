/*
 * Observer that ignores both outcomes; onSuccess only casts its argument to HttpResult, so any
 * other type would throw ClassCastException.
 */
package com.fentedex.baselib.presenters;

import app.picture.list.BaseObserver;
import mvp.MediaScanListener;

import com.fentedex.baselib.net.HttpResult;

public final class NoOpCallback extends BaseObserver {

    public NoOpCallback(MediaScanListener baseView) {
        super(baseView);
    }

    @Override
    public void onSuccess(Object httpResult) {
        HttpResult userInfoHttpResult = (HttpResult) httpResult;
    }

    @Override
    public void onFailure(String msg) {
    }
}
