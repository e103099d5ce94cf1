/*
 * Shows one generated magic-paint result and lets the user toggle the overlay bars, share or save
 * the image, report it, or delete the record. initView decodes the record from the JSON extra
 * KEY_BUNDLE_DATA, builds local file names for the original and result images in one app
 * directory, and loads the local original or first copies it from its URL. initView uses
 * tvPicTitle and imgPicture, which initData maps from the generic ComparisonBinding, so initData
 * must run first. A delete result sends the task id through CallbackHub and closes the screen, and
 * the tool menu and onActivityResult share one ReportHolder through toolMoreState.
 */
package com.fentedex.libmagicpaint.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.picture.list.UserReporter;
import app.ui.binding.ComparisonBinding;
import app.media.CallbackDispatcher;
import talrevia.ViewModelFactory;
import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiNorteMexHistoryEntity;
import com.fentedex.libmagicpaint.pop.PopDetailToolMore;
import com.fentedex.libmagicpaint.viewmodel.AiNorteMexDataViewModel;

import com.fentedex.baselib.mgr.AppContextHolder;
import json.GsonHelper;
import tasks.DelayedTask;
import views.ViewFinder;

import java.io.File;

/**
 * 生成结果对比页面
 */
public class AiMpPictureDetailActivity extends BaseBindActivity<UserReporter> implements AiComparisonImageView.OnComparisonImageClickListener {
    /**
     * Result code set when the close button finishes the screen.
     */
    public static final int NO_RESULT = 0;
    public AiNorteMexDataViewModel viewModel;
    public ConstraintLayout containerControl;
    public ConstraintLayout containerTopBar;
    /**
     * True while the top bar and control bar are in their resting place, false after they slide
     * off. Only onComparisonImageClick flips it.
     */
    public boolean controlsShown = true;
    public TextView tvPicTitle;
    public AiComparisonImageView comparisonImageView;
    public ImageView imgPageClose;
    public ImageView imgPicture;
    public ImageView imgToolMore;
    public TextView tvPicShare;
    public TextView tvPicSave;
    /**
     * Created on the first menu tap and reused on later taps.
     */
    public PopDetailToolMore toolMorePop;
    /**
     * Holder of the most recently opened menu. A new one replaces it on each menu open, and
     * onActivityResult reads it.
     */
    public PopDetailToolMore.ReportHolder toolMoreState;
    /**
     * File that share and save hand out. It starts as the local original path and is replaced by
     * the path that the async copy reports.
     */
    public String imgPath;
    /**
     * 任务ID
     */
    public String taskId;
    public int recordId;
    public ComparisonBinding binding;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Same lookup chain as the other screens: each of the ten children is required, and id
        // tracks the last id tried so the exception names the first missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_ai_mp_picture_detail, null, false);
        int id = R.id.container_control;
        ConstraintLayout controlLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
        if (controlLayout != null) {
            id = R.id.container_top_bar;
            ConstraintLayout topBarLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (topBarLayout != null) {
                id = R.id.frame_img_container;
                FrameLayout imgContainer = (FrameLayout) ViewFinder.findChildViewById(id, view);
                if (imgContainer != null) {
                    id = R.id.img_comparison;
                    AiComparisonImageView comparisonView = (AiComparisonImageView) ViewFinder.findChildViewById(id, view);
                    if (comparisonView != null) {
                        id = R.id.img_page_close;
                        ImageView closeView = (ImageView) ViewFinder.findChildViewById(id, view);
                        if (closeView != null) {
                            id = R.id.img_picture;
                            ImageView pictureView = (ImageView) ViewFinder.findChildViewById(id, view);
                            if (pictureView != null) {
                                id = R.id.img_tool_more;
                                ImageView toolMoreView = (ImageView) ViewFinder.findChildViewById(id, view);
                                if (toolMoreView != null) {
                                    id = R.id.tv_pic_save;
                                    TextView saveView = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (saveView != null) {
                                        id = R.id.tv_pic_share;
                                        TextView shareView = (TextView) ViewFinder.findChildViewById(id, view);
                                        if (shareView != null) {
                                            id = R.id.tv_pic_title;
                                            TextView titleView = (TextView) ViewFinder.findChildViewById(id, view);
                                            if (titleView != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                // The binding uses generic slot names. initData maps
                                                // each slot back to a named field.
                                                binding = new ComparisonBinding(root, controlLayout, topBarLayout,
                                                        imgContainer, comparisonView, closeView, pictureView,
                                                        toolMoreView, saveView, shareView, titleView);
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
        // Reached only when a lookup returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        // The extra must be JSON for an ImgListDTO. If parsing yields null, reading taskId throws.
        String raw = intent.getStringExtra("KEY_BUNDLE_DATA");
        // The anonymous subclass keeps the generic type so Gson can read it at runtime.
        TypeToken<AiNorteMexHistoryEntity.ImgListDTO> type = new TypeToken<AiNorteMexHistoryEntity.ImgListDTO>() {
        };
        AiNorteMexHistoryEntity.ImgListDTO itemData =
                (AiNorteMexHistoryEntity.ImgListDTO) new GsonHelper().fromJson(raw, type.getType());
        taskId = itemData.taskId;
        recordId = itemData.id;
        String pageTitle = itemData.title;
        String originalImgUrl = itemData.imgUrl;
        String resultImgUrl = itemData.magicImgUrl;

        // Both files go in the same ai_magic_paint directory, under names built from their URLs.
        String resultFileName = MediaFileUtils.buildFileNameFromUrl(resultImgUrl);
        String originalFileName = MediaFileUtils.buildFileNameFromUrl(originalImgUrl);
        String dirPath = MediaFileUtils.getTalreViaDir("ai_magic_paint");
        File resultImgFile = new File(dirPath, resultFileName);
        File originalImgFile = new File(dirPath, originalFileName);
        tvPicTitle.setText(pageTitle);
        resultImgFile.getPath();
        // imgPath is set to the local original path before anyone checks that the file exists.
        imgPath = originalImgFile.getPath();
        // The local shortcut needs both the original and the result on disk. If either is missing,
        // the original is copied from its URL and shown once the copy reports a path.
        boolean bothExist = originalImgFile.exists() && resultImgFile.exists();
        if (bothExist) {
            ImageLoadUtils.loadImageIfAlive(this, imgPicture, originalImgFile);
            return;
        }
        MediaFileUtils.copyFileAsync(originalImgUrl, dirPath, originalFileName, new MediaFileUtils.PathCallback() {
            @Override
            public final void onPath(String path) {
                // The reported path replaces imgPath, and the image load is posted to the main
                // thread through runOnUiThread with this activity and that path.
                imgPath = path;
                runOnUiThread(new DelayedTask(AiMpPictureDetailActivity.this, 9, path));
            }
        });
    }

    @Override
    public final void initData() {
        // Gives the navigation bar the page's dark background colour.
        getWindow().setNavigationBarColor(getColor(com.fentedex.baselib.R.color.color_121212));
        ComparisonBinding binding1 = binding;
        // Slot mapping: firstImage is close, promptView is the title, actionView is more,
        // centerView is the comparison view, secondImage is the picture, innerView is the top bar,
        // contentLayout is the control bar, tipView is share and progressView is save.
        imgPageClose = binding1.firstImage;
        tvPicTitle = (TextView) binding1.promptView;
        imgToolMore = (ImageView) binding1.actionView;
        comparisonImageView = (AiComparisonImageView) binding1.centerView;
        imgPicture = binding1.secondImage;
        containerTopBar = (ConstraintLayout) binding1.innerView;
        containerControl = binding1.contentLayout;
        tvPicShare = (TextView) binding1.tipView;
        tvPicSave = (TextView) binding1.progressView;
        // Every listener is this activity, and onClick dispatches by comparing references.
        comparisonImageView.setOnComparisonImageClickListener(this);
        imgPicture.setOnClickListener(this);
        imgPageClose.setOnClickListener(this);
        imgToolMore.setOnClickListener(this);
        tvPicShare.setOnClickListener(this);
        tvPicSave.setOnClickListener(this);
        comparisonImageView.setOnClickListener(this);
        // The screen starts with the single picture shown and the comparison view hidden. A tap on
        // either one toggles the bars.
        comparisonImageView.setVisibility(View.GONE);
        imgPicture.setVisibility(View.VISIBLE);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelFactory());
        viewModel = viewModelProvider.get(AiNorteMexDataViewModel.class);
        viewModel.deleteData.observe(this, new Observer<Object>() {
            @Override
            public final void onChanged(Object item) {
                // Acts only on a non-null result with a non-zero code. It shows a toast, passes an
                // intent carrying KEY_TASK_ID to CallbackHub, and closes the screen.
                HttpResult httpResult = (HttpResult) item;
                if (httpResult != null && httpResult.code != 0) {
                    Toast.makeText(AiMpPictureDetailActivity.this, "记录删除成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("KEY_TASK_ID", taskId);
                    CallbackHub.getInstance().dispatchActivityResult(intent);
                    finish();
                }
            }
        });

        // binding.contentLayout is the same view as containerControl. Hiding it here makes
        // onComparisonImageClick return early, so the bars never animate in this mode.
        boolean auditMode = UserManage.isRestrictedEnvironment();
        if (auditMode) {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void releaseResources() {}

    @Override
    public final void onComparisonImageClick() {
        // Does nothing while the control bar is GONE.
        boolean hidden = containerControl.getVisibility() == View.GONE;
        if (hidden) {
            return;
        }
        // Hiding moves the top bar up by its own measured height and the control bar down by its
        // own, both with duration argument 300. With a 120 px top bar and a 200 px control bar,
        // they go from 0 to -120 and from 0 to 200. Showing runs the same values in reverse.
        // Heights are read at tap time, so layout must already have measured the views.
        if (controlsShown) {
            ViewAnimatorHelper viewAnimatorHelper = new ViewAnimatorHelper();
            viewAnimatorHelper.init(this);
            viewAnimatorHelper.view = containerTopBar;
            viewAnimatorHelper.animateTranslationY(300, 0.0F, -containerTopBar.getMeasuredHeight());
            viewAnimatorHelper.start(0);

            viewAnimatorHelper = new ViewAnimatorHelper();
            viewAnimatorHelper.init(this);
            viewAnimatorHelper.view = containerControl;
            viewAnimatorHelper.animateTranslationY(300, 0.0F, containerControl.getMeasuredHeight());
            viewAnimatorHelper.start(0);
            controlsShown = false;
        } else {
            ViewAnimatorHelper viewAnimatorHelper = new ViewAnimatorHelper();
            viewAnimatorHelper.init(this);
            viewAnimatorHelper.view = containerTopBar;
            viewAnimatorHelper.animateTranslationY(300, -containerTopBar.getMeasuredHeight(), 0.0F);
            viewAnimatorHelper.start(0);

            viewAnimatorHelper = new ViewAnimatorHelper();
            viewAnimatorHelper.init(this);
            viewAnimatorHelper.view = containerControl;
            viewAnimatorHelper.animateTranslationY(300, containerControl.getMeasuredHeight(), 0.0F);
            viewAnimatorHelper.start(0);
            controlsShown = true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request 1001 is passed to the report holder of the most
        // recently opened tool menu. If the activity was recreated, a new holder is made instead.
        if (resultCode == -1 && requestCode == 1001) {
            // If the activity was recreated, toolMoreState is null and a fresh holder takes its
            // place.
            PopDetailToolMore.ReportHolder holder = toolMoreState;
            if (holder == null) {
                holder = new PopDetailToolMore.ReportHolder();
                toolMoreState = holder;
            }
            // A rebuilt report gets the same target info that onClick sets, so the upload stays
            // tied to this task id.
            if (holder.report == null) {
                holder.report = DialogUtils.createIllegalReportPop();
                holder.report.setTargetInfo(15, taskId);
            }
            // The report takes the picked-image result intent.
            holder.report.uploadPickedImage(data);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == imgPageClose) {
            // Close sets NO_RESULT before finishing.
            setResult(NO_RESULT);
            finish();
        } else if (v == imgToolMore) {
            if (toolMorePop == null) {
                toolMorePop = new PopDetailToolMore(this);
            }
            // A new holder is made on every menu open, so onActivityResult always works with the
            // latest menu.
            PopDetailToolMore.ReportHolder holder = new PopDetailToolMore.ReportHolder();
            toolMoreState = holder;
            if (holder.report == null) {
                holder.report = DialogUtils.createIllegalReportPop();
            }
            holder.report.setTargetInfo(15, taskId);
            PopDetailToolMore pop = toolMorePop;
            PopDetailToolMore.ReportHolder state = toolMoreState;
            // The delete listener dispatches back to this activity. The holder and listener are
            // set on the popup just before it is shown, anchored to the more button.
            CallbackDispatcher dispatcher = new CallbackDispatcher(8, this);
            pop.reportHolder = state;
            pop.deleteListener = dispatcher;
            pop.showPopupWindow(imgToolMore);
        } else if (v == tvPicShare || v == tvPicSave) {
            TaskManager.getInstance();
            ExternalOpenUtil.shareFile(AppContextHolder.getCurrentActivity(), imgPath, "image/*");
        } else if (v == imgPicture || v == comparisonImageView) {
            // Taps on the picture or the comparison view toggle the bars, the same as the
            // comparison-click callback.
            onComparisonImageClick();
        }
    }
}
