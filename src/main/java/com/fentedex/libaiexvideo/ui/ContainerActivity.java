/*
 * Hosts a single fragment in an inflated constraint-layout root. createContentView inflates the
 * layout and wraps it in a binding, and initView then shows a ContainerFragment inside that root
 * view, found by its id. Presenter creation is the only other work; initData and initListener do
 * nothing.
 */
package com.fentedex.libaiexvideo.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.libaiexvideo.R;

import bindings.ContainerBinding;

import mvp.Presenter;

import screens.ContainerFragment;

public class ContainerActivity extends BaseBindActivity<Presenter> {

    public ContainerBinding binding;

    @Override
    public final Presenter createPresenter() {
        return new Presenter(this);
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_container, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout rootView = (ConstraintLayout) view;
        binding = new ContainerBinding(rootView, 2, rootView);
        return binding.getRoot();
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void initView() {
        // The root view's id is the fragment container. binding is assigned only in
        // createContentView, so this call depends on that having run first, or binding.getRoot()
        // fails on null.
        showFragment(getSupportFragmentManager(), ContainerFragment.class, binding.getRoot().getId());
    }
}
