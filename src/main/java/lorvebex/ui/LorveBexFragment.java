/*
 * Screen for the AI muscle feature: a picture is received through arguments or picked, gender and
 * strength are chosen on the selector, and a tap on the create tag uploads it. createView builds
 * the binding, and initListener copies the views out of it, registers the picker and permission
 * launchers and wires the clicks. initView reads fields that initListener assigns, so initListener
 * must run first. A create tap passes onClick's checks, then uploadPicture may shrink or convert
 * the image before submitCreateRequest posts it. The view model's uploadResult observer then hides
 * loading and acts on the returned code.
 */
package lorvebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import talrevia.ViewModelFactory;

import lorvebex.download.PictureDownloadCallback;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.feature.AiFeature;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import app.player.PermissionGrantAction;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.ToastTask;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libaimuscle.R;
import com.fentedex.libaimuscle.viewmodel.LorveBexViewModel;
import com.fentedex.libaimuscle.viewmodel.UploadPictureCallback;
import com.fentedex.libaimuscle.widgets.LorveBexPictureUploadWidget;
import com.fentedex.libaimuscle.widgets.LorveBexStrengthWidget;
import com.fentedex.onetapaicameraplus.IApplication;

import contracts.PickImageContract;
import contracts.RequestPermissionsContract;

import databinding.AiMuscleBinding;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import views.ViewFinder;

/**
 * AI增肌
 */
public class LorveBexFragment extends BaseFragment<UserReporter> implements LorveBexPictureUploadWidget.OnPictureUploadStateListener {
    // AI增肌视图绑定
    public AiMuscleBinding binding;
    /**
     * These view fields are copied from binding in initListener and stay null until then.
     */
    public LorveBexPictureUploadWidget pictureUploadWidget;
    public LorveBexStrengthWidget strengthWidget;
    public AiBoxPointsView pointsView;
    public TextView bornTagView;
    public View disabledClickView;

    /**
     * Obtained in initView with the current activity as owner.
     */
    public LorveBexViewModel viewModel;

