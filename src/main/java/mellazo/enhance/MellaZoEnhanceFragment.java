/*
 * Drives the AI photo enhance screen. Setup wires the upload button and gets two activity-scoped
 * view models: MellaZoEnhanceViewModel, whose replies go to UploadResultObserver, and
 * ImageAuditor, whose replies go to EnhanceResultObserver. A tap on upload must pass network,
 * pending-task, usage-limit, channel and storage-permission checks before picture selection opens.
 * uploadImage copies the chosen image into the feature folder, keeps its path in normalFilePath
 * and sends it for audit. A passing audit then uploads that same path for enhancement.
 */
package mellazo.enhance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import talrevia.ImageAuditor;
import talrevia.ViewModelFactory;
import app.ui.PlaybackRunnable;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import contracts.PickImageContract;
import contracts.RequestPermissionsContract;
import app.feature.AiFeature;
import app.picture.callback.MediaSelectedListener;
import viewbindings.ComparisonPointsBinding;
import views.ViewFinder;
import tasks.DelayedCommentPopTask;

import com.fentedex.baselib.db.greendao.DaoSession;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.ReminderDialogs;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import com.fentedex.libaipicenhance.R;
import com.fentedex.libaipicenhance.pop.PopVideoAnalysis;
import com.fentedex.libaipicenhance.viewmodel.MellaZoEnhanceViewModel;
import com.fentedex.onetapaicameraplus.IApplication;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * AI 照片增强
 **/
public class MellaZoEnhanceFragment extends BaseFragment<UserReporter> implements MediaSelectedListener {

    /**
     * Set by createView; initListener and initView dereference it, so they depend on createView
     * having run.
     */
    public ComparisonPointsBinding binding;
    /**
     * Holds the launcher returned for RequestPermissionsContract, registered in initListener;
     * onClick passes it to UserManage.requestPermission when storage access is missing.
     */
    public ActivityResultLauncher<String[]> fragmentManager;
    /**
     * 事件计数
     **/
    public CountManager eventTracker;

    /**
     * Alias of binding.divider, assigned in initListener; onClick compares the clicked view
     * against it by identity.
     */
    public View uploadButton;

    /**
     * 积分消耗展示
     **/
    public AiBoxPointsView pointsView;
    /**
     * Shared with the host activity; EnhanceResultObserver calls uploadAndEnhance on it after a
     * passing audit.
     */
    public MellaZoEnhanceViewModel viewModel;
    /**
     * 本地保存路径
     **/
    public String normalFilePath;
    /**
     * 文件结果审查
     **/
    public ImageAuditor resultViewModel;
    /**
     * AI 图片增强结果审查中弹窗
     **/
    public PopVideoAnalysis analysisPopup;
    /**
     * Alias of binding.beforeText, assigned in initListener and filled with the feature name in
     * initView.
     */
    public TextView titleText;

