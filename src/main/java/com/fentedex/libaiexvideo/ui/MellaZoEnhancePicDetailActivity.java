/*
 * Shows one stored picture-enhance result, looked up through the greenDAO session by the
 * KEY_SELECT_ID extra, either as a before/after comparison or as a single image. initView must run
 * before initData, because initData hides or fills comparisonImage, which only initView assigns.
 * Clicks close the page, open the more popup with a reporter set up from the record's token, share
 * the enhanced file, or slide the top and bottom bars out of or into view. A report result
 * returning through request code 1001 is passed to the reporter held in moreState.
 */
package com.fentedex.libaiexvideo.ui;

import android.content.Intent;
import android.support.v4.media.DatabaseAndScreenHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.FeatureManager;
import com.fentedex.baselib.mgr.VideoManager;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.PopUtils;
import com.fentedex.baselib.utils.ShareUtils;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import com.fentedex.libaiexvideo.R;
import com.fentedex.libaiexvideo.pop.PopDetailToolMore;

import common.CommonUtils;

import databinding.ActivityAiPicEnhancePicDetailBinding;


import java.io.File;

import com.fentedex.baselib.mgr.AppContextHolder;

import listeners.PicDeleteListener;

import mvp.Presenter;

/**
 * AI 图片增强结果详情页，对比展示原图和增强后的图片
 */
