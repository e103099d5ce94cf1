/*
 * Points-info screen in which every lifecycle hook and onPointsInfoResult has an empty body.
 * createPresenter binds a PointsInfoPresenter to this view, and createContentView returns null, so
 * this class supplies no layout of its own.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.view.View;

import app.picture.list.UserReporter;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.PointsInfoEntity;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.presenters.PointsInfoPresenter;

import java.util.List;

/**
 * AI魔盒-积分说明
 */
public class AiBoxPointsInfoActivity extends BaseBindActivity
        implements Contact.PointsInfoDataView {

    
    
    @Override
    public final UserReporter createPresenter() {
        // The PointsInfoPresenter is handed back as the UserReporter the base class asks for.
        return new PointsInfoPresenter(this);
    }

    @Override
    public final View createContentView() {
        return null;
    }

    @Override
    public final void initView() {
        
    }

    @Override
    public final void releaseResources() {
        
    }

    @Override
    public final void initData() {
    }

    

    // 定义接口方法的具体实现
    @Override
    public final void onPointsInfoResult(int code, List<PointsInfoEntity> data, String msg) {

    }
}
