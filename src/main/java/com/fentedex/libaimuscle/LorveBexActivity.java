/*
 * Hosts one page whose body is a LorveBexFragment. createContentView builds the binding after
 * checking each required child view. initData wires the close and history buttons to this
 * activity's onClick. Every onResume shows the fragment in the frame container and passes on the
 * launching intent's picture URL extra when one is present.
 */
package com.fentedex.libaimuscle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ActivityAiMuscleBinding;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.CountManager;
import app.feature.AiFeature;
import lorvebex.ui.LorveBexFragment;
import app.picture.list.UserReporter;
import views.ViewFinder;

/**
 * @Description : AI健美绘制页
 */
public class LorveBexActivity extends BaseBindActivity<UserReporter> {
    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE = 0;
    public ActivityAiMuscleBinding binding;
    public ImageView closeButton;
    public ImageView historyButton;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent, so the root is used directly and must be a ConstraintLayout for
        // the cast further down.
        View view = getLayoutInflater().inflate(R.layout.activity_ai_muscle, null, false);
        // Id of the view currently looked up, reported if it is missing
        int viewId = R.id.frame_container;
        // Each lookup first stores its id in viewId, so a failed lookup is named in the exception.
        // For example, if img_page_close is absent, viewId still holds that id at the throw.
        FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildViewById(viewId, view);
        if (frameContainer != null) {
            viewId = R.id.img_muscle_history;
            ImageView imgMuscleHistory = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (imgMuscleHistory != null) {
                viewId = R.id.img_page_close;
                ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(viewId, view);
                if (imgPageClose != null) {
                    viewId = R.id.view_top_bar;
                    // view_top_bar is only checked for presence and is not kept in the binding.
                    if (ViewFinder.findChildViewById(viewId, view) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        // initData and onResume dereference binding, so both rely on this
                        // assignment having happened.
                        binding = new ActivityAiMuscleBinding(root, frameContainer, imgMuscleHistory, imgPageClose);
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void releaseResources() {

    }

    @Override
    public final void initData() {
        getWindow().setNavigationBarColor(getColor(com.fentedex.baselib.R.color.color_111111));
        CountManager.getInstance();
        closeButton = binding.imgPageClose;
        historyButton = binding.imgMuscleHistory;
        // The activity itself is the listener, and onClick tells the buttons apart by reference
        // comparison.
        closeButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. Views other than the two buttons get no further handling
        // here.
        super.onClick(v);
        if (v == closeButton) {
            finish();
        } else if (v == historyButton) {
            // Passes this page's feature id so the helper opens the matching history.
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_MUSCLE.id);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The bundle stays null when the extra is missing or empty, so the fragment then gets no
        // arguments.
        Bundle bundle = null;
        String url = getIntent().getStringExtra("KEY_NORMAL_PIC_URL");
        if (!TextUtils.isEmpty(url)) {
            bundle = new Bundle();
            bundle.putString("KEY_NORMAL_PIC_URL", url);
        }
        // This runs on every resume, not only on first creation.
        showFragmentWithArgs(getSupportFragmentManager(), LorveBexFragment.class, binding.frameContainer.getId(), bundle);
    }
}
