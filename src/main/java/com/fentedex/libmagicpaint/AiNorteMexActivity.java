/*
 * Inflates a layout and requires a frame layout, two image buttons and a top bar before it builds
 * the binding. initData then colours the navigation bar, shows AiNorteMexFragment in the frame
 * layout and routes both buttons' clicks to this activity. The close button finishes the activity,
 * and the history button opens the history page for the AI_MAGIC_PAINT feature. initData reads the
 * binding, so it depends on createContentView having run.
 */
package com.fentedex.libmagicpaint;

import android.support.v4.media.DatabaseAndScreenHelpers;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feature.AiFeature;
import app.picture.list.UserReporter;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libmagicpaint.ui.AiNorteMexFragment;

import views.ViewFinder;

import com.fentedex.baselib.mgr.AppContextHolder;

import magicpaintbinding.AiNorteMexBinding;

/**
 * Hosts AiNorteMexFragment under a top bar with close and history buttons.
 */
public class AiNorteMexActivity extends BaseBindActivity<UserReporter> {
    public AiNorteMexBinding binding;
    public ImageView closeButton;
    public ImageView historyButton;
    /**
     * Launches from whatever activity AppContextHolder reports as current, not from a caller's
     * context.
     */
    public static void start() {
        DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), AiNorteMexActivity.class);
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_magic_paint, null, false);
        // id follows each lookup so the exception names the missing view; for example, if only the
        // top bar is absent, id is R.id.view_top_bar.
        int id = R.id.frame_layout;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(id, view);
        if (frameLayout != null) {
            id = R.id.img_history;
            ImageView historyView = (ImageView) ViewFinder.findChildViewById(id, view);
            if (historyView != null) {
                id = R.id.img_page_close;
                ImageView closeView = (ImageView) ViewFinder.findChildViewById(id, view);
                if (closeView != null) {
                    id = R.id.view_top_bar;
                    // The top bar is only checked for presence and is passed on as a plain View.
                    View topBarView = ViewFinder.findChildViewById(id, view);
                    if (topBarView != null) {
                        binding = new AiNorteMexBinding((ConstraintLayout) view, frameLayout, historyView, closeView, topBarView, 0);
                        return binding.getRoot();
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null.
        String resourceName = view.getResources().getResourceName(id);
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
        Window window = getWindow();
        window.setNavigationBarColor(getColor(com.fentedex.baselib.R.color.color_111111));
        // The fragment is placed in the container whose id comes from the binding's frame layout.
        showFragment(getSupportFragmentManager(), AiNorteMexFragment.class, binding.frameLayout.getId());

        // Kept in fields so onClick can tell the buttons apart by reference.
        closeButton = binding.closeButton;
        historyButton = binding.historyButton;

        closeButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first; views other than the two buttons get nothing
        // more here.
        super.onClick(v);
        if (v == closeButton) {
            finish();
        } else if (v == historyButton) {
            // The history page is chosen by the AI_MAGIC_PAINT feature id.
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_MAGIC_PAINT.id);
        }
    }
}
