/*
 * Picture-selection page for the image enhance feature: it loads a picture into the upload widget,
 * shows the user's points, and submits the picture for enhancement when the enhance button is
 * tapped. createContentView builds the binding, initView copies its views into fields and wires
 * click, result and permission handling, and initData, which uses those fields, can preload a
 * picture passed in the intent and sets up the two view models. A tap on the enhance button runs a
 * chain of gates: login, usage limit, network, picture path, pending jobs in the database, and
 * channel login. Only then does submitPicture compress or convert the file and hand it to the
 * enhance view model. The upload widget is shared state: it holds the chosen path, the uploaded
 * flag and the permission launcher.
 */
package com.fentedex.libaiexvideo.ui;

import android.Manifest;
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.db.greendao.DaoSession;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManager;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.AppUtils;
import com.fentedex.baselib.utils.FileUtils;
import com.fentedex.baselib.utils.UiUtils;
import com.fentedex.baselib.utils.UsageUtils;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libaiexvideo.R;
import com.fentedex.libaiexvideo.vm.MellaZoSelectViewModel;
import com.fentedex.libaiexvideo.widgets.AiPictureUploadWidget;
import com.fentedex.onetapaicameraplus.IApplication;

import common.CommonUtils;


import databinding.AiPicSelectEnhanceBinding;

import feature.FeatureType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mvp.Presenter;

import screens.EnhanceResultObserver;
import screens.PictureStateObserver;

import uploads.PictureDownloadCallback;

import viewmodel.AiPicEnhanceViewModel;
import viewmodel.ViewModelFactory;

/**
 * 图片超清放大-图片选择页
 *
 */
public class MellaZoSelectEnhanceActivity extends BaseBindActivity<Presenter> implements AiPictureUploadWidget.PictureUploadStateListener {
    /**
     * Built in createContentView; initView reads every view field below from it.
     */
    public AiPicSelectEnhanceBinding binding;
    /**
     * Path from the intent extra. onClick does not use it; it reads the widget's own picturePath
     * instead.
     */
    public String picPath;
    public ImageView closeButton;
    /**
     * Holds the selected picture's path, the uploaded flag, a loading view and the permission
     * launcher used by this page.
     */
    public AiPictureUploadWidget uploadWidget;
    public static final int DEFAULT_MODE = 0;
    public AiBoxPointsView pointsView;
    public TextView enhanceButton;
    public View disabledClickView;
    public ImageView historyButton;
    public MellaZoSelectViewModel viewModel;
    /**
     * Both view models are created in initData, so they stay null until it has run.
     */
    public AiPicEnhanceViewModel enhanceViewModel;

