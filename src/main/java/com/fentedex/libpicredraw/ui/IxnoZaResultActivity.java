/*
 * Shows a redraw history record on a comparison image view, with save, share, redo, more-menu and
 * close actions. The record arrives as JSON in the intent extra "param". initData parses it and
 * finishes the activity when parsing yields null; otherwise it wires the click handlers and
 * observes the result view model's loading and result data. initView chooses which image sources
 * to compare from what IxnoZaManager has cached. The more menu and the report popup share a
 * ReportHolder, and onActivityResult feeds an image picked for a report into that same popup.
 */
package com.fentedex.libpicredraw.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.fentedex.baselib.mgr.AppContextHolder;

import binding.ActivityPicRedrawResultBinding;

import app.player.ActivityCallbackHub;

import talrevia.ViewModelFactory;

import app.feature.AiFeature;

import json.GsonHelper;

import observer.ResultObserver;
import observer.StatusObserver;

import app.picture.list.UserReporter;

import ai.redraw.cache.IxnoZaManager;

import toast.ToastUtils;

import ai.quaverio.ResultViewModel;

import views.ViewFinder;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.aipicredraw.IxnoZaTaskEntity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import com.fentedex.libpicredraw.MellaZoRedrawActivity;
import com.fentedex.libpicredraw.R;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;
import com.fentedex.libpicredraw.pop.PopDetailToolMore;

public class IxnoZaResultActivity extends BaseBindActivity<UserReporter> {
    public static final int DEFAULT_STATE;
    public ActivityPicRedrawResultBinding binding;
    public PopDetailToolMore      moreMenu;
    /**
     * Holds the report popup for the current more-menu session. Each opening of the more menu
     * replaces it with a fresh holder, and onActivityResult creates one if it is absent.
     */
    public PopDetailToolMore.ReportHolder reportHolder;
    /**
     * Parsed from the intent in initData; initView returns early while this is null.
     */
    public IxnoZaHistoryEntity historyEntity;
    public ResultViewModel        viewModel;

