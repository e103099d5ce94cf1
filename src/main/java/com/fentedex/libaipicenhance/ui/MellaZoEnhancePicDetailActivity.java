/*
 * Shows one stored enhancement result, found by the row id passed in the intent. When both local
 * image files exist it shows a before/after comparison, and otherwise a single image.
 * createContentView builds the binding, initData copies its views into role fields and wires their
 * clicks to this activity, and initView loads the database row and fills the image views. A tap on
 * the image or on the toggle view slides the top and bottom bars out of view or back in, tracked
 * by one flag. The more button opens a popup whose report holder is kept, so onActivityResult can
 * pass a picked image back to it.
 */
package com.fentedex.libaipicenhance.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.ShareCallback;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import com.fentedex.libaipicenhance.R;
import com.fentedex.libaipicenhance.pop.PopDetailToolMore;




import java.io.File;

import app.picture.list.UserReporter;

import viewbindings.ComparisonBinding;

import views.ViewFinder;

/**
 * Acts as its own comparison-tap listener and, through onClick, as the click listener for every
 * button wired in initData.
 */
public class MellaZoEnhancePicDetailActivity extends BaseBindActivity<UserReporter> implements AiComparisonImageView.OnComparisonImageClickListener {

    public static final int defaultSwitchValue = 0;
    public ComparisonBinding binding;
    public ConstraintLayout topBar;
    public ImageView closeButton;
    public ImageView moreButton;
    public LinearLayoutCompat saveButton;
    public LinearLayoutCompat shareButton;
    public View toggleButton;
    /**
     * Holds the state the bars are moving to: onComparisonImageClick flips it right after starting
     * the animations, not when they finish.
     */
    public boolean topAndBottomBarShown = true;
    public AiComparisonImageView comparisonImage;
    public LinearLayoutCompat bottomBar;
    /**
     * Row id from the KEY_SELECT_ID extra; 0 when the extra is absent, and that 0 is then looked
     * up like any other id.
     */
    public long selectId;
    /**
     * token and filePath are copied from the loaded row; token goes into report popups and
     * filePath is what save and share open.
     */
    public String token;
    public String filePath;
    public PopDetailToolMore moreToolPopup;
    /**
     * Replaced by a fresh holder on every more-button click; onActivityResult forwards a picked
     * image only while one exists.
     */
    public PopDetailToolMore.ReportHolder moreToolState;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    // Inflates the layout and binds every required view, failing when one is missing
    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_enhance_pic_detail, null, false);
        // id is updated before each lookup, so when the chain stops it still holds the id of the
        // first view that was not found.
        int id = R.id.container_top_bar;
        ConstraintLayout containerTopBar = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
        if (containerTopBar != null) {
            id = R.id.frame_img_container;
            if (ViewFinder.findChildViewById(id, view) != null) {
                id = R.id.img_comparison;
                AiComparisonImageView imgComparison = (AiComparisonImageView) ViewFinder.findChildViewById(id, view);
                if (imgComparison != null) {
                    id = R.id.img_more;
                    ImageView imgMore = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (imgMore != null) {
                        id = R.id.img_normal_pic;
                        ImageView imgNormalPic = (ImageView) ViewFinder.findChildViewById(id, view);
                        if (imgNormalPic != null) {
                            id = R.id.img_page_close;
                            ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(id, view);
                            if (imgPageClose != null) {
                                id = R.id.linear_bottom_view;
                                LinearLayoutCompat linearBottomView = (LinearLayoutCompat) ViewFinder.findChildViewById(id, view);
                                if (linearBottomView != null) {
                                    id = R.id.linear_save;
                                    LinearLayoutCompat linearSave = (LinearLayoutCompat) ViewFinder.findChildViewById(id, view);
                                    if (linearSave != null) {
                                        id = R.id.linear_share;
                                        LinearLayoutCompat linearShare = (LinearLayoutCompat) ViewFinder.findChildViewById(id,
                                                view);
                                        if (linearShare != null) {
                                            id = R.id.view_click;
                                            View viewClick = ViewFinder.findChildViewById(id, view);
                                            if (viewClick != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new ComparisonBinding(root, containerTopBar, imgComparison,
                                                        imgMore, imgNormalPic, imgPageClose, linearBottomView,
                                                        linearSave, linearShare, viewClick);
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
        // Reached only when a lookup returned null; getResourceName turns the remaining id into a
        // readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView() {
        selectId = getIntent().getLongExtra("KEY_SELECT_ID", 0);
        // The shared DAO session is created lazily in a static field, and every later reader
        // reuses that same instance.
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                    android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        MellaZoEnhanceDbEntity load = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao.load(selectId);
        // No row for this id: the toast says the picture data is lost and asks for a new one, and
        // the activity closes without filling any view.
        if (load == null) {
            Toast.makeText(this, "图片数据丢失，请重新生成",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        token = load.token;
        String normalFilePath = load.normalFilePath;
        filePath = load.filePath;
        // A null path becomes an empty File, whose exists() is false, so a null path always takes
        // the single-image branch.
        File file = new File(normalFilePath == null ? "" : normalFilePath);
        File file1 = new File(filePath == null ? "" : filePath);
        // Without both local files no comparison is possible. The single image falls back from
        // the local enhanced file to the remote fileUrl.
        if (!file.exists() || !file1.exists()) {
            // comparisonImage is only assigned in initData, so this branch needs initData to have
            // run before initView.
            comparisonImage.setVisibility(View.GONE);
            if(file1.exists()){
                ImageLoadUtils.loadImageIfAlive(this,binding.compareImage,file1);
            }else {
                ImageLoadUtils.loadImageIfAlive(this,binding.compareImage,load.fileUrl);
            }
        } else {
            if (TextUtils.isEmpty(normalFilePath) || TextUtils.isEmpty(filePath)) {
                return;
            }
            // The normal file path goes first and the enhanced path second; FIT_CENTER keeps the
            // whole of each image inside the view.
            comparisonImage.setImages(normalFilePath, filePath);
            comparisonImage.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        }

    }

    @Override
    public final void initData() {
        // The rest of the activity uses only these role fields; a cast that does not match the
        // view stored in the binding throws ClassCastException here.
        topBar = binding.titleText;
        closeButton = (ImageView) binding.subtitleText;
        moreButton = binding.previewImage;
        saveButton = (LinearLayoutCompat) binding.footerText;
        shareButton = (LinearLayoutCompat) binding.detailView;
        toggleButton = binding.bottomBar;
        comparisonImage = (AiComparisonImageView) binding.checkBox;
        bottomBar = binding.controls;

        comparisonImage.setOnComparisonImageClickListener(this);

        // All five views share this activity as listener, and onClick tells them apart by
        // comparing view identity.
        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);

        // footerText and detailView are the same views as saveButton and shareButton, so this user
        // group gets neither save nor share.
        if (UserManage.isOppoNewUser()) {
            binding.footerText.setVisibility(View.GONE);
            binding.detailView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void onComparisonImageClick() {
        // Hiding moves the top bar up by its own measured height and the bottom bar down by its
        // own, and showing runs the same pair in reverse. For example, a 120 px top bar goes from
        // 0 to -120 and back. Before layout the measured height is 0, so the bars do not move.
        if (topAndBottomBarShown) {
            ViewAnimatorHelper helper = new ViewAnimatorHelper();
            helper.init(this);
            helper.animateTranslationY(300, 0f, -(helper.view = topBar).getMeasuredHeight());
            helper.start(0);

            ViewAnimatorHelper helper1 = new ViewAnimatorHelper();
            helper1.init(this);
            helper1.animateTranslationY(300, 0f, (helper1.view = bottomBar).getMeasuredHeight());
            helper1.start(0);

            // The flag flips as soon as the animations start, so a second tap during an animation
            // already runs the opposite direction.
            topAndBottomBarShown = false;

        } else {
            ViewAnimatorHelper helper = new ViewAnimatorHelper();
            helper.init(this);
            helper.animateTranslationY(300, -(helper.view = topBar).getMeasuredHeight(), 0f);
            helper.start(0);

            ViewAnimatorHelper helper1 = new ViewAnimatorHelper();
            helper1.init(this);
            helper1.animateTranslationY(300, (helper1.view = bottomBar).getMeasuredHeight(), 0f);
            helper1.start(0);

            topAndBottomBarShown = true;

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // A result is forwarded only when it is RESULT_OK with request code 1001, and only
            // after the more popup has been opened once, because that opening is what sets
            // moreToolState.
            if (requestCode == 1001 && moreToolState != null) {
                PopDetailToolMore.ReportHolder holder = moreToolState;
                // The report popup is created on demand if the holder does not have one yet.
                if (holder.report == null) {
                    holder.report = DialogUtils.createIllegalReportPop();
                }
                holder.report.uploadPickedImage(data);
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeButton) {
            finish();
        } else if (v == moreButton) {
            if (moreToolPopup == null) {
                moreToolPopup = new PopDetailToolMore(this);
            }
            // A new holder starts without a report, so each opening creates a fresh report popup
            // and gives it target type 13 and this row's token.
            moreToolState = new PopDetailToolMore.ReportHolder();
            if (moreToolState.report == null) {
                moreToolState.report = DialogUtils.createIllegalReportPop();
            }
            moreToolState.report.setTargetInfo(13, token);

            // The popup object is reused while its holder and delete callback are replaced, so it
            // always acts on the state from the latest opening.
            moreToolPopup.reportHolder = moreToolState;
            moreToolPopup.deleteRemind = new ShareCallback(5, this);
            moreToolPopup.showPopupWindow(moreButton);
        } else if (v == saveButton || v == shareButton) {
            TaskManager.getInstance();
            ExternalOpenUtil.openFile(AppContextHolder.context, filePath, "image/*");
        } else if (v == toggleButton) {
            // The toggle view reuses the tap handler, so both controls share one shown/hidden
            // flag.
            onComparisonImageClick();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set again on each resume, so the navigation bar color applies every time the screen
        // comes back to the front.
        getWindow().setNavigationBarColor(getColor(com.fentedex.baselib.R.color.color_111111));
    }

}
