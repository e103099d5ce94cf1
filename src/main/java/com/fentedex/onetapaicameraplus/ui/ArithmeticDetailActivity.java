package com.fentedex.onetapaicameraplus.ui;

import android.view.View;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.onetapaicameraplus.widgets.MathView;

import app.picture.list.UserReporter;

/**
 * The arithmetic page's detail screen, opened from its action text: a MathView filling the screen,
 * which renders the bundled math page.
 */
public class ArithmeticDetailActivity extends BaseBindActivity<UserReporter> {
    public MathView mathView;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        mathView = new MathView(this);
        return mathView;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void releaseResources() {
    }
}