    static {
        DEFAULT_STATE = 0;
    }


    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Inflated without a parent so the root view itself can be returned as the content view.
        View rootView =
            getLayoutInflater().inflate(R.layout.activity_pic_redraw_result, null, false);
        ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
        // id always holds the resource id of the lookup being tried, so when a lookup returns null
        // the exception below names that exact view; for example, a missing linear_save leaves id
        // at R.id.linear_save.
        int id = R.id.img_page_close;
        ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (imgPageClose != null) {
            id = R.id.img_show;
            AiComparisonImageView imgShow = (AiComparisonImageView) ViewFinder.findChildViewById(id, rootView);
            if (imgShow != null) {
                // linear_bottom_view and view_top_bar must exist, but they are not passed to the
                // binding.
                id = R.id.linear_bottom_view;
                LinearLayoutCompat linearBottomView = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
                if (linearBottomView != null) {
                    id = R.id.linear_make_common;
                    LinearLayoutCompat linearMakeCommon = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
                    if (linearMakeCommon != null) {
                        id = R.id.linear_save;
                        LinearLayoutCompat linearSave = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
                        if (linearSave != null) {
                            id = R.id.linear_share;
                            LinearLayoutCompat linearShare = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
                            if (linearShare != null) {
                                id = R.id.pic_redraw_more;
                                ImageView ixnoZaMore = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                if (ixnoZaMore != null) {
                                    id = R.id.view_top_bar;
                                    View viewTopBar = ViewFinder.findChildViewById(id, rootView);
                                    if (viewTopBar != null) {
                                        binding = new ActivityPicRedrawResultBinding(
                                            rootConstraintLayout,
                                            imgPageClose,
                                            imgShow,
                                            linearMakeCommon,
                                            linearSave,
                                            linearShare,
                                            ixnoZaMore
                                        );
                                        return rootConstraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void initView() {
        if (historyEntity == null) {
            return;
        }
        binding.imgShow.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        //对比图结果展示
        IxnoZaTaskEntity task = IxnoZaManager.findRedrawTask(historyEntity.taskId);
        // With no task found, both sides show the remote result URL. With a task whose local image
        // file is cached, the first side is that local file and the second is the local copy of
        // the result if cached, else the remote URL. Otherwise both sides fall back to the remote
        // URL.
        if (task == null) {
            binding.imgShow.setImages(historyEntity.imgUrl, historyEntity.imgUrl);
        } else {
            if (IxnoZaManager.isFileCached(task.localImgUrl)) {
                String imagePath = IxnoZaManager.buildLocalPath(historyEntity.imgUrl);
                if (IxnoZaManager.isFileCached(imagePath)) {
                    binding.imgShow.setImages(task.localImgUrl,
                                         IxnoZaManager.buildLocalPath(historyEntity.imgUrl));
                } else {
                    binding.imgShow.setImages(task.localImgUrl, historyEntity.imgUrl);
                }
            } else {
                binding.imgShow.setImages(historyEntity.imgUrl, historyEntity.imgUrl);
            }
        }
    }

    @Override
    public final void initData() {
        // When fromJson yields null, the activity finishes before any listener or view model is
        // set up.
        String param = getIntent().getStringExtra("param");
        GsonHelper helper = new GsonHelper();
        historyEntity = helper.fromJson(
            IxnoZaHistoryEntity.class,
            param
        );
        if (historyEntity == null) {
            finish();
            return;
        }

        binding.linearSave.setOnClickListener(this);
        binding.linearShare.setOnClickListener(this);
        binding.linearMakeCommon.setOnClickListener(this);
        binding.ixnoZaMore.setOnClickListener(this);
        binding.imgPageClose.setOnClickListener(this);

        viewModel =
            new ViewModelProvider(this, new ViewModelFactory()).get(ResultViewModel.class);
        viewModel.loading.observe(this, new StatusObserver(this));
        viewModel.result.observe(this, new ResultObserver(this));

        // When this UserManage check is true, save and share are hidden, leaving redo, more and
        // close.
        if (UserManage.isOppoNewUser()) {
            binding.linearSave.setVisibility(View.GONE);
            binding.linearShare.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reportHolder is normally assigned when the more menu is opened; after recreation it is
        // made here.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1001)) {
            if (reportHolder == null) {
                reportHolder = new PopDetailToolMore.ReportHolder();
            }
            if (reportHolder.illegalReport == null) {
                reportHolder.illegalReport = DialogUtils.createIllegalReportPop();
                // Target info is set only on a newly created popup; an existing one already got it
                // when the more menu opened.
                reportHolder.illegalReport.setTargetInfo(AiFeature.AI_PIC_REDRAW.id,historyEntity.taskId);
            }
            reportHolder.illegalReport.uploadPickedImage(data);

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if ((v == binding.linearShare) || (v == binding.linearSave)) {
            String localImgUrl = IxnoZaManager.buildLocalPath(historyEntity.imgUrl);
            if (IxnoZaManager.isFileCached(localImgUrl)) {
                ExternalOpenUtil.openFile(
                    AppContextHolder.getCurrentActivity(),
                    IxnoZaManager.buildLocalPath(historyEntity.imgUrl),
                    "image/*"
                );
            } else {
                // loadImage reports back through onPath, and an empty path counts as failure. On
                // success the file is opened from buildLocalPath(imgUrl), the same location
                // checked above, not from the path passed in.
                IxnoZaManager.loadImage(new IxnoZaManager.RedrawPathListener() {
                    @Override
                    public void onPath(String path) {
                        if (TextUtils.isEmpty(path)) {
                            // The toast is posted with runOnUiThread, so this branch works even
                            // when onPath is called off the main thread.
                            AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast("请检查网络后重试", 0);
                                }
                            });
                        } else {
                            ExternalOpenUtil.openFile(
                                AppContextHolder.getCurrentActivity(),
                                IxnoZaManager.buildLocalPath(historyEntity.imgUrl),
                                "image/*"
                            );
                        }
                    }
                }, historyEntity.imgUrl);
            }
        } else if (v == binding.linearMakeCommon) {
            // Redo reopens the redraw screen with this record and closes the result page.
            MellaZoRedrawActivity.start(this, historyEntity);
            finish();
        } else if (v == binding.ixnoZaMore) {
            if (moreMenu == null) {
                // The menu is created once and reused; its holder and delete listener are
                // reassigned on every opening.
                moreMenu = new PopDetailToolMore(this);
            }
            // A new holder on each opening gives every menu session its own report popup aimed at
            // this task.
            reportHolder = new PopDetailToolMore.ReportHolder();
            if (reportHolder.illegalReport == null) {
                reportHolder.illegalReport = DialogUtils.createIllegalReportPop();
            }
            reportHolder.illegalReport.setTargetInfo(AiFeature.AI_PIC_REDRAW.id,historyEntity.taskId);
            // Delete callbacks are routed through an ActivityCallbackHub built with this activity.
            ActivityCallbackHub deleteListener = new ActivityCallbackHub(5, this);
            moreMenu.reportHolder = reportHolder;
            moreMenu.deleteListener = deleteListener;
            // Anchored at the more button.
            moreMenu.showPopupWindow(binding.ixnoZaMore);
        } else if (v == binding.imgPageClose) {
            finish();
        }
    }
}
