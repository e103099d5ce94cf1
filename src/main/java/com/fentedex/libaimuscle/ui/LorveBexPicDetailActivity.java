/*
 * Shows a before-and-after comparison of two pictures for one task. A top bar holds close, title
 * and more, and a bottom bar holds save and share; tapping the picture slides both bars away or
 * back. The launching intent supplies the title, the task id and both picture paths. The more
 * button opens PopDetailToolMore and shares a ReportHolder with it, so the report popup it shows
 * is the one that later receives an image picked through onActivityResult. When the view model's
 * delete result is true, the task id is passed back through CallbackHub and the page closes; save
 * and share both save the muscle picture.
 */
package com.fentedex.libaimuscle.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import talrevia.ViewModelFactory;

import app.imagesave.ImageSaver;
import app.player.ActivityCallbackHub;
import app.picture.list.UserReporter;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import com.fentedex.libaimuscle.R;
import com.fentedex.libaimuscle.pop.PopDetailToolMore;
import com.fentedex.libaimuscle.viewmodel.LorveBexViewModel;

import databinding.ActivityAiMusclePicDetailBinding;

import views.ViewFinder;

public class LorveBexPicDetailActivity extends BaseBindActivity<UserReporter> implements AiComparisonImageView.OnComparisonImageClickListener {
    /**
     * Intent extra keys read in initView. KEY_TASK_ID is also the key under which the task id is
     * sent back after a successful delete.
     */
    public static final String KEY_PAGE_TITLE = "KEY_PAGE_TITLE";
    public static final String KEY_TASK_ID = "KEY_TASK_ID";
    public static final String KEY_NORMAL_PIC_PATH = "KEY_NORMAL_PIC_PATH";
    public static final String KEY_MUSCLE_PIC_PATH = "KEY_MUSCLE_PIC_PATH";

    public static final int DEFAULT_INDEX = 0;

    public ConstraintLayout controlBar;
    public ConstraintLayout topBar;
    public ImageView closeButton;
    public TextView titleView;
    public ImageView moreButton;
    public AiComparisonImageView comparisonView;

    public TextView saveView;
    public TextView shareView;

    /**
     * Replaced with a new holder on each more-button tap and handed to the menu popup.
     * onActivityResult reads it to reach that same report popup.
     */
    public PopDetailToolMore.ReportHolder reportHolder;

    public ActivityAiMusclePicDetailBinding binding;

    public LorveBexViewModel viewModel;
    public PopDetailToolMore toolMorePopup;

    public String taskId;
    public String normalPicPath;
    public String musclePicPath;

