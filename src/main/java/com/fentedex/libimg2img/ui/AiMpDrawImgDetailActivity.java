/*
 * Shows a swipeable pager of successful image results from a history entity passed in the intent,
 * and opens on the entry whose taskId matches the passed id. A bottom toolbar lets the user
 * re-run, open or download, read the prompt, or edit the prompt, and results go back to the caller
 * through setResult before finish. The editing flag decides which panel shows, and the back
 * callback, onClick and onEvent all read or change it. EventBus registration happens in initData
 * and again in onResume only if missing, and onStop undoes it.
 */
package com.fentedex.libimg2img.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppStateHelpers;
import androidx.appcompat.widget.RedrawAndUiActions;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import files.FileCheck;

import talrevia.WelnoTiaViewModel;
import talrevia.ViewModelFactory;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.MessagePictureEvent;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.pop.PopDetailMoreTools;
import com.fentedex.baselib.pop.PopDetailPrompt;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libimg2img.R;
import com.fentedex.libimg2img.entities.AiMpBrinoBexHistoryEntity;
import com.fentedex.libimg2img.entities.HistoryEntity;
import com.fentedex.libimg2img.vm.AiMpBrinoBexTaskViewModel;
import com.fentedex.onetapaicameraplus.IApplication;

import app.imagecheck.ItemFragmentAdapter;

import eb.AiBrinoBexDetailBinding;

import app.welnotia.detail.DeleteCallback;
import app.welnotia.detail.HistoryCallback;
import app.welnotia.detail.ImageDetailFragment;
import app.welnotia.detail.PageChangeListener;
import app.welnotia.detail.PopupDismissListener;

import app.media.CallbackDispatcher;

import views.ViewFinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.picture.list.UserReporter;

import app.feature.AiFeature;

public class AiMpDrawImgDetailActivity extends BaseBindActivity<UserReporter> {

    /**
     * Set to 0 in the static initializer below.
     */
    public static final int DEFAULT_POSITION;
    /**
     * Index into drawHistory.list after it is filtered to successful entries. initView sets it to
     * the entry matching bornPicId, and the send button reads the entry at this index.
     */
    public int currentIndex;

    public PageChangeListener pageChangeCallback;

    /**
     * Created in initData on the main looper, so anything posted to it runs on the UI thread.
     */
    public Handler mainHandler;

    static {
        DEFAULT_POSITION = 0;
    }

    public ViewPager2 viewPager;
    public ItemFragmentAdapter pagerAdapter;

    /**
     * The taskId of the result to show first. It must be present whenever the history has
     * successful entries, because initView calls equals on it.
     */
    public String bornPicId;


    public ImageView closeButton;
    public ImageView moreButton;


    public LinearLayout downloadLayout;
    public LinearLayout sendLayout;
    public LinearLayout promptLayout;
    public LinearLayout editButtonLayout;
    public ConstraintLayout editLayout;
    public LinearLayout confirmEditLayout;
    public EditText descriptionInput;


    public LinearLayout saveLayout;

    /**
     * True while the prompt edit panel replaces the bottom toolbar. The back callback, onClick and
     * onEvent all branch on it.
     */
    public boolean editing = false;

    public AiBrinoBexDetailBinding binding;
    /**
     * The entry treated as the current image. Save, prompt, edit and the more popup read its
     * taskId, resultImgUrl and description; only the more button checks it for null first.
     */
    public HistoryEntity historyEntity;
    public ConstraintLayout bottomToolsLayout;
    // ai 绘图页面，提示词弹窗
    public PopDetailPrompt promptPopup;

    /**
     * initView replaces its list with only the successful entries, so list indices line up with
     * pager pages.
     */
    public AiMpBrinoBexHistoryEntity drawHistory;

    public AiMpBrinoBexTaskViewModel taskViewModel;
    /**
     * Created on the first tap of the more button and reused after that; onActivityResult and
     * onConfigurationChanged reach its reportDialog through it.
     */
    public PopDetailMoreTools moreTools;

