/*
 * Hosts CalleDorUploadFragment in frame_container, titles the page from a DanceStyleConfigEntity
 * parsed with Gson from the "param" JSON extra, and creates a DanceSubmitViewModel scoped to this
 * activity. initData depends on the binding made in createContentView. refreshPage later writes
 * the config, serialised again, into the view model's resultText.
 */
package com.fentedex.libpicdance.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.ui.fragment.CalleDorUploadFragment;
import com.fentedex.libpicdance.viewmodel.DanceSubmitViewModel;

import databinding.ActivityAiPicDanceUploadBinding;

import talrevia.ViewModelFactory;

import app.feature.AiFeature;

import com.google.gson.Gson;

import json.JsonParser;

import views.ViewFinder;

import app.picture.list.UserReporter;

import vb.k_2;

/**
 * Hosts CalleDorUploadFragment and titles the page from the style config passed as JSON under
 * "param".
 */
public class CalleDorUploadActivity extends BaseBindActivity<UserReporter> {
    public ActivityAiPicDanceUploadBinding binding;
    public DanceSubmitViewModel viewModel;
    public DanceStyleConfigEntity styleConfig;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void initView() {
    }

    @Override
    public final View createContentView() {
        // Inflated without a parent; the ConstraintLayout root is what createContentView returns.
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_dance_upload, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        int id = R.id.frame_container;
        FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildViewById(id, view);
        if (frameContainer != null) {
            id = R.id.img_page_close;
            ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(id, view);
            if (imgPageClose != null) {
                id = R.id.pic_dance_history;
                ImageView picDanceHistory = (ImageView) ViewFinder.findChildViewById(id, view);
                if (picDanceHistory != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, view);
                    if (tvTitle != null) {
                        id = R.id.view_top_bar;
                        // view_top_bar is only checked for presence and is not kept in the
                        // binding.
                        if (ViewFinder.findChildViewById(id, view) != null) {
                            binding = new ActivityAiPicDanceUploadBinding(root, frameContainer, imgPageClose,
                                    picDanceHistory, tvTitle);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds the resource that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // getStringExtra returns null when "param" is absent, and Gson.fromJson returns null for
        // null input, so styleConfig can be null.
        String extra = getIntent().getStringExtra("param");
        styleConfig =
                (DanceStyleConfigEntity) new Gson().fromJson(extra,
                        DanceStyleConfigEntity.class);
        binding.imgPageClose.setOnClickListener(this);
        binding.picDanceHistory.setOnClickListener(this);
        // The fragment goes into frame_container, identified by that view's own id.
        showFragment(getSupportFragmentManager(), CalleDorUploadFragment.class, binding.frameContainer.getId());
        // Scoped to this activity through ViewModelFactory, so the instance outlives configuration
        // changes.
        viewModel =
                new ViewModelProvider(this, new ViewModelFactory()).get(
                        DanceSubmitViewModel.class);
        // The observer is tied to this activity's lifecycle, so it only receives loading updates
        // while the activity is started.
        viewModel.loading.observe(this, new k_2(this));
        TextView tvTitle = binding.tvTitle;
        // Without a parsed config, the fixed fallback title is shown.
        tvTitle.setText(styleConfig != null ? styleConfig.danceName : "照片跳舞");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.imgPageClose) {
            finish();
            return;
        }
        if (v == binding.picDanceHistory) {
            // 历史记录
            CustomerServiceHelper.getInstance()
                    .openHistoryPage(AiFeature.AI_PIC_DANCE.id);
            return;
        }
    }

    @Override
    public final void refreshPage() {
        super.refreshPage();
        // viewModel must already have been set in initData. It receives an empty string when there
        // is no config, otherwise the config serialised to JSON by JsonParser.
        viewModel.resultText.j(
                styleConfig == null ? "" : JsonParser.toJson(styleConfig));
    }
}
