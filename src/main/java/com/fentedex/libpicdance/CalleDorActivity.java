/*
 * Hosts the AI picture-dance screen. createContentView inflates the layout, checks its required
 * children and builds the binding. initData needs that binding: it shows CalleDorFragment in the
 * frame container with the "KEY_BUNDLE_DATA" extra passed through, and it wires the history and
 * close buttons to onClick. When an "inspirationParam" extra is present, the upload-inspiration
 * activity is started at once on top of this one with the same value.
 */
package com.fentedex.libpicdance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libpicdance.ui.CalleDorUploadInspirationActivity;
import com.fentedex.libpicdance.ui.fragment.CalleDorFragment;

import app.feature.AiFeature;
import app.picture.list.UserReporter;
import viewbindings.CalleDorBinding;
import views.ViewFinder;

/**
 * ai 跳舞
 */
public class CalleDorActivity extends BaseBindActivity<UserReporter> {

    public CalleDorBinding binding;

    @Override
    public final void initData() {
        // This may be null; it is copied into the fragment arguments as it is.
        String typeParam = getIntent().getStringExtra("KEY_BUNDLE_DATA");

        Bundle args = new Bundle();
        args.putString("KEY_BUNDLE_DATA", typeParam);
        showFragmentWithArgs(getSupportFragmentManager(), CalleDorFragment.class, binding.frameContainer.getId(), args);
        binding.picDanceHistory.setOnClickListener(this);
        binding.imgPageClose.setOnClickListener(this);

        // 处理 ai 跳舞灵感页跳转
        String inspirationParam = getIntent().getStringExtra("inspirationParam");
        // isEmpty is true for both null and an empty string, so the inspiration page opens only
        // for a non-empty value.
        if (!TextUtils.isEmpty(inspirationParam)) {
            Intent intent = new Intent(this, CalleDorUploadInspirationActivity.class);
            intent.putExtra("inspirationParam", inspirationParam);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; after that this method handles only its two
        // buttons.
        super.onClick(v);
        if (v == binding.picDanceHistory) {
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_PIC_DANCE.id);
        } else if (v == binding.imgPageClose) {
            finish();
        }
    }

    @Override
    public final void initView() {
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_dance, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // 逐个查找必需的子控件，缺失时抛出异常
        int missingId = R.id.frame_container;
        // missingId tracks the current lookup so the exception names the first view that is
        // missing.
        FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildViewById(missingId, view);
        if (frameContainer != null) {
            missingId = R.id.img_page_close;
            ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (imgPageClose != null) {
                missingId = R.id.pic_dance_history;
                ImageView picDanceHistory = (ImageView) ViewFinder.findChildViewById(missingId, view);
                if (picDanceHistory != null) {
                    missingId = R.id.tv_page_title;
                    TextView tvPageTitle = (TextView) ViewFinder.findChildViewById(missingId, view);
                    if (tvPageTitle != null) {
                        missingId = R.id.view_top_bar;
                        // view_top_bar is only checked for; it is not stored in the binding.
                        if (ViewFinder.findChildViewById(missingId, view) != null) {
                            // The root ConstraintLayout is passed twice, once as the binding root
                            // and once as a child reference.
                            binding = new CalleDorBinding(root, root, frameContainer, imgPageClose, picDanceHistory, tvPageTitle);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void releaseResources() {
    }

}
