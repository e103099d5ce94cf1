/*
 * Shows one AI-drawn picture from the user's history full screen, with a top bar and a bottom
 * toolbar. initView reads a picture id and a last-time value from the Intent and asks presenter3
 * for the history list. onDrawPictureHistoryResult stores that list in recordResult, finds the
 * entry whose task id equals the picture id, and shows only that entry in the pager. The index it
 * finds, kept in position, is what the toolbar actions in onClick read to redraw, download, share,
 * show the prompt or open the more menu. Presenter callbacks, EventBus messages and activity
 * results come back into these same fields.
 */
package com.fentedex.libdrawpicture.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import talrevia.WelnoTiaViewModel;
import talrevia.ViewModelFactory;

import ai.drawpic.detail.PicDetailFragment;
import ai.drawpic.task.PageSelectedListener;
import ai.drawpic.task.PopupDismissListener;

import app.lorvebex.DrawResultHandler;
import app.feature.AiFeature;
import app.media.CallbackDispatcher;
import app.media.ShareCallback;
import app.picture.item.FragmentPageAdapter;
import app.picture.list.UserReporter;
import app.player.DrawDeleteAction;
import app.ui.binding.ComparisonBinding;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.WelnoTiaTaskBean;
import com.fentedex.baselib.entities.MessagePictureEvent;
import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.entities.aidrawpic.AiRestartDrawTaskBean;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopDetailMoreTools;
import com.fentedex.baselib.pop.PopDetailPrompt;
import com.fentedex.baselib.pop.PopDrawMakingRemind;
import com.fentedex.baselib.presenters.WelnoTiaPicturePresenter;
import com.fentedex.baselib.presenters.StartDrawCallback;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.libdrawpicture.R;
import com.fentedex.onetapaicameraplus.IApplication;

import views.ViewFinder;

import files.FileCheck;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the history-data view the presenter reports to, and as the confirm listener for the
 * drawing remind popup, handled in onConfirm.
 */
public class MellaZoDetailActivity extends BaseBindActivity implements Contact.DrawPictureHistoryDataView, PopDrawMakingRemind.OnRemindConfirmListener {

    /**
     * Built in createContentView from the positional constructor arguments; initData then reads it
     * under other names: secondImage is the close button, firstImage the more button,
     * leftContainer redraw, centerView download, progressView share, actionView prompt,
     * contentLayout the top bar, innerView the top group and tipView the pager.
     */
    public ComparisonBinding binding;

    public PageSelectedListener pageChangeCallback;
    public FragmentPageAdapter pagerAdapter;
    /**
     * Stays null until a history result with a non-empty list arrives; the actions that index into
     * it check for null first.
     */
    public WelnoTiaPicRecordResultBean recordResult;
    public PopDetailMoreTools moreToolsPopup;

