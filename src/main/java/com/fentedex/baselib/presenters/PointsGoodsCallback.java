/*
 * Delivers the points goods list to PayPointsPresenter's view. Server code 0 gives a null list
 * plus a UserManage report, and any other code passes result.result as the list. A transport
 * failure reaches the view as code 0 with a null list and is then reported.
 */
package com.fentedex.baselib.presenters;

import app.picture.list.BaseObserver;
import mvp.MediaScanListener;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;

import java.util.List;

public final class PointsGoodsCallback extends BaseObserver {
    public final PayPointsPresenter presenter;

    public PointsGoodsCallback(PayPointsPresenter payPointsPresenter, MediaScanListener view) {
        super(view);
        this.presenter = payPointsPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult result = (HttpResult) o;
        int code = result.code;
        if (code == 0) {
            presenter.view3.onPointsGoodsResult(code, null, result.msg);
            UserManage.reportRequestError("pointslistgoods", result.msg, "&code=0");
        } else {
            presenter.view3.onPointsGoodsResult(code, (List) result.result, result.msg);
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.view3.onPointsGoodsResult(0, null, msg);
        UserManage.reportError("pointslistgoods", msg);
    }
}