    /**
     * Assigned in initListener. onClick and recordMakeCount use it, so both need initListener to
     * have run.
     */
    public CountManager eventTracker;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so attaching the view is left to the fragment
        // framework.
        View rootView = inflater.inflate(R.layout.fragment_ai_muscle, container, false);
        // 逐个查找必需的子视图，缺失时抛出异常
        int viewId = R.id.ai_muscle_pic_upload;
        // viewId always holds the id of the latest lookup, so the exception at the end names
        // exactly the view that was missing. For example, a missing tv_remind leaves viewId at
        // R.id.tv_remind.
        LorveBexPictureUploadWidget uploadWidget = (LorveBexPictureUploadWidget) ViewFinder.findChildViewById(viewId, rootView);
        if (uploadWidget != null) {
            viewId = R.id.ai_muscle_selector;
            LorveBexStrengthWidget selectorWidget = (LorveBexStrengthWidget) ViewFinder.findChildViewById(viewId, rootView);
            if (selectorWidget != null) {
                viewId = R.id.ai_points_view;
                AiBoxPointsView boxPointsView = (AiBoxPointsView) ViewFinder.findChildViewById(viewId, rootView);
                if (boxPointsView != null) {
                    viewId = R.id.tv_born_tag;
                    TextView tvBornTag = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                    if (tvBornTag != null) {
                        viewId = R.id.tv_click_born;
                        TextView tvClickBorn = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                        if (tvClickBorn != null) {
                            viewId = R.id.tv_remind;
                            TextView tvRemind = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                            if (tvRemind != null) {
                                viewId = R.id.view_bottom_bg;
                                View viewBottomBg = ViewFinder.findChildViewById(viewId, rootView);
                                if (viewBottomBg != null) {
                                    viewId = R.id.view_disabled_click;
                                    View viewDisabledClick = ViewFinder.findChildViewById(viewId, rootView);
                                    if (viewDisabledClick != null) {
                                        // The layout's root must be a ConstraintLayout, or this
                                        // cast throws.
                                        ConstraintLayout layout = (ConstraintLayout) rootView;
                                        binding = new AiMuscleBinding(layout, uploadWidget, selectorWidget, boxPointsView,
                                                tvBornTag, tvClickBorn, tvRemind, viewBottomBg, viewDisabledClick);
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // readable resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        // 处理接收的参数-图片地址
        Bundle arguments = getArguments();
        // Without arguments no picture is preloaded, and the screen waits for the user to pick
        // one.
        if (arguments != null) {
            String coverPicUrl = arguments.getString("KEY_NORMAL_PIC_URL");
            LorveBexPictureUploadWidget widget = pictureUploadWidget;
            // The loading view is shown before the download starts. PictureDownloadCallback gets
            // the widget and the target file to finish the display.
            widget.loadingView.setVisibility(View.VISIBLE);
            // 下载图片到本地 ai_muscle 目录，再回显
            String dirPath = MediaFileUtils.getTalreViaDir("ai_muscle");
            // The local name is the current time in milliseconds plus the URL's extension, so a
            // URL ending in .png gives a name like 123456.png.
            long currentTimeMillis = System.currentTimeMillis();
            String suffix = ".".concat(MediaFileUtils.getFileExtension(coverPicUrl));
            File file = new File(dirPath, String.valueOf(currentTimeMillis).concat(suffix));
            MediaFileUtils.downloadFileFromUrl(coverPicUrl, dirPath, new PictureDownloadCallback(widget, file));
        }

        // 显示U币Points
        int realCount = UserManage.getUserBean().lorveBexPoints;
        pointsView.setPointsCount(realCount);

        // Because the current activity is the owner, the view model belongs to that activity
        // rather than to this fragment. The current activity must be a BaseBindActivity, or the
        // cast fails.
        BaseBindActivity activity = (BaseBindActivity) AppContextHolder.getCurrentActivity();
        ViewModelFactory mFactory = new ViewModelFactory();
        viewModel = new ViewModelProvider(activity, mFactory).get(LorveBexViewModel.class);
        // Using the view lifecycle owner stops delivery once the fragment's view is destroyed.
        // submitCreateRequest hands this same view model to its network callback.
        viewModel.uploadResult.observe(getViewLifecycleOwner(), result -> {
            // Loading is hidden for every result, null included, before the code is read.
            hideLoading();
            if (result != null) {
                // A missing key or wrong type in getInt or getString lands in the catch, so there
                // is then no toast and no navigation.
                try {
                    int code = result.getInt("code");
                    String msg = result.getString("msg");

                    // Code 3 marks the picture as present but rejected, blocks creation and shows
                    // the message. Code 0 only shows the message. Any other code counts as a
                    // success.
                    if (code == 3) {
                        // Setting hasPicture makes the overlay's toast say the picture broke the
                        // rules instead of asking for one.
                        pictureUploadWidget.hasPicture = true;
                        pictureUploadWidget.illegalRemindView.setVisibility(View.VISIBLE);
                        showLimitReached();
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } else if (code == 0) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        // 制作成功，记录次数并打开历史页面
                        recordMakeCount();
                        CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_MUSCLE.id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Count used when ai_muscle_make_num has never been stored.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Adds one to the stored make count and reports a funnel step only at milestones on
     * FUNNEL_ID_1688: 1 gives step 4, 3 gives step 5, 5 gives step 6 and 10 gives step 7. For
     * example, a stored 4 becomes 5 and reports step 6, while counts of 11 and above report
     * nothing.
     */
    public final void recordMakeCount() {
        int realCount = PrefsUtils.getPrefs().getInt("ai_muscle_make_num", DEFAULT_VALUE);
        realCount++;
        if (realCount == 1) {
            //制作AI增肌功能1次
            eventTracker.reportFunnelEvent(4, CountManager.FUNNEL_ID_1688);
        }
        if (realCount == 3) {
            //制作AI增肌功能3次
            eventTracker.reportFunnelEvent(5, CountManager.FUNNEL_ID_1688);
        }
        if (realCount == 5) {
            //制作AI增肌功能5次
            eventTracker.reportFunnelEvent(6, CountManager.FUNNEL_ID_1688);
        }
        if (realCount == 10) {
            //制作AI增肌功能10次
            eventTracker.reportFunnelEvent(7, CountManager.FUNNEL_ID_1688);
        }
        // commit writes to storage synchronously. It runs after the reports, so a throwing report
        // leaves the stored count unchanged.
        PrefsUtils.getPrefs().edit().putInt("ai_muscle_make_num", realCount).commit();
    }

    @Override
    public final void initListener() {
        // 漏斗-第一个事件
        eventTracker = CountManager.getInstance();
        eventTracker.reportFunnelEvent(1, CountManager.FUNNEL_ID_1687);
        eventTracker.reportFunnelEvent(1, CountManager.FUNNEL_ID_1688);

        // These fields come from the binding made in createView, and the rest of this method and
        // initView depend on them.
        pictureUploadWidget = binding.pictureUploadWidget;
        strengthWidget = binding.strengthWidget;
        pointsView = binding.pointsView;
        bornTagView = binding.bornTagView;
        disabledClickView = binding.disabledClickView;

        boolean isVip = UserManage.isVip();
        // Users who are not VIP never see the points view.
        if (!isVip) {
            pointsView.setVisibility(View.GONE);
        }

        // 选择图片的ActivityResult回调器
        PickImageContract contract = new PickImageContract();
        // registerForActivityResult must be called before the fragment starts. A picked image
        // reaches the widget only on RESULT_OK, so a cancel keeps the current picture.
        registerForActivityResult(contract, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                pictureUploadWidget.setUploadedPicture(data);
            }
        });

        // 获取读写权限的ActivityResult回调器
        RequestPermissionsContract launcherContract = new RequestPermissionsContract();
        ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(launcherContract, result -> {
            Set<String> permissions = result.keySet();
            // From Android 13, only READ_MEDIA_IMAGES counts. The loop skips other keys and any
            // null or false value, and returns if none is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Iterator<String> iterator = permissions.iterator();

                String permission;
                Boolean granted;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    permission = iterator.next();
                } while (!permission.equals("android.permission.READ_MEDIA_IMAGES") || (granted = result.get(permission)) == null || !granted);

                AppLog.debug("dev 权限获取成功0");
                // Clicking the add-picture layout again resumes the pick without a second tap from
                // the user.
                pictureUploadWidget.addPictureLayout.performClick();
            } else {
                // Below Android 13, both storage permissions must be granted. Map keys are unique,
                // so a count of 2 means both; read granted with write denied gives 1, and nothing
                // happens.
                int grantedCount = 0;
                Iterator<String> iterator = permissions.iterator();

                while (iterator.hasNext()) {
                    String permission = iterator.next();
                    Boolean granted = result.get(permission);
                    if ((permission.equals("android.permission.READ_EXTERNAL_STORAGE") || permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) && granted != null && granted) {
                        ++grantedCount;
                    }
                }
                if (grantedCount == 2) {
                    AppLog.debug("dev 权限获取成功1");
                    pictureUploadWidget.addPictureLayout.performClick();
                }
            }
        });
        // The widget starts the permission request itself through this launcher.
        pictureUploadWidget.permissionLauncher = permissionLauncher;

        // 设置图片上传状态的监听回调
        pictureUploadWidget.setOnPictureUploadStateListener(this);

        bornTagView.setOnClickListener(this);
        disabledClickView.setOnClickListener(this);
    }

    //region 图片上传
    public final void showLimitReached() {
        // Puts creation in its blocked state: disables the tag, greys its text and the points, and
        // shows the overlay whose clicks get a toast.
        bornTagView.setEnabled(false);
        binding.clickBornView.setTextColor(fragmentActivity.getColor(R.color.color_F6F6F6));
        pointsView.setPointsTextColor(fragmentActivity.getColor(R.color.color_F6F6F6));
        disabledClickView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View v) {
        // 防止快速重复点击
        if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
            return;
        }

        // Each tap past the fast-click guard reports the three funnel events first. Then the
        // checks run in order, and any one can stop it: channel and login, feature limit, network,
        // picture path, permission. Only when all pass is the picture uploaded.
        if (v == bornTagView) {
            eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1687);
            eventTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1688);
            eventTracker.reportChainedFunnelEvent(3, CountManager.FUNNEL_ID_1875);

            boolean jumpVip = false;
            // On this channel branch, starting the login activity sets jumpVip, which skips every
            // later check.
            if (AppInfo.isHuaweiChannel()) {
                if (!UserManage.isLoggedOut()) {
                    ((IApplication) CustomerServiceHelper.getInstance().appHost).startLoginActivity(fragmentActivity, new Intent());
                    jumpVip = true;
                }
            }
            if (!jumpVip) {
                // 检查功能限次
                jumpVip = FuncLimitUtils.isFuncLimitReached(AiFeature.AI_MUSCLE.id);
            }
            if (!jumpVip) {
                if (!AppInfo.isNetworkAvailable(fragmentActivity)) {
                    Toast.makeText(fragmentActivity, "无法连接到网络", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 检查图片路径
                String picturePath = pictureUploadWidget.picturePath;
                // A null path, whatever the cause, stops with a toast asking for another picture.
                if (picturePath == null) {
                    Toast.makeText(fragmentActivity, "文件路径获取失败，请更换图片", Toast.LENGTH_SHORT).show();
                } else {
                    // 检查存储权限，再上传图片
                    boolean dontHavePermission = FuncLimitUtils.showUsePermIfNeeded(new PermissionGrantAction(this, 1, picturePath));
                    if (!dontHavePermission) {
                        // 上传图片
                        uploadPicture(picturePath);
                    }
                }
            }
        } else if (v == disabledClickView) {
            // hasPicture is set by a code 3 result, so after a rejected upload the overlay asks
            // for a new picture.
            if (pictureUploadWidget.hasPicture) {
                Toast.makeText(fragmentActivity, "图片违规，请重新上传图片", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragmentActivity, "请上传图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Prepares and sends the picture. It re-saves files over 10 MB, shows loading, reads gender
     * and level, then submits jpg or jpeg files directly and other formats after
     * compressToMuscleDir.
     */
    public final void uploadPicture(String picturePath) {
        // 检查图片大小
        File picFile = new File(picturePath);
        // Converts bytes to megabytes. 12,582,912 bytes gives 12.0 and triggers compression, while
        // exactly 10,485,760 bytes gives 10.0, which is not above the limit.
        float fileMbSize = (float) picFile.length() / 1024.0F / 1024.0F;
        boolean moreThanTenMb = fileMbSize > 10.0F;
        if (moreThanTenMb) {
            AppLog.info("图片超出10MB，执行压缩逻辑");
            // 压缩图片，并返回新的图片地址
            String saveFilePath = MediaFileUtils.saveBitmapToDir(picturePath, "ai_muscle");
            picturePath = saveFilePath;
        }

        showLoading();

        // Gender and level are captured before any asynchronous conversion, so later selector
        // changes don't affect this request.
        int muscleGender = strengthWidget.getMuscleGender();
        int level = strengthWidget.getSelectedMuscleStrength().level;
        String picTypeStr = MediaFileUtils.getFileExtension(picturePath);
        // 判断是否是jpg格式
        if (picTypeStr.contains("jpg") || picTypeStr.contains("jpeg")) {
            submitCreateRequest(muscleGender, level, picturePath);
        } else {
            // submitCreateRequest runs once the callback supplies the converted path.
            MediaFileUtils.compressToMuscleDir(picturePath, new MediaFileUtils.PathCallback() {
                @Override
                public void onPath(String newPath) {
                    submitCreateRequest(muscleGender, level, newPath);
                }
            });
        }
    }

    // 提交创建视频的请求
    public final void submitCreateRequest(int gender, int level, String imagePath) {
        // Sends the image as multipart form data with appCode, file, gender, level and the
        // encrypted attribution params. If the file is missing or the path is empty, it runs
        // ToastTask with 2 on the UI thread instead.
        File file = new File(imagePath);
        Activity activity = AppContextHolder.getCurrentActivity();
        if (file.exists() && !imagePath.isEmpty()) {
            String fileName = MediaFileUtils.getFileName(imagePath);
            // The file part is labelled multipart/form-data whatever the image format.
            RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            String param = AttributionManager.getEncryptedParams();
            // muscle_create 制作增肌，强度+性别
            MultipartBody body = new MultipartBody.Builder().addFormDataPart("appCode", "talrevia")
                    .addFormDataPart("file", fileName, fileBody).addFormDataPart("gender", String.valueOf(gender))
                    .addFormDataPart("level", String.valueOf(level)).addFormDataPart("param", param).build();
            // UploadPictureCallback gets the view model. The loading shown in uploadPicture is
            // hidden by the uploadResult observer set up in initView.
            DataService.postEnqueue("https://app.service.example".concat("/talrevia/muscle_create"), body,
                    new UploadPictureCallback(viewModel));
        } else {
            activity.runOnUiThread(new ToastTask(activity, 2));
        }
    }
    //endregion
}