    /**
     * Starts true because both bars begin on screen. onComparisonImageClick flips it on each
     * toggle.
     */
    public boolean controlsVisible = true;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    // Binds the layout's views by id and fails on the first missing one.
    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_muscle_pic_detail, null, false);
        int id = R.id.container_control;
        ConstraintLayout containerControl = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
        if (containerControl != null) {
            id = R.id.container_top_bar;
            ConstraintLayout containerTopBar = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (containerTopBar != null) {
                id = R.id.frame_img_container;
                // The frame container is only checked for presence; it is not passed to the
                // binding.
                if ((FrameLayout) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.img_comparison;
                    AiComparisonImageView imgComparison = (AiComparisonImageView) ViewFinder.findChildViewById(id, view);
                    if (imgComparison != null) {
                        id = R.id.img_page_close;
                        ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(id, view);
                        if (imgPageClose != null) {
                            id = R.id.img_tool_more;
                            ImageView imgToolMore = (ImageView) ViewFinder.findChildViewById(id, view);
                            if (imgToolMore != null) {
                                id = R.id.tv_pic_save;
                                TextView tvPicSave = (TextView) ViewFinder.findChildViewById(id, view);
                                if (tvPicSave != null) {
                                    id = R.id.tv_pic_share;
                                    TextView tvPicShare = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (tvPicShare != null) {
                                        id = R.id.tv_pic_title;
                                        TextView tvPicTitle = (TextView) ViewFinder.findChildViewById(id, view);
                                        if (tvPicTitle != null) {
                                            id = R.id.view_click;
                                            View viewClick = ViewFinder.findChildViewById(id, view);
                                            if (viewClick != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new ActivityAiMusclePicDetailBinding(root, containerControl,
                                                        containerTopBar, imgComparison, imgPageClose, imgToolMore,
                                                        tvPicSave, tvPicShare, tvPicTitle, viewClick);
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
        // Reached only when a lookup returned null. id was reassigned before each lookup, so
        // getResourceName names the absent view. For example, if save was found but share was not,
        // the message names tv_pic_share.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void releaseResources() {

    }

    @Override
    public final void initView() {
        // This method reads titleView and comparisonView, which initData assigns from the binding,
        // so initData must run first. Any missing extra comes back from getStringExtra as null and
        // is passed on as is.
        Intent intent = getIntent();
        String title = intent.getStringExtra(KEY_PAGE_TITLE);

        normalPicPath = intent.getStringExtra(KEY_NORMAL_PIC_PATH);
        taskId = intent.getStringExtra(KEY_TASK_ID);
        musclePicPath = intent.getStringExtra(KEY_MUSCLE_PIC_PATH);

        titleView.setText(title);

        // The normal picture goes first and the muscle picture second; save and share later use
        // only musclePicPath.
        comparisonView.setImages(normalPicPath, musclePicPath);
        comparisonView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public final void initData() {
        getWindow().setNavigationBarColor(getColor(com.fentedex.baselib.R.color.color_121212));

        // onClick compares the clicked view by identity against these fields, so they must be
        // assigned before any click arrives.
        closeButton = binding.imgPageClose;
        titleView = binding.tvPicTitle;
        moreButton = binding.imgToolMore;
        comparisonView = binding.imgComparison;
        controlBar = binding.containerControl;
        topBar = binding.containerTopBar;
        saveView = binding.tvPicSave;
        shareView = binding.tvPicShare;

        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        saveView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        // The activity handles clicks on all five views through onClick. The view_click area
        // toggles the bars the same way a tap on the picture does.
        binding.viewClick.setOnClickListener(this);

        comparisonView.setOnComparisonImageClickListener(this);

        ViewModelProvider.Factory factory = new ViewModelFactory();
        // Scoped to this activity through ViewModelProvider, so the same view model instance
        // outlives configuration changes.
        viewModel = new ViewModelProvider(this, factory).get(LorveBexViewModel.class);
        // Runs on the main thread because the view model posts every result through a main-looper
        // handler. On true, the task id goes out through CallbackHub before finish so listeners
        // learn which record was removed. On false, only a failure toast shows and the page stays
        // open.
        viewModel.deleteResult.observe(this, success -> {
            if (success) {
                Toast.makeText(LorveBexPicDetailActivity.this, "记录删除成功", Toast.LENGTH_SHORT).show();
                Intent result = new Intent();
                result.putExtra(KEY_TASK_ID, taskId);
                CallbackHub.getInstance().dispatchActivityResult(result);
                finish();
            } else {
                Toast.makeText(LorveBexPicDetailActivity.this, "记录删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

        // In a restricted environment, save and share are hidden, which leaves the control bar
        // without its two buttons.
        if (UserManage.isRestrictedEnvironment()) {
            binding.tvPicShare.setVisibility(View.GONE);
            binding.tvPicSave.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onComparisonImageClick() {
        // Hiding moves the top bar up by its own measured height and the control bar down by its
        // own, both with duration 300. For example, a 120 px top bar goes from translationY 0 to
        // -120. Showing runs the same pairs back to 0.
        if (controlsVisible) {
            ViewAnimatorHelper helper = new ViewAnimatorHelper();
            helper.init(LorveBexPicDetailActivity.this);
            // The assignment inside the expression sets the helper's target view before its
            // measured height is read, so each helper animates the bar whose height it uses.
            helper.animateTranslationY(300, 0, -(helper.view = topBar).getMeasuredHeight());
            helper.start(0);

            helper = new ViewAnimatorHelper();
            helper.init(LorveBexPicDetailActivity.this);
            helper.animateTranslationY(300, 0, (helper.view = controlBar).getMeasuredHeight());
            helper.start(0);

            // Flips as soon as both animations are started, not when they end.
            controlsVisible = false;
        } else {
            ViewAnimatorHelper helper = new ViewAnimatorHelper();
            helper.init(LorveBexPicDetailActivity.this);
            helper.animateTranslationY(300, -(helper.view = topBar).getMeasuredHeight(), 0);
            helper.start(0);

            helper = new ViewAnimatorHelper();
            helper.init(LorveBexPicDetailActivity.this);
            helper.animateTranslationY(300, (helper.view = controlBar).getMeasuredHeight(), 0);
            helper.start(0);
            controlsVisible = true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1001 is handled here; any other result is left
        // to the superclass call above.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // Uses the holder set by the last tap on the more button, so the picked image goes to
            // the report popup that asked for it. If the activity was recreated, a new holder for
            // this task is made instead.
            PopDetailToolMore.ReportHolder reportHolder = this.reportHolder;
            if (reportHolder == null) {
                reportHolder = new PopDetailToolMore.ReportHolder();
                this.reportHolder = reportHolder;
            }
            // A holder built just above has no report yet. In that case one is created and aimed
            // at this task with the same target info the more button uses, then the picked image
            // is uploaded.
            if (reportHolder.report == null) {
                reportHolder.report = DialogUtils.createIllegalReportPop();
                reportHolder.report.setTargetInfo(13, taskId);
            }
            reportHolder.report.uploadPickedImage(data);
        }
    }

    @Override
    public void onClick(View v) {
        // The superclass sees every click first. Then the view is matched by identity against the
        // fields set in initData.
        super.onClick(v);
        if (v == closeButton) {
            // Closing reports RESULT_CANCELED. A successful delete instead reports through
            // CallbackHub in the deleteResult observer.
            setResult(RESULT_CANCELED);
            finish();
        } else if (v == moreButton) {
            // The menu popup is built once and reused. The ReportHolder and its report popup,
            // however, are made anew on each tap, so each opening gets a report aimed at the
            // current taskId.
            if (toolMorePopup == null) {
                toolMorePopup = new PopDetailToolMore(this);
            }
            PopDetailToolMore.ReportHolder reportHolder = new PopDetailToolMore.ReportHolder();
            this.reportHolder = reportHolder;

            if (reportHolder.report == null) {
                reportHolder.report = DialogUtils.createIllegalReportPop();
            }
            reportHolder.report.setTargetInfo(13, taskId);

            PopDetailToolMore popupView = toolMorePopup;

            // A new ActivityCallbackHub is handed to the menu on each tap as the listener for the
            // delete confirmation dialog.
            ActivityCallbackHub deleteCallback = new ActivityCallbackHub(2, this);
            popupView.reportHolder = this.reportHolder;
            popupView.deleteCallback = deleteCallback;
            popupView.showPopupWindow(moreButton);
        } else if (v == binding.viewClick) {
            onComparisonImageClick();
        } else if (v == saveView || v == shareView) {
            // Both buttons save musclePicPath. ImageSaver.instance is created lazily, with
            // instance checked again inside a lock on ImageSaver.class.
            if (ImageSaver.instance == null) {
                synchronized (ImageSaver.class) {
                    if (ImageSaver.instance == null) {
                        ImageSaver.instance = new ImageSaver();
                    }
                }
            }
            ImageSaver.instance.saveImage(musclePicPath);
        }
    }
}
