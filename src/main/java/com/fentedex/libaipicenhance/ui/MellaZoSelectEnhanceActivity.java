/*
 * Lets the user pick a picture and start an enhancement, guarding the start with login,
 * usage-limit, network and one-job-at-a-time checks. initData copies the binding's views into role
 * fields, registers the gallery and permission launchers and makes this activity the upload
 * widget's state listener. initView then preloads any picture passed in the intent and connects
 * two view models that come from one provider. The widget's callbacks enable or lock the generate
 * button and the overlay in front of it. A generate click that passes every check reaches
 * prepareAndUpload, which shrinks or converts the file as needed and hands it to the audit view
 * model, whose result goes to ResultDispatcher.
 */
package com.fentedex.libaipicenhance.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.player.PermissionGrantAction;

import talrevia.ImageAuditor;
import talrevia.ViewModelFactory;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.db.greendao.DaoSession;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libaipicenhance.R;
import com.fentedex.libaipicenhance.viewmodel.MellaZoEnhanceViewModel;
import com.fentedex.libaipicenhance.widgets.AiPictureUploadWidget;
import com.fentedex.onetapaicameraplus.IApplication;

import contracts.PickImageContract;
import contracts.RequestPermissionsContract;

import download.PictureDownloadCallback;

import app.feature.AiFeature;


import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mellazo.enhance.MellaZoEnhanceObserver;
import mellazo.enhance.ResultDispatcher;

import app.picture.list.UserReporter;

import viewbindings.PictureUploadBinding;

import views.ViewFinder;

/**
 * Serves as the click listener for the close, history, generate and overlay views, and as the
 * upload widget's state listener.
 */
public class MellaZoSelectEnhanceActivity extends BaseBindActivity<UserReporter> implements AiPictureUploadWidget.PictureUploadStateListener {