public class MellaZoEnhancePicDetailActivity extends BaseBindActivity<Presenter>
        implements AiComparisonImageView.OnComparisonImageClickListener {
    /**
     * Flag passed to TranslateAnimHelper.start for the bar animations; the literal 0 used once
     * below has the same value.
     */
    public static final int defaultFlag = 0;

    public ActivityAiPicEnhancePicDetailBinding binding;

    public ConstraintLayout topBar;
    public ImageView closeButton;
    public ImageView moreButton;
    public LinearLayoutCompat saveButton;
    public LinearLayoutCompat shareButton;
    public LinearLayoutCompat bottomBar;
    public View clickOverlay;
    public AiComparisonImageView comparisonImage;


    /**
     * Created on the first more click and reused afterwards, while moreState and deleteRemind are
     * replaced on each click.
     */
    public PopDetailToolMore moreDialog;
    public PopDetailToolMore.ReportState moreState;

    /**
     * Copied from the loaded record and passed together with 13 to setReportInfo.
     */
    public String token;
    public long selectId;
    /**
     * Path of the enhanced file from the record; the save and share buttons both hand this path to
     * ShareUtils.
     */
    public String filePath;

    /**
     * True while both bars are on screen. It flips when the hide or show animations start, not
     * when they finish.
     */
    public boolean barsVisible = true;

    @Override
    public final Presenter createPresenter() {
        return new Presenter(this);
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_enhance_pic_detail, null, false);
        // 逐个查找必需的子 View，缺失时报出对应的资源名
        int id = R.id.container_top_bar;
        ConstraintLayout containerTopBar = (ConstraintLayout) CommonUtils.findChildViewById(id, view);
        if (containerTopBar != null) {
            // Example: if img_comparison is missing, id is left at R.id.img_comparison when the
            // chain stops, so the message names that resource.
            id = R.id.frame_img_container;
            FrameLayout frameImgContainer = (FrameLayout) CommonUtils.findChildViewById(id, view);
            if (frameImgContainer != null) {
                id = R.id.img_comparison;
                AiComparisonImageView imgComparison = (AiComparisonImageView) CommonUtils.findChildViewById(id, view);
                if (imgComparison != null) {
                    id = R.id.img_more;
                    ImageView imgMore = (ImageView) CommonUtils.findChildViewById(id, view);
                    if (imgMore != null) {
                        id = R.id.img_normal_pic;
                        ImageView imgNormalPic = (ImageView) CommonUtils.findChildViewById(id, view);
                        if (imgNormalPic != null) {
                            id = R.id.img_page_close;
                            ImageView imgPageClose = (ImageView) CommonUtils.findChildViewById(id, view);
                            if (imgPageClose != null) {
                                id = R.id.linear_bottom_view;
                                LinearLayoutCompat linearBottomView =
                                        (LinearLayoutCompat) CommonUtils.findChildViewById(id, view);
                                if (linearBottomView != null) {
                                    id = R.id.linear_save;
                                    LinearLayoutCompat linearSave =
                                            (LinearLayoutCompat) CommonUtils.findChildViewById(id, view);
                                    if (linearSave != null) {
                                        id = R.id.linear_share;
                                        LinearLayoutCompat linearShare =
                                                (LinearLayoutCompat) CommonUtils.findChildViewById(id, view);
                                        if (linearShare != null) {
                                            id = R.id.view_click;
                                            View viewClick = CommonUtils.findChildViewById(id, view);
                                            if (viewClick != null) {
                                                // The root layout must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new ActivityAiPicEnhancePicDetailBinding(root,
                                                        containerTopBar, frameImgContainer, imgComparison, imgMore,
                                                        imgNormalPic, imgPageClose, linearBottomView, linearSave,
                                                        linearShare, viewClick);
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // Without the extra, selectId is 0 and the lookup below runs with key 0.
        selectId = intent.getLongExtra("KEY_SELECT_ID", 0L);

        // The DAO session is created on first use from a writable database and then kept in
        // DbMigrationHelper.session for later lookups.
        if (com.fentedex.baselib.mgr.DbMigrationHelper.session == null) {
            com.fentedex.baselib.mgr.DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                    android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(com.fentedex.baselib.mgr.AppContextHolder.context)).newSession();
        }

        MellaZoEnhanceDbEntity entity =
                (MellaZoEnhanceDbEntity) com.fentedex.baselib.mgr.DbMigrationHelper.session.mellaZoEnhanceDao.load(selectId);
        // A missing record ends the page after a toast. The return keeps token and filePath from
        // being set.
        if (entity == null) {
            Toast.makeText(this, "图片数据丢失，请重新生成", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        token = entity.token;
        String rawPath = entity.normalFilePath;
        filePath = entity.filePath;

        // A missing path reads as a file that doesn't exist, since new File(null) throws.
        File rawFile = new File(rawPath == null ? "" : rawPath);
        File tarFile = new File(filePath == null ? "" : filePath);


        // Example: if the raw file is absent and the enhanced file is present, the enhanced file
        // is shown alone. If both are absent, or only the raw file is present, the page falls back
        // to loading entity.fileUrl. Only when both files exist does the comparison view get the
        // two paths.
        if (!rawFile.exists()) {
            // In these fallback branches the comparison view is hidden, and imgNormalPic shows the
            // single picture instead.
            comparisonImage.setVisibility(View.GONE);
            if (tarFile.exists()) {
                ImageLoadUtils.loadFile(this, binding.imgNormalPic, tarFile);
            } else {
                ImageLoadUtils.loadUrl(this, binding.imgNormalPic, entity.fileUrl);
            }
        } else if (!tarFile.exists()) {
            comparisonImage.setVisibility(View.GONE);
            ImageLoadUtils.loadUrl(this, binding.imgNormalPic, entity.fileUrl);
        } else {
            if (!TextUtils.isEmpty(rawPath) && !TextUtils.isEmpty(filePath)) {
                comparisonImage.setImages(rawPath, filePath);
                comparisonImage.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void initView() {
        topBar = (ConstraintLayout) binding.containerTopBar;
        closeButton = (ImageView) binding.imgPageClose;
        moreButton = binding.imgMore;
        saveButton = (LinearLayoutCompat) binding.linearSave;
        shareButton = (LinearLayoutCompat) binding.linearShare;
        clickOverlay = binding.viewClick;
        comparisonImage = (AiComparisonImageView) binding.imgComparison;
        bottomBar = (LinearLayoutCompat) binding.linearBottomView;

        // Taps on the comparison image and on clickOverlay both end in onComparisonImageClick,
        // which toggles the bars.
        comparisonImage.setOnComparisonImageClickListener(this);

        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        clickOverlay.setOnClickListener(this);

        // When sharing is disabled, both the save and share entries are hidden, since both buttons
        // lead to the same shareFile call.
        if (FeatureManager.isShareDisabled()) {
            ((LinearLayoutCompat) binding.linearSave).setVisibility(View.GONE);
            ((LinearLayoutCompat) binding.linearShare).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on each resume, so the color is applied again whenever the page returns to the
        // foreground.
        getWindow().setNavigationBarColor(getColor(com.fentedex.baselib.R.color.color_111111));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == closeButton) {
            finish();
        } else if (v == moreButton) {
            // The popup is built only once. Later clicks refresh its reportState and deleteRemind
            // before C is called with moreButton.
            if (moreDialog == null) {
                moreDialog = new PopDetailToolMore(this);
            }

            // A new ReportState, and so a new reporter, is made on every click. It is then shared
            // with the popup, so the popup's report entry and onActivityResult use the same
            // reporter.
            moreState = new PopDetailToolMore.ReportState();

            if (moreState.reporter == null) {
                moreState.reporter = PopUtils.newIllegalReport();
            }
            moreState.reporter.setReportInfo(13, token);

            moreDialog.reportState = moreState;
            // A new PicDeleteListener bound to this activity is passed on each click.
            moreDialog.deleteRemind = new PicDeleteListener(this);
            moreDialog.C(moreButton);
        } else if (v == saveButton || v == shareButton) {
            VideoManager.getInstance(this);
            ShareUtils.shareFile(AppContextHolder.getCurrentActivity(), filePath, "image/*");
        } else if (v == clickOverlay) {
            onComparisonImageClick();
        }
    }

    @Override
    public final void onComparisonImageClick() {
        // Hiding slides each bar by its own measured height. With a 120px top bar and a 150px
        // bottom bar, the top bar goes from 0 to -120 and the bottom bar from 0 to 150; showing
        // runs the reverse. Heights are read at click time, so bars that have not been measured
        // get 0 and do not move.
        if (barsVisible) {
            com.fentedex.baselib.utils.TranslateAnimHelper topAnim = new com.fentedex.baselib.utils.TranslateAnimHelper();
            topAnim.bind(this);
            topAnim.target = topBar;
            topAnim.translateY(300, 0, -topAnim.target.getMeasuredHeight());
            topAnim.start(0);

            com.fentedex.baselib.utils.TranslateAnimHelper bottomAnim = new com.fentedex.baselib.utils.TranslateAnimHelper();
            bottomAnim.bind(this);
            bottomAnim.target = bottomBar;
            bottomAnim.translateY(300, 0, bottomAnim.target.getMeasuredHeight());
            bottomAnim.start(defaultFlag);

            // The flag changes at once. A second tap during the animation therefore starts the
            // show animations from the fully hidden offsets given below, not from where the bars
            // currently are.
            barsVisible = false;
        } else {
            com.fentedex.baselib.utils.TranslateAnimHelper topAnim = new com.fentedex.baselib.utils.TranslateAnimHelper();
            topAnim.bind(this);
            topAnim.target = topBar;
            topAnim.translateY(300, -topAnim.target.getMeasuredHeight(), 0);
            topAnim.start(defaultFlag);

            com.fentedex.baselib.utils.TranslateAnimHelper bottomAnim = new com.fentedex.baselib.utils.TranslateAnimHelper();
            bottomAnim.bind(this);
            bottomAnim.target = bottomBar;
            bottomAnim.translateY(300, bottomAnim.target.getMeasuredHeight(), 0);
            bottomAnim.start(defaultFlag);

            barsVisible = true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 1001 is passed on; other requests and cancellations
        // go no further than the base class.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // moreState can be null here if the more popup was never opened in this instance, so
            // the state and reporter are rebuilt on demand.
            if (moreState == null) {
                moreState = new PopDetailToolMore.ReportState();
            }
            if (moreState.reporter == null) {
                moreState.reporter = PopUtils.newIllegalReport();
                // setReportInfo runs only for a newly created reporter; a reporter made by the
                // more click already carries the token.
                moreState.reporter.setReportInfo(13, token);
            }
            moreState.reporter.handleActivityResult(data);
        }
    }

}