    public static final int INITIAL_STATE = 0;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }


    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the view is not added to it here.
        View rootView = inflater.inflate(R.layout.fragment_ai_pic_enhance, container, false);
        // Each lookup reassigns id before searching, so when a view is absent id still names that
        // view for the exception below; e.g. a layout without img_star_tag fails with that
        // resource name.
        int id = R.id.ai_auto_comparison;
        View comparisonView = ViewFinder.findChildViewById(id, rootView);
        if (comparisonView != null) {
            id = R.id.ai_box_points;
            View pointsView = ViewFinder.findChildViewById(id, rootView);
            if (pointsView != null) {
                id = R.id.group_default_view;
                View groupProgress = ViewFinder.findChildViewById(id, rootView);
                if (groupProgress != null) {
                    id = R.id.img_ai_tag;
                    View imgIcon = ViewFinder.findChildViewById(id, rootView);
                    if (imgIcon != null) {
                        id = R.id.img_star_tag;
                        View imgStar = ViewFinder.findChildViewById(id, rootView);
                        if (imgStar != null) {
                            id = R.id.tv_func_title;
                            View funcTitle = ViewFinder.findChildViewById(id, rootView);
                            if (funcTitle != null) {
                                id = R.id.tv_remind;
                                View funcTip = ViewFinder.findChildViewById(id, rootView);
                                if (funcTip != null) {
                                    id = R.id.tv_test_enhance;
                                    View testEnhance = ViewFinder.findChildViewById(id, rootView);
                                    if (testEnhance != null) {
                                        id = R.id.tv_upload_tag;
                                        View uploadTag = ViewFinder.findChildViewById(id, rootView);
                                        if (uploadTag != null) {
                                            id = R.id.view_bottom_bg;
                                            View dialogGroup = ViewFinder.findChildViewById(id, rootView);
                                            if (dialogGroup != null) {
                                                id = R.id.view_click_upload;
                                                View clickUpload = ViewFinder.findChildViewById(id, rootView);
                                                if (clickUpload != null) {
                                                    id = R.id.view_holder;
                                                    View dialogMessage = ViewFinder.findChildViewById(id, rootView);
                                                    if (dialogMessage != null) {
                                                        id = R.id.view_mask;
                                                        View viewMask = ViewFinder.findChildViewById(id, rootView);
                                                        if (viewMask != null) {
                                                            // All thirteen lookups must succeed, but only the
                                                            // root and five children go into the binding; the
                                                            // rest are checked for presence only.
                                                            binding = new ComparisonPointsBinding((ConstraintLayout) rootView, (AiComparisonImageView) comparisonView, (AiBoxPointsView) pointsView,
                                                                    (TextView) funcTitle, (TextView) testEnhance, clickUpload);
                                                            return (ConstraintLayout) rootView;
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
        // Reached only when a lookup returned null; getResourceName turns the recorded id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    /** 界面重新唤醒 **/
    public final void onResume() {
        super.onResume();

        // Points cost is refreshed on every resume and shown only for VIP users; for other users
        // the view keeps whatever visibility it already had.
        if (UserManage.isVip()) {
            pointsView.setPointsCount(UserManage.getUserBean().imgEnhanceConsumerPoints);
            pointsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {

        // titleText is assigned in initListener, so this line depends on initListener having run
        // first.
        titleText.setText(AiFeature.getNameById(AiFeature.AI_PIC_ENHANCE.id));
        int normalRes = R.mipmap.img_pic_enhance_normal;
        int effectRes = R.mipmap.img_pic_enhance_effect;
        // Loads the sample before and after images, then posts a PlaybackRunnable on the
        // comparison view to run 150 ms later.
        binding.comparisonImage.setImageResources(normalRes, effectRes);
        AiComparisonImageView comparisonImageView = binding.comparisonImage;
        comparisonImageView.postDelayed(new PlaybackRunnable(comparisonImageView), 150);
    }

    @Override
    public final void initListener() {
        Handler hostUi = new Handler(Looper.getMainLooper());
        eventTracker = CountManager.getInstance();

        // These aliases come from the binding and must be set before the click listener below and
        // before onResume or onClick read them.
        this.uploadButton = this.binding.divider;
        this.pointsView = this.binding.pointsView;
        this.titleText = this.binding.beforeText;
        this.binding.afterText.setVisibility(View.GONE);//隐藏测试入口

        //点击上传
        this.uploadButton.setOnClickListener(this);
        //获取view model

        ViewModelFactory factory = new ViewModelFactory();
        // Both view models come from the host activity's provider, with this fragment's view as
        // the lifecycle owner for their observers.
        ViewModelProvider provider = new ViewModelProvider(this.fragmentActivity, factory);
        // provider.get returns the activity-scoped instance and creates it through
        // ViewModelFactory on the first request, so the instance outlives this fragment within the
        // activity.
        viewModel = provider.get(MellaZoEnhanceViewModel.class);
        // Observers are bound to the view lifecycle, so they stop receiving results when the
        // fragment's view is destroyed.
        viewModel.enhanceResult.observe(getViewLifecycleOwner(), new UploadResultObserver(this));
        resultViewModel = provider.get(ImageAuditor.class);
        resultViewModel.auditResult.observe(getViewLifecycleOwner(), new EnhanceResultObserver(this));//注册图片审核结果观察者

        //获取权限
        RequestPermissionsContract permissionsContract = new RequestPermissionsContract();
        // Registration must happen before the fragment reaches STARTED; AndroidX throws
        // IllegalStateException for a later call, such as one made from onClick.
        fragmentManager = registerForActivityResult(permissionsContract, new PermissionResultCallback(this));

        //获取图片
        PickImageContract pickContract = new PickImageContract();
        // Results of the image-picking contract arrive in GalleryResultCallback.
        registerForActivityResult(pickContract, new GalleryResultCallback(this));


        {
            //埋点计数
            eventTracker.reportFunnelEvent(1, CountManager.FUNNEL_ID_1685);
            // Step 1 of both funnels is reported at setup; onClick reports step 2 to the same two
            // funnels.
            eventTracker.reportFunnelEvent(1, CountManager.picEnhanceFunnelId);
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the upload button is handled; clicks on other views do nothing.
        if (v == this.uploadButton) {
            View clickView = v;
            // Repeated taps inside the helper's interval are dropped before any counting or
            // checks.
            if (AppStateHelpers.isFastClick(clickView)) {
                //点击过快
                return;
            }
            //埋点计数
            eventTracker.reportFunnelEvent(2, CountManager.FUNNEL_ID_1685);
            eventTracker.reportFunnelEvent(2, CountManager.picEnhanceFunnelId);
            // The chained funnel event is reported before any check, so it also counts taps that a
            // later check stops.
            eventTracker.reportChainedFunnelEvent(3, CountManager.FUNNEL_ID_1875);
            // Checks run in a fixed order, and each failure returns early: network, pending task,
            // usage limit, channel login, then storage permission.
            boolean hasNet = AppInfo.isNetworkAvailable(this.fragmentActivity);
            if (hasNet) {
                //检查是否有正在生成的任务
                MellaZoEnhanceDbEntity pendingItem = null;
                DaoSession session = DbMigrationHelper.session;
                // 数据库会话按需创建
                if (session == null) {
                    // The shared session is created on first use from a writable database and
                    // stored in the static field, so later readers here and in the observers reuse
                    // it.
                    DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                            android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                }
                List<MellaZoEnhanceDbEntity> items = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao.loadAll();
                // Scans every stored enhancement record and stops at the first whose isBorn flag
                // is true; any such record blocks a new upload.
                for (int i = 0; i < items.size(); i++) {
                    MellaZoEnhanceDbEntity item = items.get(i);
                    if (item.getIsBorn() == true) {
                        pendingItem = item;
                        break;
                    }

                }
                // Equivalent to pendingItem != null.
                if (pendingItem == null ? false : true) {
                    Toast.makeText(this.fragmentActivity, "有正在生成中的图片，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                FragmentActivity activity = this.fragmentActivity;
                Context activityRef = new WeakReference<Context>(activity).get();
                AiFeature feature = AiFeature.AI_PIC_ENHANCE;
                //是否触发功能调用限制策略
                if (FuncLimitUtils.isFuncLimitReached(feature.id)) {
                    //是;不再执行API调用请求
                    return;
                }
                //华为渠道单独处理
                String str = UserManage.getUmChannel();
                boolean notLogin = UserManage.isLoggedOut();
                // On the "huawei" channel, when isLoggedOut() returns false, the login activity
                // starts instead of the picker.
                if (str.equals("huawei") && !notLogin) {
                    ((IApplication) CustomerServiceHelper.getInstance().appHost).startLoginActivity(this.fragmentActivity, new Intent());
                    return;
                }
                //检查权限,按系统适配
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 (TIRAMISU), image access is governed by READ_MEDIA_IMAGES,
                    // so only that permission is checked on those versions.
                    int permissionCheckResult = AppContextHolder.getCurrentActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                    if (permissionCheckResult == PackageManager.PERMISSION_DENIED) {
                        // The stored flag separates a first request from an earlier refusal: false
                        // asks the system through the launcher, and true shows a message dialog
                        // asking the user to enable storage.
                        boolean denied = PrefsUtils.getStorePermissionDenied();
                        if (!denied) {
                            String tips = "";
                            tips = getString(com.fentedex.baselib.R.string.string_request_album_read_permission);
                            UserManage.requestPermission(AppContextHolder.getCurrentActivity(), this.fragmentManager, tips, false, Manifest.permission.READ_MEDIA_IMAGES);
                            return;
                        }
                        ReminderDialogs.showMessageDialog(this.fragmentActivity, 1002, "请开启手机存储权限，为您提供上传图片功能");
                        return;
                    }
                } else {
                    //小于Android 13，提示权限
                    int permissionCheckResult = AppContextHolder.getCurrentActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCheckResult == PackageManager.PERMISSION_DENIED) {
                        boolean denied = PrefsUtils.getStorePermissionDenied();
                        if (!denied) {
                            String tips = "";
                            tips = getString(com.fentedex.baselib.R.string.string_request_album_read_permission);
                            UserManage.requestPermission(AppContextHolder.getCurrentActivity(), this.fragmentManager, tips, false, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            return;
                        }
                        ReminderDialogs.showMessageDialog(this.fragmentActivity, 1002, "请开启手机存储权限，为您提供上传图片功能");
                        return;
                    }
                }
                // All checks have passed; picture selection opens for the enhance feature with
                // this fragment passed as the listener.
                SelectPictureActivity.open(feature.id, this);

                return;
            }
            // Without a network, none of the task, limit or permission checks run.
            Toast.makeText(this.fragmentActivity, "无法连接到网络，请检查网络后重试", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Called by CompressResultCallback with either the compressed path or the original. It posts a
     * UI action and copies the file into the ai_pic_enhance folder. For a non-empty copied path it
     * logs the size, posts another UI action, stores the path and submits it for audit. An empty
     * result stops there and no audit starts.
     */
    public final void uploadImage(final String filePath) {
        // The copy keeps the source name; e.g. /x/y/photo.jpg becomes photo.jpg inside the feature
        // folder.
        final String fileName = new File(filePath).getName();
        final String folder = MediaFileUtils.getTalreViaDir("ai_pic_enhance");
        //弹窗开始
        this.fragmentActivity.runOnUiThread(new androidx.activity.VideoScanAndMiscActions(16, this));

        //图片压缩
        MediaFileUtils.copyFile(filePath, folder, fileName, new MediaFileUtils.PathCallback() {

            @Override
            public final void onPath(String newFilePath) {
                AppLog.info("写入成功 文件路径 = " + newFilePath);
                if (!TextUtils.isEmpty(newFilePath)) {
                    File newFile = new File(newFilePath);
                    // Size in megabytes, bytes / 1024 / 1024; e.g. 1,572,864 bytes logs 1.5mb.
                    AppLog.info("写入成功 文件大小 = " + ((((float) newFile.length()) / 1024.0f) / 1024.0f) + "mb");

                    //图片压缩完成-发起云控审核
                    fragmentActivity.runOnUiThread(new androidx.activity.FileDownloadAndUiActions(12, MellaZoEnhanceFragment.this));

                    // normalFilePath must hold the copy before the audit starts, because
                    // EnhanceResultObserver reads it to upload the approved image.
                    normalFilePath = newFilePath;
                    resultViewModel.uploadForAudit(newFilePath);
                    return;
                }
            }
        });
    }

    @Override
    /** 从相册返回媒体 回调 **/
    public final void onMediaSelected(LocalPictureVideoResult pictureVideoResult, String extra) {
        // The returned media is handled by a DelayedCommentPopTask built with this fragment, run
        // on a new cached thread pool off the calling thread; extra is not used.
        Executors.newCachedThreadPool().submit(new DelayedCommentPopTask(this, 3, pictureVideoResult));
    }

}
