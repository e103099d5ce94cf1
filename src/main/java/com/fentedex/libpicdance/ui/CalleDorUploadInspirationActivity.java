/*
 * Opens the inspiration upload page only when a non-empty "inspirationParam" extra is present;
 * otherwise it finishes at once. The close, history and upload views share one onClick. The upload
 * tap passes three gates in turn: a fast-click check, the AI_PIC_DANCE usage limit, and a login
 * check that can start the login screen. refreshPage shows the points counter only for VIP users.
 * As a PopPicDanceMakingRemind.RemindListener, confirming the reminder opens the history page and
 * closes this one.
 */
package com.fentedex.libpicdance.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.pop.PopPicDanceMakingRemind;
import com.fentedex.libpicdance.viewmodel.DanceSubmitViewModel;
import com.fentedex.onetapaicameraplus.IApplication;

import databinding.ActivityAiPicDanceUploadInspirationBinding;

import talrevia.ViewModelFactory;

import app.feature.AiFeature;

import java.lang.ref.WeakReference;

import views.ViewFinder;

import app.picture.list.UserReporter;

import vb.l_2;
import vb.m_2;

public class CalleDorUploadInspirationActivity extends BaseBindActivity<UserReporter> implements PopPicDanceMakingRemind.RemindListener {
    public ActivityAiPicDanceUploadInspirationBinding binding;
    public DanceSubmitViewModel viewModel;
    public PopPicDanceMakingRemind remindPopup;

    /**
     * Reads binding, so it needs createContentView to have run first. For non-VIP users the points
     * view is GONE, which also frees its layout space.
     */
    @Override
    public final void refreshPage() {
        super.refreshPage();
        if (UserManage.isVip()) {
            binding.aiBoxPoints.setPointsCount(UserManage.getUserBean().calleDorPoints);
            binding.aiBoxPoints.setVisibility(View.VISIBLE);
        } else {
            // 不显示打点器
            binding.aiBoxPoints.setVisibility(View.GONE);
        }
    }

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
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_dance_upload_inspiration, null, false);
        int id = R.id.ai_box_points;
        AiBoxPointsView aiBoxPoints = (AiBoxPointsView) ViewFinder.findChildViewById(id, view);
        if (aiBoxPoints != null) {
            // The cast requires the layout's root element to be a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.frame_container;
            // Several views are only checked for presence. The binding keeps just aiBoxPoints, the
            // close and history buttons, and viewClickUpload.
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                id = R.id.img_func_frame;
                if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.img_page_close;
                    ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (imgPageClose != null) {
                        id = R.id.pic_dance_history;
                        ImageView picDanceHistory = (ImageView) ViewFinder.findChildViewById(id, view);
                        if (picDanceHistory != null) {
                            id = R.id.tv_title;
                            if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                id = R.id.tv_upload_tag;
                                if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                    id = R.id.view_bottom_bg;
                                    if (ViewFinder.findChildViewById(id, view) != null) {
                                        id = R.id.view_click_upload;
                                        View viewClickUpload = ViewFinder.findChildViewById(id, view);
                                        if (viewClickUpload != null) {
                                            id = R.id.view_top_bar;
                                            if (ViewFinder.findChildViewById(id, view) != null) {
                                                binding = new ActivityAiPicDanceUploadInspirationBinding(root,
                                                        aiBoxPoints, imgPageClose, picDanceHistory, viewClickUpload);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id holds the resource that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The return value of getInstance is discarded.
        CountManager.getInstance();
        Intent intent = getIntent();
        // 灵感参数
        String extra = intent.getStringExtra("inspirationParam");
        // TextUtils.isEmpty is true for both null and "", so a missing extra closes the page
        // before any listener or view model is set up.
        if (TextUtils.isEmpty(extra)) {
            finish();
            return;
        }
        binding.imgPageClose.setOnClickListener(this);
        binding.picDanceHistory.setOnClickListener(this);
        binding.viewClickUpload.setOnClickListener(this);
        // The view model is scoped to this activity; both observers below stop delivering once the
        // activity's lifecycle is destroyed.
        viewModel =
                new ViewModelProvider(this, new ViewModelFactory()).get(
                        DanceSubmitViewModel.class);
        viewModel.loading.observe(this, new l_2(this));
        viewModel.dataText.observe(this, new m_2(this));
    }

    @Override
    public final void onRemindConfirmed() {
        CustomerServiceHelper.getInstance()
                .openHistoryPage(AiFeature.AI_PIC_DANCE.id);
        finish();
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
        if (v == binding.viewClickUpload) {
            // A tap reported as a fast click is ignored, so a double tap does not run the checks
            // twice.
            if (AppStateHelpers.isFastClick(v)) {
                return;
            }
            WeakReference<BaseBindActivity> activityWeakRef = new WeakReference<>(this);
            Context activity = activityWeakRef.get();
            // When the AI_PIC_DANCE usage limit is reached, the tap does nothing further here.
            if (FuncLimitUtils.isFuncLimitReached(AiFeature.AI_PIC_DANCE.id)) {
                return;
            }
            // When isHuaweiLoggedOut is true, the login screen is started through the app host.
            // The host must implement IApplication for the cast to succeed.
            boolean loginSilently = UserManage.isHuaweiLoggedOut();
            if (loginSilently) {
                ((IApplication) CustomerServiceHelper.getInstance().appHost)
                        .startLoginActivity(this, new Intent());
                return;
            }
        }
    }
}