    public static final int defaultSwitchValue = 0;
    public PictureUploadBinding binding;
    public MellaZoEnhanceViewModel viewModel;
    public ImageView closeButton;
    public ImageView historyButton;
    public AiPictureUploadWidget uploadWidget;
    public AiBoxPointsView pointsView;
    public TextView bornButton;
    /**
     * Path or URL from the KEY_BUNDLE_DATA extra; when it is null or empty, no picture is
     * preloaded.
     */
    public String dataPath;
    /**
     * Overlay in front of the generate button; onPictureUploaded hides it and onPictureDeleted
     * shows it, and its clicks explain why generation is locked.
     */
    public View disabledClickView;
    /**
     * Audit view model: prepareAndUpload sends files to it, and initView observes its auditResult.
     */
    public ImageAuditor bornViewModel;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    // Inflates the layout and binds every required view, failing when one is missing
    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_select_enhance, null, false);
        // id is updated before each lookup, so when the chain stops it names the first view that
        // was not found.
        int id = R.id.ai_pic_upload;
        AiPictureUploadWidget mellaZoUpload = (AiPictureUploadWidget) ViewFinder.findChildViewById(id, view);
        if (mellaZoUpload != null) {
            id = R.id.ai_points_view;
            AiBoxPointsView aiPointsView = (AiBoxPointsView) ViewFinder.findChildViewById(id, view);
            if (aiPointsView != null) {
                id = R.id.img_history;
                ImageView imgHistory = (ImageView) ViewFinder.findChildViewById(id, view);
                if (imgHistory != null) {
                    id = R.id.img_page_close;
                    ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (imgPageClose != null) {
                        id = R.id.tv_born_tag;
                        TextView tvBornTag = (TextView) ViewFinder.findChildViewById(id, view);
                        if (tvBornTag != null) {
                            id = R.id.tv_click_born;
                            TextView tvClickBorn = (TextView) ViewFinder.findChildViewById(id, view);
                            if (tvClickBorn != null) {
                                id = R.id.tv_remind;
                                if (ViewFinder.findChildViewById(id, view) != null) {
                                    id = R.id.view_bottom_bg;
                                    View viewBottomBg = ViewFinder.findChildViewById(id, view);
                                    if (viewBottomBg != null) {
                                        id = R.id.view_disabled_click;
                                        View viewDisabledClick = ViewFinder.findChildViewById(id, view);
                                        if (viewDisabledClick != null) {
                                            id = R.id.view_top_bar;
                                            View viewTopBar = ViewFinder.findChildViewById(id, view);
                                            if (viewTopBar != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new PictureUploadBinding(root, mellaZoUpload, aiPointsView,
                                                        imgHistory, imgPageClose, tvBornTag, tvClickBorn,
                                                        viewBottomBg, viewDisabledClick, viewTopBar);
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
        // Reached only when a lookup returned null; the message carries the readable resource name
        // of that view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView() {
        dataPath = getIntent().getStringExtra("KEY_BUNDLE_DATA");
        if (!TextUtils.isEmpty(dataPath)) {
            AppLog.info("文件路径 initData = " + dataPath);
            // uploadWidget is only assigned in initData, so this preload needs initData to have
            // run before initView.
            AiPictureUploadWidget widget = uploadWidget;
            String path = dataPath;
            widget.progressView.setVisibility(View.VISIBLE);
            // The target file is named with the current time in milliseconds plus the source
            // extension, inside the ai_muscle directory: a source ending in .png at millis 12345
            // becomes 12345.png.
            String dirPath = MediaFileUtils.getTalreViaDir("ai_muscle");
            long currentTimeMillis = System.currentTimeMillis();
            String suffix = ".".concat(MediaFileUtils.getFileExtension(path));
            File file = new File(dirPath, String.valueOf(currentTimeMillis).concat(suffix));
            // Any path starting with http, https included, is downloaded with MediaFileUtils into
            // dirPath, with the callback holding the target file. A local path is passed straight
            // to the same callback through onPath.
            if (path.startsWith("http")) {
                MediaFileUtils.downloadFileFromUrl(path, dirPath, new PictureDownloadCallback(widget, file));
            } else {
                new PictureDownloadCallback(widget, file).onPath(path);
            }
        }

        int lorveBexPoints = UserManage.getUserBean().lorveBexPoints;
        // Fills the points view with the user's current lorveBexPoints balance.
        pointsView.setPointsCount(lorveBexPoints);

        // Both view models come from one provider and one factory. Each observer is tied to this
        // activity's lifecycle, so it receives updates only while the activity is active.
        ViewModelProvider provider = new ViewModelProvider(this, new ViewModelFactory());
        viewModel = provider.get(MellaZoEnhanceViewModel.class);
        viewModel.enhanceResult.observe(this, new MellaZoEnhanceObserver(this));

        bornViewModel = provider.get(ImageAuditor.class);
        bornViewModel.auditResult.observe(this, new ResultDispatcher(0, this));
    }

    @Override
    public final void initData() {
        CountManager.getInstance();
        closeButton = binding.secondaryImage;
        historyButton = binding.imageView;
        uploadWidget = (AiPictureUploadWidget) binding.uploadWidget;
        pointsView = (AiBoxPointsView) binding.pointsView;
        bornButton = binding.descriptionText;
        disabledClickView = binding.rightPanel;

        // Only VIP users see the points balance; for everyone else the view is gone.
        if(!UserManage.isVip()) {
            pointsView.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);

        // The Activity Result API only accepts launcher registration before the activity starts,
        // which is why both launchers are registered during setup.
        PickImageContract galleryContract = new PickImageContract();

        ActivityResultCallback<ActivityResult> galleryCallback = result -> {
            // Only a successful pick is used; the returned Intent goes to setUploadedPicture.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                uploadWidget.setUploadedPicture(data);
            }
        };
        registerForActivityResult(galleryContract, galleryCallback);

        RequestPermissionsContract requestPermissionsContract = new RequestPermissionsContract();

        ActivityResultCallback<Map<String, Boolean>> permissionCallback = new ActivityResultCallback<Map<String, Boolean>>() {
            //Map  key:权限名  value:是否允许了权限
            @Override
            public void onActivityResult(Map<String, Boolean> isGrantedMap) {
                Set<String> permissions = isGrantedMap.keySet();
                // On API 33 and above one granted READ_MEDIA_IMAGES is enough, and the widget's
                // add-picture click is replayed so the user need not tap again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    for (String permissionKey : permissions) {
                        if (permissionKey.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                            Boolean isGranted = isGrantedMap.get(permissionKey);
                            if (isGranted != null && isGranted) {
                                AppLog.debug("dev 权限获取成功0");
                                uploadWidget.addPictureLayout.performClick();
                                return;
                            }
                        }
                    }
                } else {
                    // Below API 33 both storage permissions must be granted. Each granted read or
                    // write key adds one, and because map keys are unique the count reaches 2 only
                    // when both are present and granted. If either is denied, no click is
                    // replayed.
                    int count = 0;
                    for (String permissionKey : permissions) {
                        Boolean isGranted = isGrantedMap.get(permissionKey);

                        if (permissionKey.equals(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                permissionKey.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (isGranted != null && isGranted) {
                                count++;
                            }
                        }

                    }
                    if (count == 2) {
                        AppLog.debug("dev 权限获取成功1");
                        uploadWidget.addPictureLayout.performClick();
                    }

                }

            }
        };

        ActivityResultLauncher<String[]> stringPermissionLauncher = registerForActivityResult(requestPermissionsContract, permissionCallback);


        // The widget keeps this launcher to start the permission request, and the results come
        // back to the callback above.
        uploadWidget.permissionLauncher = stringPermissionLauncher;
        //设置图片上传监听器
        uploadWidget.setOnPictureUploadStateListener(this);

        bornButton.setOnClickListener(this);
        disabledClickView.setOnClickListener(this);
    }

    @Override
    public final void releaseResources() {
    }

    /**
     * A picture is in the widget: generation can start.
     */
    public final void onPictureUploaded() {
        bornButton.setEnabled(true);
        // Title and points text turn dark to show generation is available; onPictureDeleted sets
        // them back to the light color.
        binding.titleText.setTextColor(getColor(R.color.color_111111));
        pointsView.setPointsTextColor(getColor(R.color.color_111111));
        disabledClickView.setVisibility(View.GONE);
    }

    /**
     * The picture was removed: generation is locked and the overlay explains why.
     */
    public final void onPictureDeleted() {
        bornButton.setEnabled(false);
        binding.titleText.setTextColor(getColor(R.color.color_F6F6F6));
        pointsView.setPointsTextColor(getColor(R.color.color_F6F6F6));
        disabledClickView.setVisibility(View.VISIBLE);
    }


    /**
     * Sends the chosen file to bornViewModel.uploadForAudit. A file larger than 10 MB is first
     * replaced by a recompressed copy, and a file whose extension is not jpg or jpeg by a
     * converted copy.
     */
    public final void prepareAndUpload(String path) {
        // 检查文件大小是否超过 10MB (10 * 1024 * 1024 bytes)
        long fileSizeInBytes = new File(path).length();

        // Bytes become KB and then MB as floats. For example, 12,582,912 bytes gives 12288 KB,
        // which is 12 MB, so the file is recompressed. Exactly 10,485,760 bytes gives 10.0, which
        // is not above 10, so that file goes up unchanged. A missing file reports length 0 and is
        // never recompressed.
        float fileSizeInKB = fileSizeInBytes / 1024f;
        float fileSizeInMB = fileSizeInKB / 1024f;

        if (fileSizeInMB > 10) {
            AppLog.warn("图片超出10MB，执行压缩逻辑");
            // The recompressed copy is saved under ai_muscle, and its path replaces the original
            // for every step below.
            path = MediaFileUtils.saveBitmapToDir(path, "ai_muscle");
        }

        // Loading is shown before any conversion, so it covers both the direct upload and the one
        // made from the callback.
        showLoading();

        String extension = MediaFileUtils.getFileExtension(path);

        // The test uses contains and is case-sensitive, so an extension such as JPG takes the
        // conversion path.
        if (extension.contains("jpg") || extension.contains("jpeg")) {
            bornViewModel.uploadForAudit(path);
        } else {
            // The upload waits for this callback and sends the converted file's path instead of
            // the original.
            MediaFileUtils.compressToMuscleDir(path, new MediaFileUtils.PathCallback() {
                @Override
                public void onPath(String newPath) {
                    bornViewModel.uploadForAudit(newPath);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (AppStateHelpers.isFastClick(v)) return;
        if (v == bornButton) {
            // loginSuccess is true when the click must stop here. That happens when a login screen
            // was opened for a Huawei-channel user who is not logged out, or when the enhance
            // feature's usage limit is reached.
            boolean loginSuccess = false;
            if (AppInfo.isHuaweiChannel() && !UserManage.isLoggedOut()) {
                CustomerServiceHelper.AppHost bridge = CustomerServiceHelper.getInstance().appHost;
                Intent intent = new Intent();
                ((IApplication) bridge).startLoginActivity(this, intent);
                loginSuccess = true;
            } else {
                Context context = new WeakReference<Context>(this).get();
                loginSuccess = FuncLimitUtils.isFuncLimitReached(AiFeature.AI_PIC_ENHANCE.id);
            }
            if (!loginSuccess) {

                // Without a network connection the user gets a toast and nothing else is checked.
                if (!AppInfo.isNetworkAvailable(this)) {
                    Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
                    return;
                }

                String filePath = uploadWidget.picturePath;
                if (filePath != null) {
                    // The local session is used only for the null test; the lookup below reads
                    // DbMigrationHelper.session, which is created here when still missing.
                    DaoSession session = DbMigrationHelper.session;
                    MellaZoEnhanceDbEntity inBusiness = null;
                    if (session == null) {
                        DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                                android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                    }
                    // Scans every stored enhancement row and stops at the first one with getIsBorn
                    // true; any such row makes this click end with a try-later toast.
                    List<MellaZoEnhanceDbEntity> all = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao.loadAll();
                    for (int i = 0; i < all.size(); i++) {
                        MellaZoEnhanceDbEntity dbEntity = all.get(i);
                        if (dbEntity.getIsBorn()) {
                            inBusiness = dbEntity;
                            break;
                        }
                    }
                    boolean isBirthCheck = inBusiness != null;
                    if (isBirthCheck) {
                        Toast.makeText(this, "有正在生成中的图片，请稍后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Context context = new WeakReference<Context>(this).get();
                    // The usage-limit and Huawei login checks run again on the path that reaches
                    // the upload. The second login test reads the channel through
                    // UserManage.getUmChannel rather than AppInfo.
                    if (FuncLimitUtils.isFuncLimitReached(AiFeature.AI_PIC_ENHANCE.id)) {
                        return;
                    }

                    if (UserManage.getUmChannel().equals("huawei") && !UserManage.isLoggedOut()) {
                        CustomerServiceHelper.AppHost bridge = CustomerServiceHelper.getInstance().appHost;
                        Intent intent = new Intent();
                        ((IApplication) bridge).startLoginActivity(this, intent);
                        return;
                    }

                    // When showUsePermIfNeeded returns true the click ends here; the
                    // PermissionGrantAction is built from this activity, 2 and the file path.
                    if (FuncLimitUtils.showUsePermIfNeeded(
                            new PermissionGrantAction(this, 2, filePath))) {
                        return;
                    }

                    // Every check has passed, so the widget's picture goes on to size, format and
                    // audit handling.
                    prepareAndUpload(filePath);
                } else {
                    // The widget has no picture path, so the user is asked to choose a different
                    // picture.
                    Toast.makeText(this, "文件路径获取失败，请更换图片", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (v == closeButton) {
            finish();
        } else if (v == historyButton) {
            // Opens the history page for the enhance feature's id.
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_PIC_ENHANCE.id);
        } else if (v == disabledClickView) {
            // With uploaded set, the toast says the picture broke the rules and asks for a new
            // one; otherwise it simply asks the user to upload a picture.
            if (uploadWidget.uploaded) {
                Toast.makeText(this, "图片违规，请重新上传图片", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
