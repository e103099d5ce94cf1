/*
 * Shows a screen whose layout holds a frame and a toolbar; it checks that both exist but keeps no
 * reference to them, and its initView and initData hooks do nothing.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.widgets.AiBaseToolBar;

import app.picture.list.UserReporter;
import views.ViewFinder;

public class RenewalUnsubscribeActivityV2 extends BaseBindActivity<UserReporter> {

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131558480, null, false);
        int id = 2131362331;
        // Each lookup only checks presence. id is updated before each one so the exception names
        // the first missing view, and the root is returned without any binding object.
        if ((FrameLayout) ViewFinder.findChildViewById(2131362331, view) != null) {
            id = 2131362570;
            if ((AiBaseToolBar) ViewFinder.findChildViewById(2131362570, view) != null) {
                return (ConstraintLayout) view;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void releaseResources() {

    }
}
