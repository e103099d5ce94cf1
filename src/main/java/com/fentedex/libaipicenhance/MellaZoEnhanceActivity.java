/*
 * Hosts the AI picture enhance screen: createContentView inflates the layout, checks that each
 * required child view exists and wraps them in a binding. initData reads that binding, so it
 * relies on createContentView having run first. initData then colours the navigation bar, sets the
 * title from AiFeature.AI_PIC_ENHANCE, shows MellaZoEnhanceFragment inside the container and
 * registers this activity as the click listener for two bar views. onClick closes the screen or
 * opens the history page for the same feature id.
 */
package com.fentedex.libaipicenhance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CustomerServiceHelper;

import mellazo.enhance.MellaZoEnhanceFragment;

import app.picture.list.UserReporter;

import app.feature.AiFeature;

import views.ViewFinder;

import viewbindings.PrinterGuideBinding;

/**
 * Screen for the AI picture enhance feature. It has a top bar with a title, a close button and a
 * history button, above a container that hosts MellaZoEnhanceFragment.
 */
public class MellaZoEnhanceActivity extends BaseBindActivity<UserReporter> {

    public PrinterGuideBinding binding;

    public ImageView closeView, historyView;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent and not attached, so the returned root can be handed back as the
        // content view.
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_enhance, null, false);
        // Each required child is looked up in turn; on a miss, id names the missing view
        int id = R.id.frame_container;
        FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(id, view);
        if (container != null) {
            id = R.id.img_history;
            ImageView historyImage = (ImageView) ViewFinder.findChildViewById(id, view);
            if (historyImage != null) {
                id = R.id.img_page_close;
                ImageView closeImage = (ImageView) ViewFinder.findChildViewById(id, view);
                if (closeImage != null) {
                    id = R.id.tv_page_title;
                    TextView titleText = (TextView) ViewFinder.findChildViewById(id, view);
                    if (titleText != null) {
                        id = R.id.view_top_bar;
                        View topBar = ViewFinder.findChildViewById(id, view);
                        if (topBar != null) {
                            // The cast assumes the layout's root is a ConstraintLayout; any other
                            // root type throws ClassCastException here.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new PrinterGuideBinding(root, container, historyImage, closeImage, titleText, topBar);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; the checks stop at the first
        // miss.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        getWindow().setNavigationBarColor(getColor(com.fentedex.baselib.R.color.color_111111));

        closeView = binding.imageView;
        historyView = (ImageView) binding.editText;

        var fragmentManager = getSupportFragmentManager();

        binding.titleText.setText(AiFeature.AI_PIC_ENHANCE.name);


        // The fragment is placed in the container looked up in createContentView, using that
        // view's id as the target.
        showFragment(fragmentManager, MellaZoEnhanceFragment.class
                , binding.container.getId());

        closeView.setOnClickListener(this);
        historyView.setOnClickListener(this);
    }

    @Override
    public final void releaseResources() {

    }


    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before the close and history checks.
        super.onClick(v);

        // Views are matched by reference against the two fields set in initData.
        if (v == closeView) {
            finish();
        } else if (v == historyView) {
            // The history page is opened with the same feature whose name is used as the title.
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_PIC_ENHANCE.id);
        }

    }

}