    @Override
    public final View createContentView() {
        // Lets the sensor rotate the screen. Orientation 2 is Configuration.ORIENTATION_LANDSCAPE,
        // and in that case the current configuration is applied again to the resources.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        //获取当前屏幕
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;
        AppLog.info("屏幕方向 = " + orientation);
        if (orientation == 2) {
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }

        // Inflated with no parent. Each required child is looked up by id in turn, and id always
        // holds the last id tried, so the exception below can name the first missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_ai_img_draw_detail, null, false);
        int id = R.id.ai_points;
        AiBoxPointsView aiPoints = (AiBoxPointsView) ViewFinder.findChildViewById(id, view);
        if (aiPoints != null) {
            id = R.id.container_bottom_tools;
            ConstraintLayout containerBottomTools = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (containerBottomTools != null) {
                id = R.id.container_edit;
                ConstraintLayout containerEdit = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
                if (containerEdit != null) {
                    id = R.id.et_input_description;
                    EditText etInputDescription = (EditText) ViewFinder.findChildViewById(id, view);
                    if (etInputDescription != null) {
                        id = R.id.group_top_bar;
                        Group groupTopBar = (Group) ViewFinder.findChildViewById(id, view);
                        if (groupTopBar != null) {
                            id = R.id.img_detail_more;
                            ImageView imgDetailMore = (ImageView) ViewFinder.findChildViewById(id, view);
                            if (imgDetailMore != null) {
                                id = R.id.img_page_close;
                                ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(id, view);
                                if (imgPageClose != null) {
                                    id = R.id.linear_again;
                                    LinearLayout linearAgain = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                    if (linearAgain != null) {
                                        id = R.id.linear_download;
                                        LinearLayout linearDownload = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                        if (linearDownload != null) {
                                            id = R.id.linear_edit_pic;
                                            LinearLayout linearEditPic = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                            if (linearEditPic != null) {
                                                id = R.id.linear_prompt;
                                                LinearLayout linearPrompt = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                if (linearPrompt != null) {
                                                    id = R.id.linear_send;
                                                    LinearLayout linearSend = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                    if (linearSend != null) {
                                                        id = R.id.linear_share;
                                                        LinearLayout linearShare = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                        if (linearShare != null) {
                                                            id = R.id.view_click_hide;
                                                            View viewClickHide = ViewFinder.findChildViewById(id, view);
                                                            if (viewClickHide != null) {
                                                                id = R.id.view_pager_img;
                                                                ViewPager2 viewPagerImg = (ViewPager2) ViewFinder.findChildViewById(id, view);
                                                                if (viewPagerImg != null) {
                                                                    id = R.id.view_top_bg;
                                                                    // view_top_bg must exist, but it is not passed into
                                                                    // the binding.
                                                                    if (ViewFinder.findChildViewById(id, view) != null) {
                                                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                                                        binding = new AiBrinoBexDetailBinding(rootView, aiPoints,
                                                                                containerBottomTools, containerEdit, etInputDescription,
                                                                                groupTopBar, imgDetailMore, imgPageClose, linearAgain,
                                                                                linearDownload, linearEditPic, linearPrompt, linearSend,
                                                                                linearShare, viewClickHide, viewPagerImg);
                                                                        return rootView;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message uses the resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        // 需要展示的第一张图的id
        bornPicId = intent.getStringExtra("KEY_BORN_PIC_ID");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed overload is used; older releases fall back to the cast form.
            drawHistory = intent.getSerializableExtra("KEY_BUNDLE_DATA", AiMpBrinoBexHistoryEntity.class);
        } else {
            //noinspection deprecation
            drawHistory = (AiMpBrinoBexHistoryEntity) intent.getSerializableExtra("KEY_BUNDLE_DATA");
        }

        // With no history the method returns before any adapter is set, so the pager stays empty.
        if (drawHistory == null) {
            return;
        }
        List<HistoryEntity> list = drawHistory.list;
        // Failed entries are dropped here. For example, entries [A failed, B, C] become [B, C], so
        // B is page 0.
        List<HistoryEntity> successList = new ArrayList<>();
        for (HistoryEntity entity : list) {
            if (entity.getIsSuccess()) {
                successList.add(entity);
            }
        }
        drawHistory.list = successList;
        // The first entry whose taskId equals bornPicId sets currentIndex. With [B, C] and
        // bornPicId equal to C's taskId, currentIndex becomes 1; with no match it keeps its
        // earlier value, which starts at 0.
        for (int i = 0; i < successList.size(); i++) {
            HistoryEntity entity = successList.get(i);
            if (bornPicId.equals(entity.taskId)) {
                // 如果当前展示的 fragment 位置
                this.currentIndex = i;
                break;
            }
        }

        // One ImageDetailFragment is built per entry. The list was filtered above, so every entry
        // passes the success check again and page i matches drawHistory.list index i.
        this.pagerAdapter = new ItemFragmentAdapter(this);
        List<HistoryEntity> fragmentList = drawHistory.list;
        for (int i = 0; i < fragmentList.size(); i++) {
            HistoryEntity historyEntity = fragmentList.get(i);
            if (historyEntity.getIsSuccess()) {
                Fragment fragment = new ImageDetailFragment();
                // 用于穿惨
                Bundle bundle = new Bundle();
                // The whole entity goes into the fragment arguments under this key, not just its
                // id.
                bundle.putSerializable("KEY_BORN_PIC_ID", historyEntity);
                fragment.setArguments(bundle);
                // 添加到适配器中
                this.pagerAdapter.items.add(fragment);
            }
        }

        // With state saving off, the pager does not restore its own saved state on recreation and
        // is rebuilt from the intent data instead.
        viewPager.setSaveEnabled(false);
        viewPager.setAdapter(pagerAdapter);


        this.pageChangeCallback = new PageChangeListener(this);
        AppLog.debug("devmeng 当前需要选中的 Fragment Position = " + this.currentIndex);
        AppLog.debug("devmeng 当前需要选中的 Fragment 集合总长 = " + drawHistory.list.size());
        // The listener is registered before the jump to currentIndex, so the jump also goes
        // through it.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Jumps straight to the starting page without a scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
    }

    @Override
    public final void initData() {
        // 设置底部导航栏黑色
        getWindow().setNavigationBarColor(getColor(com.fentedex.baselib.R.color.black));
        mainHandler = new Handler(Looper.getMainLooper());
        // onResume registers again only when missing, and onStop unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        WelnoTiaViewModel viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(WelnoTiaViewModel.class);
        closeButton = binding.imgPageClose;
        moreButton = binding.imgDetailMore;

        // 滑动分页容器
        viewPager = binding.viewPagerImg;
        bottomToolsLayout = binding.containerBottomTools;
        editLayout = binding.containerEdit;

        // The fields do not match the view ids by name: sendLayout is linear_again, saveLayout is
        // linear_share and confirmEditLayout is linear_send. onClick tells the buttons apart by
        // these fields.
        sendLayout = binding.linearAgain;

        saveLayout = binding.linearShare;
        downloadLayout = binding.linearDownload;
        promptLayout = binding.linearPrompt;

        editButtonLayout = binding.linearEditPic;
        descriptionInput = binding.etInputDescription;
        confirmEditLayout = binding.linearSend;


        // The activity handles every button itself, and onClick dispatches by comparing view
        // identity.
        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        downloadLayout.setOnClickListener(this);
        sendLayout.setOnClickListener(this);

        saveLayout.setOnClickListener(this);
        promptLayout.setOnClickListener(this);

        editButtonLayout.setOnClickListener(this);
        confirmEditLayout.setOnClickListener(this);
        this.binding.viewClickHide.setOnClickListener(this);
        // Users flagged by the UserManage new-user check lose share and download; otherwise VIP
        // users get save shown. onResume runs this same check again.
        if (UserManage.isOppoNewUser()) {
            this.binding.linearShare.setVisibility(View.GONE);
            this.binding.linearDownload.setVisibility(View.GONE);
        } else if (UserManage.isVip()) {
            this.saveLayout.setVisibility(View.VISIBLE);
        }
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Enabled from the start, so back is always intercepted. In edit mode it only leaves edit
        // mode and brings the toolbar back; otherwise it finishes.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true){
            @Override
            public final void handleOnBackPressed() {
                if (editing) {
                    editing = false;
                    // 如果处于编辑模式
                    editLayout.setVisibility(View.GONE);
                    bottomToolsLayout.setVisibility(View.VISIBLE);
                    editButtonLayout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        };
        onBackPressedDispatcher.addCallback(onBackPressedCallback);

        // Guesses that the soft keyboard is open when more than 20% of the screen height lies
        // below the visible frame. For example, with heightPixels 2400 and a visible bottom of
        // 1500, the difference is 900, which is more than 480, so the tap-to-hide overlay is
        // shown.
        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public Rect visibleRect;
            @Override
            public final void onGlobalLayout() {
                // One Rect is created on first use and reused on every layout pass.
                if (this.visibleRect == null) {
                    this.visibleRect = new Rect();
                }
                binding.rootView.getWindowVisibleDisplayFrame(this.visibleRect);
                int heightDiff = getResources().getDisplayMetrics().heightPixels - this.visibleRect.bottom;
                if (heightDiff > getResources().getDisplayMetrics().heightPixels * 0.2) {
                    // 软件盘键盘弹出状态
                    binding.viewClickHide.setVisibility(View.VISIBLE);
                } else {
                    binding.viewClickHide.setVisibility(View.GONE);
                }
            }
        });

        taskViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(AiMpBrinoBexTaskViewModel.class);
        // Results of history and delete requests arrive through these observers, tied to this
        // activity's lifecycle.
        taskViewModel.historyResult.observe(this, new HistoryCallback(this));
        taskViewModel.deleteResult.observe(this, new DeleteCallback(this));

        // The points badge shows only for VIP users, filled with the user's image-to-image point
        // count.
        if (UserManage.isVip()) {
            binding.aiPoints.setVisibility(View.VISIBLE);
            int brinoBexPoints = UserManage.getUserBean().welnoTiaImg2ImgPoints;
            binding.aiPoints.setPointsCount(brinoBexPoints);
        } else {
            binding.aiPoints.setVisibility(View.GONE);
        }
    }

    /**
     * Looks for ai_draw_picture/<taskId>.jpg and opens it in an image viewer if it exists.
     * Otherwise it downloads the file to that same path with dispatcher code 6. It needs
     * historyEntity to be non-null.
     */
    public final void savePicture() {

        String picPath = MediaFileUtils.getTalreViaDir("ai_draw_picture") + "/" + historyEntity.taskId + ".jpg";
        if (FileCheck.exists(picPath)) {
            Log.e("createPicture", "使用本地图片地址" + picPath);
            ExternalOpenUtil.openFile(AiMpDrawImgDetailActivity.this, picPath, "image/*");
        } else {
            MediaFileUtils.downloadFileAsync(historyEntity.resultImgUrl, MediaFileUtils.getTalreViaDir("ai_draw_picture") + "/", historyEntity.taskId + ".jpg", new CallbackDispatcher(6, this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request 1001 hands the picked image to the report dialog, if
        // one is open.
        if (resultCode == -1) {
            switch (requestCode) {
                default:
                    break;
                case 1001:
                    if (this.moreTools != null && this.moreTools.reportDialog != null) {
                        this.moreTools.reportDialog.uploadPickedImage(data);
                        break;
                    }
                    break;
            }
        }
        // Request 1002 is checked whatever the result code was. The picture is saved only if write
        // storage permission is now granted.
        if (requestCode == 1002) {
            int checkSelfPermission = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                this.savePicture();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        AppLog.info("devmeng 屏幕方向更新 orientation = " + orientation);
        // Landscape only logs an analytics event; the layout is not changed here.
        if (orientation == 2) {
            UserManage.logEventWithParam("screen_orientation", "&orientation=land");
        }
        // Open popups are dismissed on any configuration change, and recreated on their next use.
        if (this.promptPopup != null) {
            this.promptPopup.dismiss();
        }
        if (this.moreTools != null && this.moreTools.reportDialog != null) {
            this.moreTools.reportDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps on the same view are ignored.
        if (AppStateHelpers.isFastClick(v)) {
            return;
        }
        if (v == closeButton) {
            finish();
        } else if (v == moreButton) {
            if (this.historyEntity == null) {
                Toast.makeText(this, "图片数据加载失败，请退出重试", Toast.LENGTH_SHORT).show();
            } else {
                if (moreTools == null) {
                    moreTools = new PopDetailMoreTools(this);
                }
                // The popup's target is set from the current entry every time it opens, so a
                // reused popup still acts on the page now shown.
                moreTools.targetType = AiFeature.AI_IMG_DRAW_IMG.id;
                moreTools.targetId = historyEntity.taskId;
                moreTools.targetInfo = String.valueOf(historyEntity.id);
                moreTools.deleteListener = new androidx.core.view.inputmethod.DeleteAndPictureStateListener(6, this);
                moreTools.showPopupWindow(moreButton);
            }
        } else if (v == sendLayout) {
            Context context = new WeakReference<>(this).get();
            // Re-run stops if the drawing feature limit is reached. When the AppInfo channel check
            // passes and the user is not logged out, the login screen opens instead.
            if (FuncLimitUtils.isFuncLimitReached(AiFeature.AI_DRAWING.id)) {
                return;
            }
            if (AppInfo.isHuaweiChannel() && !UserManage.isLoggedOut()) {
                IApplication instance = (IApplication) CustomerServiceHelper.getInstance().appHost;
                Intent intent = new Intent();
                instance.startLoginActivity(this, intent);
                return;
            }
            showLoading();
            hideLoading();
            // Returns the entry at currentIndex to the caller with result code 9021613 and closes.
            HistoryEntity entity = this.drawHistory.list.get(this.currentIndex);
            Intent intent = new Intent();
            intent.putExtra("KEY_BUNDLE_DATA", entity);
            setResult(9021613, intent);
            finish();
        } else if (v == saveLayout) {
            // Does the same thing as savePicture, but the download uses dispatcher code 4.
            String picPath = MediaFileUtils.getTalreViaDir("ai_draw_picture") + "/" + historyEntity.taskId + ".jpg";
            if (FileCheck.exists(picPath)) {
                Log.e("createPicture", "使用本地图片地址" + picPath);
                ExternalOpenUtil.openFile(AiMpDrawImgDetailActivity.this, picPath, "image/*");
            } else {
                MediaFileUtils.downloadFileAsync(historyEntity.resultImgUrl, MediaFileUtils.getTalreViaDir("ai_draw_picture") + "/", historyEntity.taskId + ".jpg", new CallbackDispatcher(4, this));
            }
        } else if (v == downloadLayout) {
            // Non-VIP users only get the limit check for feature id 33 and nothing is saved; VIP
            // users save the picture.
            if (!UserManage.isVip()) {
                Context context = new WeakReference<>(this).get();
                FuncLimitUtils.isFuncLimitReached(33);
                return;
            }
            savePicture();
        } else if (v == promptLayout) {
            ViewAnimatorHelper animator = new ViewAnimatorHelper();
            animator.init(this);
            // Slides the bottom toolbar down by its own measured height over 300 ms, so it is
            // hidden while the prompt popup is shown.
            animator.animateTranslationY(300, 0.0f, (animator.view = bottomToolsLayout).getMeasuredHeight());
            animator.start(0);
            // The popup is built once with a dismiss listener and reused, and its text is
            // refreshed from the current entry each time.
            if (this.promptPopup == null) {
                promptPopup = new PopDetailPrompt(this);
                promptPopup.setOnDismissListener(new PopupDismissListener(this));
            }
            String description = historyEntity.description;
            promptPopup.promptContent.setText(description);
            promptPopup.showPopupWindow();

        } else if (v == editButtonLayout) {
            // Enters edit mode by swapping the toolbar and edit button for the edit panel. Back or
            // a chrome toggle event can undo this.
            editing = true;
            editLayout.setVisibility(View.VISIBLE);
            bottomToolsLayout.setVisibility(View.GONE);
            editButtonLayout.setVisibility(View.GONE);
            // 聚焦
            descriptionInput.requestFocus();
            // Posted so that it runs on the input's queue after the focus request.
            descriptionInput.post(new RedrawAndUiActions(12, this));

        } else if (v == confirmEditLayout) {
            Editable editable = descriptionInput.getText();
            // A null or whitespace-only input is refused with a toast and nothing is returned.
            String content = editable == null ? "" : editable.toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入您想要修改的描述", Toast.LENGTH_SHORT).show();
                return;
            }
            editable = descriptionInput.getText();
            content = editable != null ? editable.toString().trim() : "";
            Intent intent = new Intent();
            // 需要编辑图片的路径
            intent.putExtra("KEY_IMG_URL", this.historyEntity.resultImgUrl);
            intent.putExtra("KEY_PROMPT", content);
            setResult(9021413, intent);
            finish();
        } else if (v == this.binding.viewClickHide) {
            // 点击了键盘外部
            AppInfo.hideKeyboard(descriptionInput);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLog.info("devmeng 图片详情页 onResume");
        // Needed because onStop unregisters; the check avoids registering twice after initData.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Checked again on each resume. The VIP branch only ever makes save visible and never
        // hides it.
        if (UserManage.isOppoNewUser()) {
            this.binding.linearShare.setVisibility(View.GONE);
            this.binding.linearDownload.setVisibility(View.GONE);
        } else {
            if (UserManage.isVip()) {
                this.saveLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(MessagePictureEvent event) {
        AppLog.info("wdc onEvent=" + event.getMessageCode());
        // Message code 7011448 toggles the top bar together with whichever panel is active: the
        // edit panel in edit mode, otherwise the bottom toolbar.
        if (event.getMessageCode() == 7011448) {
            if (this.editing) {
                if (this.editLayout.getVisibility() == View.VISIBLE) {
                    this.binding.groupTopBar.setVisibility(View.GONE);
                    this.editLayout.setVisibility(View.GONE);
                } else {
                    this.binding.groupTopBar.setVisibility(View.VISIBLE);
                    this.editLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (this.binding.containerBottomTools.getVisibility() == View.VISIBLE) {
                    this.binding.groupTopBar.setVisibility(View.GONE);
                    this.bottomToolsLayout.setVisibility(View.GONE);
                } else {
                    this.binding.groupTopBar.setVisibility(View.VISIBLE);
                    this.bottomToolsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        // While stopped, no events are delivered, so toggle events sent in the meantime are
        // missed.
        super.onStop();
        // Matches the registration in initData and onResume.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public final void releaseResources() {
    }
}