    public PopDetailPrompt promptPopup;
    public static final int DEFAULT_POSITION = 0;
    public ConstraintLayout topLayout;
    public ImageView closeButton;
    public ImageView moreButton;
    public LinearLayout againButton;
    public LinearLayout downloadButton;
    public LinearLayout shareButton;
    public LinearLayout promptButton;
    /**
     * Created on the main looper in initData.
     */
    public Handler mainHandler;
    public PopDrawMakingRemind makingRemindPopup;
    /**
     * Set in createPresenter; initView and the redraw branch of onClick call this same instance.
     */
    public WelnoTiaPicturePresenter presenter3;

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        this.picId = intent.getStringExtra("KEY_BORN_PIC_ID");
        this.lastTime = intent.getStringExtra("KEY_BORN_PIC_LAST_TIME");
        // The loading view stays up until onDrawPictureHistoryResult calls hideLoading, whatever
        // code it gets.
        showLoading();
        // false asks for a first page rather than more items.
        presenter3.getDrawPictureImgHistoryList(lastTime, false);
    }


    @Override
    public final View createContentView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // 更新配置
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;
        AppLog.debug("屏幕方向 = " + orientation);

        // In landscape the current configuration is reapplied with the current display metrics
        // before the layout is inflated.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }

        View inflate = getLayoutInflater().inflate(R.layout.activity_ai_pic_detail, null, false);

        // Each required child is looked up in turn; the first missing one is reported by its id
        int id = R.id.container_bottom_tools;
        ConstraintLayout containerBottomTools = (ConstraintLayout) ViewFinder.findChildViewById(id, inflate);
        if (containerBottomTools != null) {
            id = R.id.group_top_bar;
            Group groupTopBar = (Group) ViewFinder.findChildViewById(id, inflate);
            if (groupTopBar != null) {
                id = R.id.img_detail_more;
                ImageView imgDetailMore = (ImageView) ViewFinder.findChildViewById(id, inflate);
                if (imgDetailMore != null) {
                    id = R.id.img_page_close;
                    ImageView btnClose = (ImageView) ViewFinder.findChildViewById(id, inflate);
                    if (btnClose != null) {
                        id = R.id.linear_again;
                        LinearLayout linearAgain = (LinearLayout) ViewFinder.findChildViewById(id, inflate);
                        if (linearAgain != null) {
                            id = R.id.linear_download;
                            LinearLayout linearDownload = (LinearLayout) ViewFinder.findChildViewById(id, inflate);
                            if (linearDownload != null) {
                                id = R.id.linear_prompt;
                                LinearLayout linearPrompt = (LinearLayout) ViewFinder.findChildViewById(id, inflate);
                                if (linearPrompt != null) {
                                    id = R.id.linear_share;
                                    LinearLayout linearShare = (LinearLayout) ViewFinder.findChildViewById(id, inflate);
                                    if (linearShare != null) {
                                        id = R.id.view_pager_img;
                                        ViewPager2 viewPagerImg = (ViewPager2) ViewFinder.findChildViewById(id, inflate);
                                        if (viewPagerImg != null) {
                                            id = R.id.view_top_bg;
                                            View topBg = ViewFinder.findChildViewById(id, inflate);
                                            if (topBg != null) {
                                                // The cast assumes the root of
                                                // activity_ai_pic_detail is a ConstraintLayout.
                                                ConstraintLayout rootView = (ConstraintLayout) inflate;
                                                // Argument order matters, since the binding stores
                                                // them by position; initData reads them back under
                                                // the binding's own field names.
                                                binding = new ComparisonBinding(
                                                        rootView,
                                                        containerBottomTools, groupTopBar, imgDetailMore, btnClose, linearAgain, linearDownload, linearPrompt, linearShare, viewPagerImg, topBg
                                                );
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

        // id still holds the last id tried, so the message names the first missing view; for
        // example, if linear_prompt is absent, id stays R.id.linear_prompt and its resource name
        // is reported.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id))
        );
    }

    @Override
    public final UserReporter createPresenter() {
        presenter3 = new WelnoTiaPicturePresenter(this);
        return presenter3;
    }

    @Override
    public final void initData() {
        getWindow().setNavigationBarColor(getColor(com.fentedex.baselib.R.color.black));

        mainHandler = new Handler(Looper.getMainLooper());
        // 注册EventBus
        EventBus.getDefault().register(this);

        // EventBus register throws if the subscriber is already registered; onStop unregisters and
        // onResume registers again only when isRegistered is false.
        WelnoTiaViewModel vm = new ViewModelProvider(this, new ViewModelFactory())
                .get(WelnoTiaViewModel.class);

        closeButton = binding.secondImage;
        moreButton = binding.firstImage;
        topLayout = binding.contentLayout;
        againButton = (LinearLayout) binding.leftContainer;
        downloadButton = (LinearLayout) binding.centerView;
        shareButton = (LinearLayout) binding.progressView;
        promptButton = (LinearLayout) binding.actionView;

        // Each listener is this activity, so onClick tells the buttons apart by comparing the
        // clicked view with these fields.
        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        againButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        promptButton.setOnClickListener(this);

        // Users matching this flag lose download and share; the return skips the VIP branch. For
        // other non-VIP users the buttons keep the layout's own visibility.
        if (UserManage.isOppoNewUser()) {

            ((LinearLayout) binding.centerView).setVisibility(View.GONE);
            ((LinearLayout) binding.progressView).setVisibility(View.GONE);

            return;

        } else if (UserManage.isVip()) {
            downloadButton.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessagePictureEvent event) {
        AppLog.debug("dbg onEvent=" + event.getMessageCode());

        // 切换菜单栏状态
        if (event.getMessageCode() == 7011448) {
            // The content layout's current visibility decides both views, so the top bar and its
            // group are always shown or hidden together.
            if (binding.contentLayout.getVisibility() == View.VISIBLE) {
                ((Group) binding.innerView).setVisibility(View.GONE);

                binding.contentLayout.setVisibility(View.GONE);
            } else {
                ((Group) binding.innerView).setVisibility(View.VISIBLE);

                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (AppStateHelpers.isFastClick(v)) {
            return;
        }
        if (v == closeButton) {
            finish();

        } else if (v == moreButton) {
            // Without loaded history data the more menu cannot know which picture it refers to, so
            // a toast is shown instead.
            if (recordResult == null) {
                Toast.makeText(
                        this,
                        "图片数据加载失败，请退出重试",
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }

            // The popup is created once and reused; its target fields and delete action are
            // refreshed on every open.
            if (moreToolsPopup == null) {
                moreToolsPopup = new PopDetailMoreTools(this);
            }

            // position comes from the lookup in onDrawPictureHistoryResult and is 0 if no entry
            // matched.
            WelnoTiaPicRecordResultBean.ImgListBean imgListBean = recordResult.getImgList().get(position);

            PopDetailMoreTools tools = moreToolsPopup;
            // The popup receives the drawing feature id, the entry's task id and its numeric
            // record id as text.
            tools.targetType = AiFeature.AI_DRAWING.id;
            String taskId = imgListBean.getTaskId();
            String valueOf = String.valueOf(imgListBean.getId());
            tools.targetId = taskId;
            tools.targetInfo = valueOf;

            moreToolsPopup.deleteListener = new DrawDeleteAction(
                    this, 4, imgListBean
            );

            moreToolsPopup.showPopupWindow(moreButton);
        } else if (v == againButton) {
            WeakReference<MellaZoDetailActivity> weakReference = new WeakReference<>(this);
            Context context = weakReference.get();
            // When the drawing limit is reached, nothing more happens here.
            if (FuncLimitUtils.isFuncLimitReached(AiFeature.AI_DRAWING.id)) {
                return;
            }

            // Under this channel check, a user who is not logged out is sent to the login screen
            // through the app host instead of starting a new drawing.
            if (
                    AppInfo.isHuaweiChannel()
                    &&
                    !UserManage.isLoggedOut()
            ) {
                CustomerServiceHelper.AppHost host = CustomerServiceHelper.getInstance().appHost;
                Intent intent = new Intent();
                ((IApplication) host).startLoginActivity(this, intent);

            } else {
                if (recordResult == null) {
                    return;
                }
                showLoading();
                String ratio;
                WelnoTiaPicRecordResultBean.ImgListBean imgListBean = recordResult.getImgList().get(position);
                try {
                    // imgSize is read as width*height; the asterisk is escaped because split takes
                    // a regex.
                    String[] imageSizeInt = imgListBean.getImgSize().split("\\*");
                    // The width is cast to float before dividing, so the ratio isn't truncated:
                    // 1024*576 gives about 1.78 and maps to 16:9, 576*1024 gives about 0.56 and
                    // maps to 9:16, and 512*512 gives 1.0 and maps to 1:1.
                    float x = (float) Integer.valueOf(imageSizeInt[0]).intValue()
                            / Integer.valueOf(imageSizeInt[1]).intValue();
                    ratio = (x != 1.0f) ? (x > 1.0f ? "16:9" : "9:16") : "1:1";
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // A part that is not a number falls back to 1:1.
                    ratio = "1:1";
                }
                WelnoTiaPicturePresenter presenter = this.presenter3;
                String prompts = imgListBean.getPrompts();
                int collectionId = imgListBean.getCollectionId();
                String incantation = imgListBean.getIncantation();
                String imgStyle = imgListBean.getImgStyle();
                // A collection id of 0 sends 1; any other id sends 2.
                int collection = imgListBean.getCollectionId().intValue() == 0 ? 1 : 2;
                String encryptedParams =
                        AttributionManager.getEncryptedParams();
                // The new drawing reuses the entry's incantation, style and prompts, with the
                // ratio worked out above.
                presenter.subscribe(
                        DataService.getInstanceLongTime()
                                .getStartDrawTask(
                                        encryptedParams,
                                        "talrevia",
                                        String.valueOf(collectionId),
                                        incantation,
                                        ratio,
                                        imgStyle,
                                        "",
                                        prompts,
                                        String.valueOf(collection)
                                ),
                        new StartDrawCallback(presenter, presenter.view, this)
                );
            }
        } else if (v == downloadButton) {
            // A saved copy is looked for under the picture id and opened in an image viewer if
            // present.
            String filename = this.picId + ".jpg";
            String filePath = MediaFileUtils.getTalreViaDir(
                    "ai_draw_picture"
            ) + "/" + filename;
            if (FileCheck.exists(filePath)) {
                Log.e("createPicture", "使用本地图片地址" + filePath);
                ExternalOpenUtil.openFile(this, filePath, "image/*");
            } else {
                if (recordResult == null) {
                    return;
                }
                // Otherwise the current entry's image is downloaded under its task id; since
                // position was chosen where the task id equals picId, this is the same name
                // checked above whenever the lookup matched.
                WelnoTiaPicRecordResultBean.ImgListBean imgListBean = recordResult.getImgList().get(position);
                String dir = MediaFileUtils.getTalreViaDir("ai_draw_picture") + "/";
                String fileName = imgListBean.getTaskId() + ".jpg";

                MediaFileUtils.downloadFileAsync(
                        imgListBean.getImgUrl(),
                        dir,
                        fileName,
                        new ShareCallback(6, this)
                );
            }
        } else if (v == shareButton) {
            // For non-VIP users only the function-limit check runs and nothing is saved; VIP users
            // go through savePicture.
            if (!UserManage.isVip()) {
                WeakReference<MellaZoDetailActivity> weakReference = new WeakReference<>(this);
                Context context = weakReference.get();
                FuncLimitUtils.isFuncLimitReached(33);

            } else {
                this.savePicture();
            }
        } else if (v == promptButton) {
            if (recordResult == null) {
                return;
            }
            // The top bar slides down by its own measured height before the prompt popup opens.
            ViewAnimatorHelper viewAnimatorHelper = new ViewAnimatorHelper();
            viewAnimatorHelper.init(this);
            viewAnimatorHelper.view = topLayout;
            viewAnimatorHelper.animateTranslationY(
                    300,
                    0.0f,
                    topLayout.getMeasuredHeight()
            );
            viewAnimatorHelper.start(0);

            // The dismiss listener is attached once, when the popup is first created.
            if (promptPopup == null) {
                promptPopup = new PopDetailPrompt(this);
                PopupDismissListener popupDismissListener = new PopupDismissListener(this);
                promptPopup.setOnDismissListener(popupDismissListener);
            }
            PopDetailPrompt popDetailPrompt = promptPopup;
            WelnoTiaPicRecordResultBean.ImgListBean imgListBean = recordResult.getImgList().get(position);
            String incantation = imgListBean.getIncantation();
            // The text is set on every open, so the reused popup always shows the current entry's
            // incantation.
            popDetailPrompt.promptContent.setText(incantation);

            promptPopup.showPopupWindow();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 获取屏幕方向
        int orientation = newConfig.orientation;

        AppLog.debug("devtag 屏幕方向更新 orientation = " + orientation);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            UserManage.logEventWithParam("screen_orientation", "&orientation=land");
        }
        if (promptPopup != null) {
            promptPopup.dismiss();
        }
        if (moreToolsPopup != null && moreToolsPopup.reportDialog != null) {
            moreToolsPopup.reportDialog.dismiss();
        }
    }

    @Override
    public final void onDrawPictureHistoryResult(int code, WelnoTiaPicRecordResultBean data, String msg, boolean loadMore) {
        hideLoading();
        // code is checked first, so data is not touched on code 0. On either early return,
        // recordResult keeps its previous value.
        if (code == 0 || data.getImgList().size() == 0) {
            return;
        }
        recordResult = data;

        // The first matching task id wins; with no match, position keeps its previous value, 0 at
        // first.
        for (int i = 0; i < recordResult.getImgList().size(); i++) {
            WelnoTiaPicRecordResultBean.ImgListBean imgListBean = recordResult.getImgList().get(i);
            if (picId.equals(imgListBean.getTaskId())) {
                position = i;
                break;
            }
        }

        pagerAdapter = new FragmentPageAdapter(this);

        WelnoTiaPicRecordResultBean.ImgListBean imageListBean = recordResult.getImgList().get(position);
        Fragment fragment = new PicDetailFragment();
        Bundle bundle = new Bundle();
        // The same key as the Intent extra is reused, but here it carries the whole entry bean.
        bundle.putSerializable("KEY_BORN_PIC_ID", imageListBean);
        fragment.setArguments(bundle);
        pagerAdapter.fragments.add(fragment);

        ((ViewPager2) binding.tipView).setSaveEnabled(false);

        ((ViewPager2) binding.tipView).setAdapter(pagerAdapter);

        // 创建页码监听器
        pageChangeCallback = new PageSelectedListener();

        AppLog.info("devtag 当前需要选中的 Fragment Position = " + position);
        ((ViewPager2) binding.tipView).registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public final void onDeleteResult(int code, String msg) {
        if (code == 1) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Toast.makeText(
                    this,
                    "删除失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRetryResult(int code, String msg, AiRestartDrawTaskBean data) {
    }

    @Override
    public final void onStartDrawResult(int i, String str, WelnoTiaTaskBean data) {
        runOnUiThread(new DrawResultHandler(this, i, data, str));
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        AppLog.debug("devtag 图片详情页 onResume");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Same button visibility rules as initData, applied again on each resume so a change in
        // user status is shown.
        if (UserManage.isOppoNewUser()) {

            ((LinearLayout) binding.centerView).setVisibility(View.GONE);
            ((LinearLayout) binding.progressView).setVisibility(View.GONE);

            return;

        } else if (UserManage.isVip()) {
            downloadButton.setVisibility(View.VISIBLE);
        }
    }

    public String picId;
    public String lastTime = "";
    /**
     * Index into recordResult.getImgList() for the entry on screen; all toolbar actions read it.
     */
    public int position;

    @Override
    public final void onConfirm() {
        CustomerServiceHelper.getInstance().openHistoryPage(
                AiFeature.AI_DRAWING.id
        );
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the local copy named by picId if present; otherwise downloads the current entry under
     * its task id. Called from the VIP share path and after request 1002 when write permission is
     * granted.
     */
    public final void savePicture() {
        String filename = this.picId + ".jpg";
        String filePath = MediaFileUtils.getTalreViaDir(
                "ai_draw_picture"
        ) + "/" + filename;
        if (FileCheck.exists(filePath)) {
            Log.e("createPicture", "使用本地图片地址" + filePath);
            ExternalOpenUtil.openFile(
                    this, filePath, "image/*"
            );
            return;
        }
        if (recordResult == null) {
            return;
        }
        WelnoTiaPicRecordResultBean.ImgListBean imgListBean = recordResult.getImgList().get(position);

        MediaFileUtils.downloadFileAsync(
                imgListBean.getImgUrl(),
                MediaFileUtils.getTalreViaDir("ai_draw_picture") + "/",
                imgListBean.getTaskId() + ".jpg",
                new CallbackDispatcher(5, this)
        );
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (
                resultCode == -1
                        &&
                        // 相册选取数据
                        requestCode == 1001
        ) {
            if (this.moreToolsPopup != null && this.moreToolsPopup.reportDialog != null) {

                PopDetailMoreTools tools = moreToolsPopup;
                tools.reportDialog.uploadPickedImage(data);
            }
        }
        if (
                requestCode == 1002
        ) {
            // For request 1002 the write permission is checked again here, and the picture is
            // saved only if it is now granted.
            if (
                    checkSelfPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                            ==
                            PackageManager.PERMISSION_GRANTED
            ) {
                this.savePicture();
            }
        }
    }
}
