/*
 * Four-page guide that shows one fragment class at a time in a container and tracks the current
 * page in pageIndex. initData lists the fragment classes, shows the first one and sets the counter
 * text. It also installs a back handler that steps back one page; on the first page, two presses
 * within 2 seconds are needed to finish. onPageSelected, from PositionListener, records a new
 * index and schedules a delayed UI task. The activity stays registered as UserManage.onPayCallback
 * until releaseResources.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.FileDownloadAndUiActions;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.libmagicpaint.ui.DelayedUiRunnable;

import java.util.ArrayList;

import app.guide.GenderFragment;
import app.guide.GuideFragmentThree;
import app.guide.PrintGuideFragment;
import app.guide.VideoIntroFragment;

import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

import app.picture.callback.PositionListener;

import redrawbinding.MellaZoRedrawBinding;

import views.ViewFinder;

public class SecondDrawGuideActivity extends BaseBindActivity<UserReporter> implements PositionListener{
    /**
     * Zero-based index into pages; the counter shows pageIndex + 1.
     */
    public int pageIndex; // 当前页面索引
    /**
     * Fragment classes in page order. showFragment is given a class, not an instance.
     */
    public ArrayList<Class<? extends BaseFragment<?>>> pages;
    public Handler handler;
    public MellaZoRedrawBinding binding;

    @Override
    public final void initView() {
        binding.backButton.setOnClickListener(this);
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Each lookup first records its id in missingId, so the exception names the first absent
        // view. The returned binding root is this same root view.
        View root = getLayoutInflater().inflate(2131558481, null, false);
        int missingId = 2131362484;
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(2131362484, root);
        if (backButton != null) {
            missingId = 2131362673;
            LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(2131362673, root);
            if (lottieView != null) {
                missingId = 2131362848;
                FrameLayout containerLayout = (FrameLayout) ViewFinder.findChildViewById(2131362848, root);
                if (containerLayout != null) {
                    missingId = 2131363366;
                    TextView pageCounter = (TextView) ViewFinder.findChildViewById(2131363366, root);
                    if (pageCounter != null) {
                        missingId = 2131363578;
                        // Only checked for presence; the binding does not hold this view.
                        if (ViewFinder.findChildViewById(2131363578, root) != null) {
                            binding = new MellaZoRedrawBinding((ConstraintLayout) root, backButton, lottieView,
                                    containerLayout, pageCounter);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initData() {
        CountManager.getInstance();
        handler = new Handler(Looper.getMainLooper());

        pages = new ArrayList<>();
        binding.lottieView.setVisibility(View.GONE);
        pages.add(GenderFragment.class);
        pages.add(GuideFragmentThree.class);
        pages.add(PrintGuideFragment.class);
        pages.add(VideoIntroFragment.class);
        // On the first page the back button is INVISIBLE, which keeps its layout space, while the
        // Lottie view is GONE.
        binding.backButton.setVisibility(View.INVISIBLE);

        // The counter is filled from a format resource with the 1-based page and the page count,
        // here 1 and 4.
        binding.pageCounter.setText(getString(2131886259,  String.valueOf(1), String.valueOf(pages.size())));

        // Registers this activity as the PositionListener held in UserManage. releaseResources
        // clears it again.
        UserManage.onPayCallback = this;
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            // Starts at 0, so the first press on page 0 always passes the 2000 ms test.
            public long lastBackPressTime;

            @Override
            public final void handleOnBackPressed() {
                // For example, from index 2 the index becomes 1, that fragment is shown and the
                // counter gets 2. The back button and Lottie view are only hidden again on
                // reaching index 0.
                if (pageIndex > 0) {
                    pageIndex--;
                    showFragment(pages.get(pageIndex));
                    binding.pageCounter.setText(getString(2131886259, String.valueOf(pageIndex+1), String.valueOf(pages.size())));
                    if (pageIndex == 0) {
                        binding.backButton.setVisibility(View.INVISIBLE);
                        binding.lottieView.setVisibility(View.GONE);
                    }
                } else if (pageIndex==0) {
                    // 获取当前时间
                    long currentTime = System.currentTimeMillis();
                    // A second press within 2000 ms of the last recorded one finishes the
                    // activity. Otherwise the time is recorded and FileDownloadAndUiActions runs
                    // with 25 on the UI thread.
                    if (currentTime - lastBackPressTime > 2000) {
                        lastBackPressTime = currentTime;
                        runOnUiThread(new FileDownloadAndUiActions(25, SecondDrawGuideActivity.this));
                    } else {
                        finish();
                    }
                }
            }

        });
        // Matches pageIndex, which starts at 0.
        showFragment(pages.get(0));
    }

    public final void showFragment(Class<? extends BaseFragment<?>> fragment) {
        Bundle args = new Bundle();
        // The container id goes to the fragment in its arguments and is also passed as the target
        // container.
        args.putInt("AI_GUIDE_CONTAINER_ID",binding.containerLayout.getId());
        showFragmentWithArgs(getSupportFragmentManager(),
                fragment, binding.containerLayout.getId(),args);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.backButton) {
            // Routes the on-screen back button through the dispatcher, so it gets the same page
            // stepping as a system back press.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public final void releaseResources() {
        // Clears the slot only if it still points here, so a later registration by another
        // listener is left in place.
        if (UserManage.onPayCallback == this) {
            UserManage.onPayCallback = null;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        this.pageIndex = position;
        // The index is stored at once, and the UI work for the new position runs 500 ms later on
        // the main handler.
        handler.postDelayed(new DelayedUiRunnable(position,this,1),500);
    }
}
