/*
 * Hosts one of two fragments under a shared title bar, chosen by the page id passed in the
 * KEY_PAGE_FROM extra. start() launches it from whatever activity AppContextHolder reports as
 * current. createContentView builds the binding. initView then reads the page id, sets the title
 * from PageType, and loads AiPicEnhanceFragment for the picture-enhance id or
 * AiExchangeVideoFragment for every other id, forwarding the id in a Bundle. Clicks close the page
 * or open the history page for the same id.
 */
package com.fentedex.libaiexvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CustomerServiceHelper;

import common.CommonUtils;

import databinding.ActivityAiExchangeVideoBinding;

import fragments.AiExchangeVideoFragment;
import fragments.AiPicEnhanceFragment;

import com.fentedex.baselib.mgr.AppContextHolder;

import mvp.Presenter;

import pages.PageType;

/**
 * AI换视频主页
 */
public class AiExchangeVideoActivity extends BaseBindActivity<Presenter> {
    public ActivityAiExchangeVideoBinding binding;
    public ImageView closeButton;
    public ImageView historyButton;
    public int pageFrom;

    /**
     * value is the page id stored under KEY_PAGE_FROM. The current activity must be non-null,
     * because it serves as both the Intent's context and the caller of startActivity.
     */
    public static void start(int value) {
        Activity activity = AppContextHolder.getCurrentActivity();
        Intent intent = new Intent(activity, AiExchangeVideoActivity.class);
        intent.putExtra("KEY_PAGE_FROM", value);
        activity.startActivity(intent);
    }

    @Override
    public final Presenter createPresenter() {
        return new Presenter(this);
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_exchange_video, null, false);
        // 逐个查找必需的子 View，缺失时报出对应的资源名
        int id = R.id.frame_container;
        FrameLayout frameContainer = (FrameLayout) CommonUtils.findChildViewById(id, view);
        if (frameContainer != null) {
            // Example: if frame_container is found but img_history is absent, id is left at
            // R.id.img_history and the message ends with that resource's name.
            id = R.id.img_history;
            ImageView imgHistory = (ImageView) CommonUtils.findChildViewById(id, view);
            if (imgHistory != null) {
                id = R.id.img_page_close;
                ImageView imgPageClose = (ImageView) CommonUtils.findChildViewById(id, view);
                if (imgPageClose != null) {
                    id = R.id.tv_page_title;
                    TextView tvPageTitle = (TextView) CommonUtils.findChildViewById(id, view);
                    if (tvPageTitle != null) {
                        id = R.id.view_top_bar;
                        View viewTopBar = CommonUtils.findChildViewById(id, view);
                        if (viewTopBar != null) {
                            // The inflated root itself must be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new ActivityAiExchangeVideoBinding(root, frameContainer, imgHistory,
                                    imgPageClose, tvPageTitle, viewTopBar);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void initView() {
        getWindow().setNavigationBarColor(getColor(com.fentedex.baselib.R.color.color_111111));

        // binding is assigned only in createContentView, so that method must have run before
        // initView dereferences it here.
        closeButton = (ImageView) binding.imgPageClose;
        historyButton = (ImageView) binding.imgHistory;

        Intent intent = getIntent();
        // Without the extra, pageFrom is 0, which takes the else branch below unless
        // AI_PIC_ENHANCE's id is also 0.
        pageFrom = intent.getIntExtra("KEY_PAGE_FROM", 0);
        CommonUtils.infoLog("页面 id = " + pageFrom);

        FragmentManager fragmentManager = getSupportFragmentManager();

        String pageTitle = PageType.getTitleById(pageFrom);
        CommonUtils.infoLog("页面 名称 = " + pageTitle);
        ((TextView) binding.tvPageTitle).setText(pageTitle);

        int containerId = ((FrameLayout) binding.frameContainer).getId();
        if (pageFrom == PageType.AI_PIC_ENHANCE.id) {
            loadFragment(fragmentManager, AiPicEnhanceFragment.class, containerId);
        } else {
            //换视频换脸
            Bundle bundle = new Bundle();
            // The video fragment receives the page id under the same key the activity was started
            // with.
            bundle.putInt("KEY_PAGE_FROM", pageFrom);
            loadFragmentWithArgs(fragmentManager, AiExchangeVideoFragment.class, containerId, bundle);
        }

        closeButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click; the checks below only add behavior for the
        // close and history views.
        super.onClick(v);

        if (v == closeButton) {
            finish();
        } else if (v == historyButton) {
            // The history page is opened for the same page id this activity was started with.
            CustomerServiceHelper.getInstance().openHistoryPage(pageFrom);
        }
    }
}