    @Override
    public final Presenter createPresenter() {
        return new Presenter(this);
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_select_enhance, null, false);
        // id always holds the last view looked up, so if a lookup fails the exception names that
        // first missing view.
        int id = R.id.ai_pic_upload;
        AiPictureUploadWidget mellaZoUpload = (AiPictureUploadWidget) CommonUtils.findChildViewById(id, view);
        if (mellaZoUpload != null) {
            id = R.id.ai_points_view;
            AiBoxPointsView aiPointsView = (AiBoxPointsView) CommonUtils.findChildViewById(id, view);
            if (aiPointsView != null) {
                id = R.id.img_history;
                ImageView imgHistory = (ImageView) CommonUtils.findChildViewById(id, view);
                if (imgHistory != null) {
                    id = R.id.img_page_close;
                    ImageView imgPageClose = (ImageView) CommonUtils.findChildViewById(id, view);
                    if (imgPageClose != null) {
                        id = R.id.tv_born_tag;
                        TextView tvBornTag = (TextView) CommonUtils.findChildViewById(id, view);
                        if (tvBornTag != null) {
                            id = R.id.tv_click_born;
                            TextView tvClickBorn = (TextView) CommonUtils.findChildViewById(id, view);
                            if (tvClickBorn != null) {
                                id = R.id.tv_remind;
                                TextView tvRemind = (TextView) CommonUtils.findChildViewById(id, view);
                                if (tvRemind != null) {
                                    id = R.id.view_bottom_bg;
                                    View viewBottomBg = CommonUtils.findChildViewById(id, view);
                                    if (viewBottomBg != null) {
                                        id = R.id.view_disabled_click;
                                        View viewDisabledClick = CommonUtils.findChildViewById(id, view);
                                        if (viewDisabledClick != null) {
                                            id = R.id.view_top_bar;
                                            View viewTopBar = CommonUtils.findChildViewById(id, view);
                                            if (viewTopBar != null) {
                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                binding = new AiPicSelectEnhanceBinding(rootView, mellaZoUpload,
                                                        aiPointsView, imgHistory, imgPageClose, tvBornTag,
                                                        tvClickBorn, tvRemind, viewBottomBg, viewDisabledClick,
                                                        viewTopBar);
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
        // Example: if img_history is absent, id still equals R.id.img_history and the message ends
        // with that view's resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initData() {
        // With no extra, or an empty one, nothing is preloaded and the widget waits for the user
        // to pick a picture.
        picPath = getIntent().getStringExtra("KEY_BUNDLE_DATA");
        if (!TextUtils.isEmpty(picPath)) {
            CommonUtils.log("文件路径 initData = " + picPath);
            // The loading view is shown before the download or local load starts, and the widget
            // or callback is left to finish that work.
            uploadWidget.loadingView.setVisibility(View.VISIBLE);
            String dirPath = FileUtils.getDirPath("ai_muscle");
            long currentTimeMillis = System.currentTimeMillis();
            String suffix = FileUtils.getSuffix(picPath);
            // The target name is the current time in milliseconds followed by whatever getSuffix
            // returns for the source, inside the ai_muscle directory. This gives each load its own
            // file unless two happen in the same millisecond.
            File file = new File(dirPath, String.valueOf(currentTimeMillis).concat(suffix));
            // Any path starting with "http", including https, is treated as remote and downloaded
            // into dirPath. The callback passes the widget and the target file so the result can
            // be shown.
            if (picPath.startsWith("http")) {
                FileUtils.downloadFile(picPath, dirPath, new PictureDownloadCallback(uploadWidget, file));
            } else {
                uploadWidget.loadPicture(picPath, file);
            }
        }

        int lorveBexPoints = UserManager.getUserInfo().lorveBexPoints;
        pointsView.setPointsCount(lorveBexPoints);

        // Both view models come from one provider with a custom factory, so they are scoped to
        // this activity and survive configuration changes.
        ViewModelProvider provider = new ViewModelProvider(this, new ViewModelFactory());
        viewModel = provider.get(MellaZoSelectViewModel.class);
        // The observers receive this activity so they can update the page when picture state or
        // enhance results change.
        viewModel.stateData.observe(this, new PictureStateObserver(this));
        enhanceViewModel = provider.get(AiPicEnhanceViewModel.class);
        enhanceViewModel.resultData.observe(this, new EnhanceResultObserver(this));
    }

    @Override
    public final void initView() {
        UiUtils.setup();
        closeButton = binding.imgPageClose;
        historyButton = binding.imgHistory;
        uploadWidget = (AiPictureUploadWidget) binding.mellaZoUpload;
        pointsView = (AiBoxPointsView) binding.aiPointsView;
        enhanceButton = binding.tvClickBorn;
        disabledClickView = binding.viewDisabledClick;

        // The points view stays visible by default and is hidden only when points are disabled for
        // the user.
        boolean isPointsVisible = UserManager.isPointsEnabled();
        if (!isPointsVisible) {
            pointsView.setVisibility(View.GONE);
        }

        // This activity is the single click listener; onClick tells the views apart by reference.
        closeButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);

        // Only a RESULT_OK result passes its intent to the widget; a cancelled or failed picker
        // result is ignored.
        registerForResult(
                //处理界面返回结果
                new ActivityResultCallback() {
                    @Override
                    public final void onActivityResult(Object o) {
                        ActivityResult result = (ActivityResult) o;
                        int resultCode = result.getResultCode();
                        if (resultCode == RESULT_OK) {
                            Intent data = result.getData();
                            uploadWidget.setUploadedPicture(data);
                        }
                    }
                },
                new ActivityResultContracts.StartActivityForResult());

        // The result maps each requested permission to whether it was granted.
        ActivityResultLauncher<String[]> permissionRequest = registerForResult(new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object o) {
                Map<String, Boolean> permissionMap = (Map<String, Boolean>) o;
                Set<String> keySet = permissionMap.keySet();
                // On Android 13 and later only READ_MEDIA_IMAGES matters. Once it is granted, the
                // add-picture layout is clicked again so the pick flow continues without a second
                // tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    for (String permission : keySet) {
                        //如果用户同意授权,直接进行下一步操作
                        if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                            Boolean agree = permissionMap.get(permission);
                            if (agree != null && agree) {
                                CommonUtils.logDebug("dbg 权限获取成功0");
                                uploadWidget.addPictureLayout.performClick();
                                break;
                            }
                        }
                    }
                } else {
                    // Below Android 13 both storage permissions must be granted. Example: read
                    // granted and write denied gives successCount 1, so nothing happens. Other
                    // keys in the map are not counted.
                    int successCount = 0;
                    //判断两个权限是否都成功
                    for (String permission : keySet) {
                        Boolean agree = permissionMap.get(permission);
                        if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (agree != null && agree) {
                                successCount++;
                            }
                        }
                    }
                    if (successCount == 2) {
                        CommonUtils.logDebug("dbg 权限获取成功1");
                        uploadWidget.addPictureLayout.performClick();
                    }
                }
            }
        }, new ActivityResultContracts.RequestMultiplePermissions());

        // The widget is given this launcher so it can request storage or media permissions before
        // opening the picker.
        uploadWidget.permissionLauncher = permissionRequest;
        // The widget reports upload state changes back through this activity's listener methods.
        uploadWidget.setOnPictureUploadStateListener(this);

        enhanceButton.setOnClickListener(this);
        // The disabled-click overlay receives taps while enhancing is not possible and explains
        // why in onClick.
        disabledClickView.setOnClickListener(this);
    }

    @Override
    public final void initListener() {

    }

    public final void submitPicture(String originPicPath) {
        String compressPicPath;
        // Size in MB is bytes / 1024 / 1024. Example: 12,582,912 bytes gives 12.0, which is
        // compressed; exactly 10,485,760 bytes gives 10.0, which is not above 10 and is uploaded
        // as is.
        float picSize = (float) new File(originPicPath).length() / 1024 / 1024;
        if (picSize > 10) {
            CommonUtils.logInfo("图片超出10MB，执行压缩逻辑");
            compressPicPath = FileUtils.compressImage(originPicPath, "ai_muscle");
        } else {
            compressPicPath = originPicPath;
        }

        // Loading is shown before either branch, so it also covers the asynchronous conversion
        // below.
        showLoading();
        String imagePath = FileUtils.getImageType(compressPicPath);
        //标准格式 直接上传
        if (imagePath.contains("jpg") || imagePath.contains("jpeg")) {
            enhanceViewModel.submit(compressPicPath);
        } else {
            FileUtils.convertImage(compressPicPath, new FileUtils.ConvertCallback() {
                @Override
                public final void onConverted(String newPicPath) {
                    enhanceViewModel.submit(newPicPath);
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, and the fast-click guard then drops rapid repeat taps
        // before any gate is checked.
        super.onClick(view);
        if (CommonUtils.isFastClick(view)) {
            return;
        }

        if (view == enhanceButton) {
            boolean vipUser = AppUtils.isLoginRequired();
            boolean showVipDialog = false;
            // When login is required and the user is not logged in, the app host opens the login
            // screen and this tap ends. Otherwise a usage limit on the enhance feature can stop
            // it.
            if (vipUser && !UserManager.isLoggedIn()) {
                CustomerServiceHelper.AppHost callback = CustomerServiceHelper.getInstance().appHost;
                Intent intent = new Intent();
                ((IApplication) callback).startLoginActivity(this, intent);
                showVipDialog = true;
            } else {
                Context activity = new WeakReference<Context>(this).get();
                showVipDialog = UsageUtils.isLimited(FeatureType.AI_PIC_ENHANCE.id);
            }
            if (showVipDialog) {
                return;
            }

            //检测网络
            boolean netStatus = AppUtils.isNetworkAvailable(this);
            if (!netStatus) {
                Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            }
            // The path comes from the widget, which is set when a picture finishes loading, not
            // from the intent field.
            String picPath = uploadWidget.picturePath;
            if (picPath == null) {
                Toast.makeText(this, "文件路径获取失败，请更换图片", Toast.LENGTH_SHORT).show();
                return;
            }

            //检测是否有正在生成中的图片，避免重复提交资源
            DaoSession daoSession = DbMigrationHelper.session;
            if (daoSession == null) {
                DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                        android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
            }
            // A single record still marked as in generation blocks a new submission, so at most
            // one enhance job is started at a time from this page.
            List<MellaZoEnhanceDbEntity> dbs = DbMigrationHelper.session.getMellaZoEnhanceDbEntityDao().loadAll();
            boolean hasBornPic = false;
            for (int i = 0; i < dbs.size(); i++) {
                MellaZoEnhanceDbEntity dbEntity = dbs.get(i);
                if (dbEntity.getIsBorn()) {
                    hasBornPic = true;
                    break;
                }
            }
            if (hasBornPic) {
                Toast.makeText(this, "有正在生成中的图片，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }

            Context activity = new WeakReference<Context>(this).get();
            // The usage limit is checked again here, after the database check; a true result ends
            // the tap without submitting.
            boolean isVip = UsageUtils.isLimited(FeatureType.AI_PIC_ENHANCE.id);

            if (isVip) {
                return;
            }
            String vendorName = UserManager.getChannel();
            boolean noMellaZoColorizeFreeLimit = UserManager.isLoggedIn();
            // On the "huawei" channel a logged-out user is sent to login instead of submitting.
            if (vendorName.equals("huawei") && !noMellaZoColorizeFreeLimit) {
                CustomerServiceHelper.AppHost callback = CustomerServiceHelper.getInstance().appHost;
                Intent intent = new Intent();
                ((IApplication) callback).startLoginActivity(this, intent);
                return;
            }


            // The same submitPicture call is passed as a lambda. When interceptAction returns true
            // this method does not submit, and otherwise it submits directly below.
            boolean permissionStatus = UsageUtils.interceptAction(() -> submitPicture(picPath));
            if (permissionStatus) {
                return;
            }
            submitPicture(picPath);
        } else if (view == closeButton) {
            // Closing the page only finishes the activity; no pending state is cleared here.
            finish();
        } else if (view == historyButton) {
            // The history page is opened for the enhance feature's id.
            CustomerServiceHelper.getInstance().openHistoryPage(FeatureType.AI_PIC_ENHANCE.id);
        } else if (view == disabledClickView) {
            // The uploaded flag separates the two reasons the overlay can be active: a picture is
            // present but was rejected, or no picture has been uploaded yet.
            if (uploadWidget.uploaded) {
                Toast.makeText(this, "图片违规，请重新上传图片", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
