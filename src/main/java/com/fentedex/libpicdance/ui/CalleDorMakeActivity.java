/*
 * Runs the screen where a user picks a photo and a dance style and then starts a dance-video job.
 * initView posts a style-config request; its reply arrives on the view model's styleConfig
 * LiveData, whose observer points styles at local copies when they exist, fills the adapter,
 * preselects the first style and then reads the launching intent. A chosen picture comes back
 * through pickPictureLauncher into showPicture, which displays it and enables the make button.
 * Tapping that button passes limit, login and permission checks before compressAndUpload. A reply
 * on stringResult with code 1 records the task and routes onward. picturePath, pictureBitmap and
 * selectedStyle are the state these steps share.
 */
package com.fentedex.libpicdance.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talrevia.ViewModelFactory;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.CropOriginalBean;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.entities.PicDanceRecordEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopCornerVideoSamePreview;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.BitmapCompressUtils;
import com.fentedex.baselib.utils.FileSizeUtils;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.baselib.widgets.AiBoxTopBarView;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.entities.DanceStyleNewConfigEntity;
import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;
import com.fentedex.libpicdance.pop.PopChoicePicGuide;
import com.fentedex.libpicdance.pop.PopPicDanceMakingRemind;
import com.fentedex.libpicdance.viewmodel.CalleDorViewModel;
import com.fentedex.libpicdance.viewmodel.CalleDorViewModel$1;
import com.fentedex.onetapaicameraplus.IApplication;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.greendao.AbstractDao;

import app.calledor.DanceStyleGroupAdapter;
import app.feature.AiFeature;
import app.picture.list.UserReporter;
import app.player.ActivityCallbackHub;
import callback.MakeInterceptCallback;
import contracts.PickImageContract;
import databinding.ActivityAiPicDanceMakeBinding;
import json.JsonObjectWrapper;
import json.JsonParser;
import com.fentedex.baselib.mgr.AppContextHolder;
import ui.picdance.PicDanceManager;
import views.ViewFinder;

/**
 * Also acts as listener for the preview popup, the making-remind popup, the style adapter and the
 * picture guide popup, so their callbacks land on this activity.
 */
public class CalleDorMakeActivity extends BaseBindActivity<UserReporter> implements PopCornerVideoSamePreview.MakeSameListener, PopPicDanceMakingRemind.OnRemindListener, DanceStyleGroupAdapter.OnStyleChosenListener, PopChoicePicGuide.OnGuideListener {
    /**
     * Set from the picker result, or built in onClick from picturePath when the picture is tapped
     * without one; its filePath is preferred over picturePath when the source path is saved after
     * a successful upload.
     */
    public LocalPictureVideoResult localPictureResult;

    /**
     * Read from the intent in loadIntentData; when present, the picture path is derived from its
     * taskId instead of KEY_NEW_DATA.
     */
    public PicDanceHistoryEntity historyEntity;
    /**
     * Empty string after the picture is closed, which the disabled-overlay tap checks; also stored
     * in the task record after upload.
     */
    public String picturePath;
    public AiBoxTopBarView topBarView;
    public LinearLayout linearAddPicture;
    public ImageView imgPicClose;
    public RecyclerView recyclerViewSame;
    public AiBoxPointsView pointsView;
    public ImageView imgPicture;
    /**
     * Decoded in showPicture and again in compressAndUpload; recycled on close and in
     * releaseResources, so it is re-decoded before each use.
     */
    public Bitmap pictureBitmap;
    public CalleDorViewModel calleDorViewModel;
    public DanceStyleNewConfigEntity danceStyleConfigEntity;
    public Group groupPicture;
    public View viewDisableClick;
    public TextView tvClickBorn;
    public PopPicDanceMakingRemind popPicDanceMakingRemind;
    public PopChoicePicGuide popChoicePicGuide;

    public static final int DEFAULT_INDEX = 0;
    public DanceStyleGroupAdapter adapter;
    public PopCornerVideoSamePreview popPreview;
    public DanceStyleConfigEntity selectedStyle;
    /**
     * Copied into selectedStyle by onPlayClick when the preview popup's make action fires.
     */
    public DanceStyleConfigEntity previewStyle;
    public List<DanceStyleNewConfigEntity.ResultBean> danceStyleConfigs;
    /**
     * Set in onPause so that onResume rebinds the adapter only after a pause, not on the first
     * resume.
     */
    public boolean isPaused = false;
    public ActivityResultLauncher DanceStyleLauncher;
    public ActivityResultLauncher pickPictureLauncher;
    public ActivityAiPicDanceMakeBinding binding;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    /**
     * Looks up every required child in a fixed order, updating id before each lookup so the
     * exception at the end names the first view that was missing. Some views are only checked for
     * presence and are not passed to the binding.
     */
    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_dance_make, null, false);
        int id = R.id.ai_points;
        AiBoxPointsView aiPoints = (AiBoxPointsView) ViewFinder.findChildViewById(id, view);
        if (aiPoints != null) {
            id = R.id.ai_top_bar;
            AiBoxTopBarView aiTopBar = (AiBoxTopBarView) ViewFinder.findChildViewById(id, view);
            if (aiTopBar != null) {
                id = R.id.born_content;
                TextView bornContent = (TextView) ViewFinder.findChildViewById(id, view);
                if (bornContent != null) {
                    id = R.id.container_bottom;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.container_upload;
                        ConstraintLayout containerUpload = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
                        if (containerUpload != null) {
                            id = R.id.frame_data;
                            if ((FrameLayout) ViewFinder.findChildViewById(id, view) != null) {
                                id = R.id.group_picture;
                                Group group = (Group) ViewFinder.findChildViewById(id, view);
                                if (group != null) {
                                    id = R.id.img_pic_close;
                                    ImageView closeView = (ImageView) ViewFinder.findChildViewById(id, view);
                                    if (closeView != null) {
                                        id = R.id.img_picture;
                                        ImageView pictureView = (ImageView) ViewFinder.findChildViewById(id, view);
                                        if (pictureView != null) {
                                            id = R.id.linear_add_picture;
                                            LinearLayout addPictureLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                            if (addPictureLayout != null) {
                                                id = R.id.nest_scroll_view;
                                                if ((NestedScrollView) ViewFinder.findChildViewById(id, view) != null) {
                                                    id = R.id.recycler_view_same;
                                                    RecyclerView sameRecyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
                                                    if (sameRecyclerView != null) {
                                                        id = R.id.tv_click_born;
                                                        TextView clickBornView = (TextView) ViewFinder.findChildViewById(id, view);
                                                        if (clickBornView != null) {
                                                            id = R.id.tv_illegal_remind;
                                                            TextView illegalRemindView = (TextView) ViewFinder.findChildViewById(id, view);
                                                            if (illegalRemindView != null) {
                                                                id = R.id.tv_remind;
                                                                if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                                    id = R.id.tv_upload_pic;
                                                                    if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                                        id = R.id.view_disable_click;
                                                                        View disableClickView = ViewFinder.findChildViewById(id, view);
                                                                        if (disableClickView != null) {
                                                                            // The layout's root is cast to ConstraintLayout, so
                                                                            // the layout must keep that root type.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            binding = new ActivityAiPicDanceMakeBinding(root, aiPoints, aiTopBar, bornContent,
                                                                                    containerUpload, group, closeView, pictureView, addPictureLayout,
                                                                                    sameRecyclerView, clickBornView, illegalRemindView, disableClickView);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Both observers are registered before the config request is posted. The style observer uses
     * adapter and calls loadIntentData, so adapter must already be set by initData when the reply
     * is delivered.
     */
    @Override
    public final void initView() {
        calleDorViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(CalleDorViewModel.class);
        calleDorViewModel.styleConfig.observe(this, new Observer<DanceStyleNewConfigEntity>() {
            @Override
            public void onChanged(DanceStyleNewConfigEntity danceStyleConfigEntity) {
                // A null config is treated as a network failure: only a toast is shown and the
                // style list stays empty.
                if (danceStyleConfigEntity == null) {
                    Toast.makeText(CalleDorMakeActivity.this, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                CalleDorMakeActivity.this.danceStyleConfigEntity = danceStyleConfigEntity;
                int code = danceStyleConfigEntity.getCode();
                // Code 1 is success. Any other code shows the server message, if it is not empty,
                // and reports it.
                if (code == 1) {
                    danceStyleConfigs = danceStyleConfigEntity.getResult();
                    // The list is also published on PicDanceManager.styleConfigs for code outside
                    // this screen.
                    PicDanceManager.styleConfigs = danceStyleConfigs;
                    String danceResDir = MediaFileUtils.getTalreViaDir("download_resources");
                    // Use already downloaded style resources instead of their remote urls
                    for (int groupIndex = 0; groupIndex < danceStyleConfigs.size(); groupIndex++) {
                        for (DanceStyleConfigEntity entity : danceStyleConfigs.get(groupIndex).getStyleVOList()) {
                            String fileName = MediaFileUtils.getFileName(entity.url);
                            File localFile = new File(danceResDir, fileName);
                            // The local copy is looked up by the URL's file name. For example, a
                            // url ending in a.mp4 maps to download_resources/a.mp4, and if that
                            // file passes the minimum-size check the entity's url is replaced with
                            // the local path. Otherwise a remote url is kept as is and only a log
                            // line is written.
                            if (FileSizeUtils.isFileAboveMinSize(localFile.getPath())) {
                                entity.url = localFile.getPath();
                            } else if (entity.url.startsWith("https") || entity.url.startsWith("http")) {
                                if (FileSizeUtils.instance == null) {
                                    FileSizeUtils.instance = new FileSizeUtils();
                                }
                                MediaFileUtils.getFileName(entity.url);
                                AppLog.log("fileQueue_非VIP用户不进行缓存资源文件");
                            }
                        }
                    }
                    // Marks the first style of the first group as chosen and makes it the current
                    // selection; this needs at least one group that has one style.
                    danceStyleConfigs.get(0).getStyleVOList().get(0).choseState = true;
                    selectedStyle = danceStyleConfigs.get(0).getStyleVOList().get(0);
                    adapter.appendItems(danceStyleConfigs);
                    // Intent data is read only after the configs exist, because the new-picture
                    // branch of loadIntentData indexes danceStyleConfigs.
                    loadIntentData();
                } else {
                    String resultMessage = danceStyleConfigEntity.getMsg().toString();
                    if (!TextUtils.isEmpty(resultMessage)) {
                        Toast.makeText(CalleDorMakeActivity.this, resultMessage, Toast.LENGTH_SHORT).show();
                    }
                    UserManage.reportRequestError("danceStyleConfig", resultMessage, "&code=" + code);
                }
            }
        });
        // Hides the loading state shown by compressAndUpload. An empty reply is treated as a
        // network failure.
        calleDorViewModel.stringResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                hideLoading();
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(CalleDorMakeActivity.this, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                JsonObjectWrapper jsonObject = JsonParser.parse(s);
                Integer code = jsonObject.getInteger("code");
                // On success, user info is refreshed and the stored make count goes up by one; for
                // example, 2 becomes 3.
                if (code.intValue() == 1) {
                    presenter.fetchUserInfo(null);
                    int currentPictureNum = PrefsUtils.getPrefs().getInt("pic_dance_make_num", 0);
                    currentPictureNum += 1;
                    PrefsUtils.setPicDanceMakeNum(currentPictureNum);

                    String taskId = jsonObject.getString("result");
                    // Opens a greenDAO session over the writable database only when none exists
                    // yet, then reuses it.
                    if (DbMigrationHelper.session == null) {
                        DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                                android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                    }
                    AbstractDao recordDao = DbMigrationHelper.session.picDanceRecordEntityDao;
                    PicDanceRecordEntity recordEntity = new PicDanceRecordEntity();
                    recordEntity.taskId = taskId;
                    recordEntity.localImgPath = picturePath;
                    // Saves a record that links the server's task id to the local image path.
                    recordDao.insert(recordEntity);

                    // Prefers the picker's original filePath over picturePath, which holds the
                    // restored path. The JSON is written with commit, which writes synchronously,
                    // so the value is stored before openCalleDor routes away.
                    CropOriginalBean originalBean = new CropOriginalBean(taskId, localPictureResult != null ? localPictureResult.filePath : picturePath);
                    String db_content = JsonParser.toJson(originalBean);
                    SharedPreferences sp = PrefsUtils.getPrefs();
                    sp.edit().putString("ai_pic_dance_source_pic_path", db_content).commit();
                    openCalleDor();
                } else {
                    String resultMessage = jsonObject.getString("msg");
                    if (!TextUtils.isEmpty(resultMessage)) {
                        // Only this exact server message opens the making-remind popup; any other
                        // message becomes a toast. The popup is created once and reused.
                        if (resultMessage.equals("有跳舞的视频在运行或排队中,请稍后重试")) {
                            if (popPicDanceMakingRemind == null) {
                                popPicDanceMakingRemind = new PopPicDanceMakingRemind(CalleDorMakeActivity.this);
                            }
                            popPicDanceMakingRemind.listener = CalleDorMakeActivity.this;
                            popPicDanceMakingRemind.showPopupWindow();
                        } else {
                            Toast.makeText(CalleDorMakeActivity.this, resultMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Upload failures are reported under the same "danceStyleConfig" tag as config
                    // failures.
                    UserManage.reportRequestError("danceStyleConfig", resultMessage, "&code=" + code);
                }
            }
        });

        // Request the dance style configuration
        CalleDorViewModel viewModel = calleDorViewModel;
        // Sets the loading flag before the request; the reply is handled by a CalleDorViewModel$1
        // built on this view model.
        viewModel.loading.setValue(Boolean.TRUE);
        AppContextHolder.getCurrentActivity();
        // Encrypted parameters from AttributionManager are posted as the form fields appCode and
        // param.
        String params = AttributionManager.getEncryptedParams();
        FormBody body = new FormBody.Builder().add("appCode", "YOUR_APP_CODE").add("param", params).build();
        DataService.postEnqueue("https://app.example".concat("/papp/dancedristyleconfig"), body,
                new CalleDorViewModel$1(viewModel));
    }

    /**
     * Recycles the current bitmap, releases the adapter's videos and empties its items.
     */
    @Override
    public final void releaseResources() {
        if (pictureBitmap != null)
            pictureBitmap.recycle();
        if (adapter != null) {
            adapter.releaseVideos();
            adapter.items.clear();
            adapter.notifyDataChanged();
        }
    }

    /**
     * Routes by the AI_PIC_DANCE feature id through CustomerServiceHelper; called after a
     * successful upload has been recorded.
     */
    @Override
    public final void openCalleDor() {
        CustomerServiceHelper.getInstance().route(AiFeature.AI_PIC_DANCE.id);
    }


    /**
     * Copies the binding's views into fields and makes this activity the click handler for five of
     * them, which onClick tells apart by identity. Both launchers are registered here because
     * AndroidX requires registerForActivityResult to be called before the activity is started.
     */
    @Override
    public final void initData() {
        new Handler(Looper.getMainLooper());
        CountManager.getInstance();

        topBarView = binding.aiTopBar;
        linearAddPicture = binding.linearAddPicture;
        imgPicClose = binding.imgPicClose;
        imgPicture = binding.imgPicture;
        groupPicture = binding.groupPicture;
        tvClickBorn = binding.tvClickBorn;
        recyclerViewSame = binding.recyclerViewSame;
        pointsView = binding.aiPoints;
        viewDisableClick = binding.viewDisableClick;
        linearAddPicture.setOnClickListener(this);
        imgPicClose.setOnClickListener(this);
        imgPicture.setOnClickListener(this);
        tvClickBorn.setOnClickListener(this);
        viewDisableClick.setOnClickListener(this);
        topBarView.funcId = AiFeature.AI_PIC_DANCE.id;

        PickImageContract pickImageContract = new PickImageContract();
        pickPictureLauncher = registerForActivityResult(pickImageContract, new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o) {
                ActivityResult activityResult = (ActivityResult) o;
                Intent intent = activityResult.getData();
                AppLog.log("dev CalleDorMakeActivity_onActivityResult");
                // -1 is Activity.RESULT_OK, so a cancelled pick changes nothing.
                if (activityResult.getResultCode() == -1) {
                    AppLog.log("dev CalleDorMakeActivity_RESULT_OK");
                    if (intent == null) {
                        Toast.makeText(CalleDorMakeActivity.this, "无法获取图片路径", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // picturePath becomes the result's restore file path, while the result itself
                    // keeps its original filePath.
                    localPictureResult = (LocalPictureVideoResult) intent.getParcelableExtra("KEY_BUNDLE_DATA");
                    if (localPictureResult != null) {
                        picturePath = localPictureResult.getRestoreFilePath();
                        showPicture(picturePath);
                    } else {
                        AppLog.log("dev CalleDorMakeActivity_localPictureVideoResult_null");
                    }
                }
            }
        });

        PickImageContract pickDanceStyleContract = new PickImageContract();
        // Returns a chosen style as a serializable extra. DanceStyleGroupAdapter.pendingScroll is
        // raised before the adapter selects that style.
        DanceStyleLauncher = registerForActivityResult(pickDanceStyleContract, new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o) {
                ActivityResult activityResult = (ActivityResult) o;
                Intent intent = activityResult.getData();
                if (activityResult.getResultCode() == -1) {
                    if (intent != null) {
                        DanceStyleConfigEntity selectedStyle = (DanceStyleConfigEntity) intent.getSerializableExtra("KEY_DANCE_STYLE_DATA");
                        if (selectedStyle != null) {
                            CalleDorMakeActivity.this.selectedStyle = selectedStyle;
                            DanceStyleGroupAdapter.pendingScroll = true;
                            adapter.selectStyle(selectedStyle);
                        }
                    }
                }

            }
        });

        // A missing network only produces a toast; setup continues.
        if (!AppInfo.isNetworkAvailable(CalleDorMakeActivity.this)) {
            Toast.makeText(CalleDorMakeActivity.this, "无法连接到网络", Toast.LENGTH_SHORT).show();
        }
        adapter = new DanceStyleGroupAdapter(this);
        recyclerViewSame.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter.listener = this;
        // With the item animator removed, refreshes such as notifyDataChanged run without item
        // change animations.
        recyclerViewSame.setItemAnimator(null);
        recyclerViewSame.setAdapter(adapter);
        // The points view shows the user's calleDorPoints only when the user is logged in;
        // otherwise it is hidden.
        if (!UserManage.isLoggedOut()) {
            binding.aiPoints.setPointsCount(UserManage.getUserBean().calleDorPoints);
            binding.aiPoints.setVisibility(View.VISIBLE);
        } else {
            binding.aiPoints.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to loading by path when the file cannot be decoded. Otherwise it sizes imgPicture
     * to containerUpload from the bitmap's dimensions and loads the bitmap. On every path it then
     * swaps the placeholder for the picture group and enables the buttons.
     */
    public final void showPicture(String filePath) {
        File file = new File(filePath);
        AppLog.info("文件是否存在 = " + file.exists());
        pictureBitmap = BitmapFactory.decodeFile(filePath);
        if (pictureBitmap != null) {
            int imageWidth = pictureBitmap.getWidth();
            int imageHeight = pictureBitmap.getHeight();
            AppLog.info("图片的宽度 = " + imageWidth);
            AppLog.info("图片的高度 = " + imageHeight);
        }
        if (pictureBitmap == null) {
            ImageLoadUtils.loadImageIfAlive(this, imgPicture, filePath);
        } else {
            ConstraintLayout containerView = binding.containerUpload;
            ImageLayoutUtils.fitImageToLayout(containerView, imgPicture, pictureBitmap);
            // If the bitmap was recycled in the meantime, the image is loaded from the path
            // instead.
            if (pictureBitmap.isRecycled()) {
                ImageLoadUtils.loadImageIfAlive(this, imgPicture, filePath);
            } else {
                ImageLoadUtils.loadImageIfAlive(this, imgPicture, pictureBitmap);
            }
        }
        linearAddPicture.setVisibility(View.GONE);
        groupPicture.setVisibility(View.VISIBLE);
        setButtonsEnabled(true);
    }

    /**
     * Needs popPreview to be set. The previewed style becomes both the adapter's selection and
     * selectedStyle.
     */
    @Override
    public final void onPlayClick() {
        popPreview.dismiss();
        adapter.selectStyle(previewStyle);
        selectedStyle = previewStyle;
    }

    /**
     * Re-decodes the picture from picturePath, scales it with scaleBitmapToMax and saves it to a
     * fixed file in the ai_pic_sing directory, which each run overwrites.
     */
    public final void compressAndUpload() {
        showLoading();
        pictureBitmap = BitmapFactory.decodeFile(picturePath);
        try {
            Bitmap resultBitmap = BitmapCompressUtils.scaleBitmapToMax(pictureBitmap);
            String filePath = MediaFileUtils.getTalreViaDir("ai_pic_sing").concat("/compressed_normal_pic.png");
            // Without a selection, the first style of the first adapter group is used.
            if (selectedStyle == null) {
                selectedStyle = adapter.items.get(0).getStyleVOList().get(0);
            }
            // The save runs asynchronously, and its result goes to an ActivityCallbackHub created
            // with 4 and this activity.
            MediaFileUtils.saveBitmapAsync(resultBitmap, new ActivityCallbackHub(4, this), filePath);
        } catch (Exception exception) {
            exception.printStackTrace();
            hideLoading();
            Toast.makeText(CalleDorMakeActivity.this, "图片压缩失败，请更换图片或稍后重试", Toast.LENGTH_SHORT).show();
            UserManage.logEventWithParam("goMakePicSing", "&msg=" + exception.getMessage());
        }

    }

    /**
     * When disabled, viewDisableClick is made visible so that its onClick branch handles the taps,
     * and the points text turns lighter.
     */
    public final void setButtonsEnabled(boolean enabled) {
        tvClickBorn.setEnabled(enabled);
        binding.bornContent.setEnabled(enabled);
        if (enabled) {
            viewDisableClick.setVisibility(View.GONE);
            pointsView.setPointsTextColor(getColor(R.color.color_333333));
        } else {
            viewDisableClick.setVisibility(View.VISIBLE);
            pointsView.setPointsTextColor(getColor(R.color.color_F6F6F6));
        }
    }

    /**
     * Builds the intent from the current activity in AppContextHolder and passes the feature id
     * under "fun_key".
     */
    @Override
    public final void openPicturePicker() {
        int funcId = AiFeature.AI_PIC_DANCE.id;
        Activity activity = AppContextHolder.getCurrentActivity();
        Intent intent = new Intent(activity, SelectPictureActivity.class);
        intent.putExtra("fun_key", funcId);
        pickPictureLauncher.launch(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == linearAddPicture) {
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }
            // While showPicGuide is set, the guide popup is shown with this activity as its
            // listener instead of opening the picker directly.
            if (UserManage.showPicGuide) {
                if (this.popChoicePicGuide == null) {
                    this.popChoicePicGuide = new PopChoicePicGuide(CalleDorMakeActivity.this);
                }
                this.popChoicePicGuide.listener = this;
                this.popChoicePicGuide.showPopupWindow();
            } else {
                openPicturePicker();
            }

        } else if (v == imgPicClose) {
            // Resets to the empty state: clears the path and warning, restores the add-picture
            // placeholder, recycles the bitmap and disables the buttons.
            picturePath = "";
            binding.tvIllegalRemind.setVisibility(View.GONE);
            imgPicture.setImageResource(0);
            linearAddPicture.setVisibility(View.VISIBLE);
            groupPicture.setVisibility(View.GONE);
            if (pictureBitmap != null) {
                pictureBitmap.recycle();
            }
            setButtonsEnabled(false);

        } else if (v == imgPicture) {
            // Tapping the picture opens CalleDorRestoreActivity through pickPictureLauncher, so
            // its result comes back through the same picker callback and replaces the picture. A
            // minimal result is built from picturePath when none exists.
            if (localPictureResult == null) {
                localPictureResult = new LocalPictureVideoResult();
                localPictureResult.filePath = picturePath;
            }
            Intent intent = new Intent(this, CalleDorRestoreActivity.class);
            intent.putExtra("KEY_BUNDLE_DATA", localPictureResult);
            pickPictureLauncher.launch(intent);

        } else if (v == tvClickBorn) {
            if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
                return;
            }

            Context context = new WeakReference<>(this).get();
            // Checks run in order: fast click, feature limit, then login. compressAndUpload runs
            // only when showUsePermIfNeeded returns false.
            if (FuncLimitUtils.isFuncLimitReached(AiFeature.AI_PIC_DANCE.id)) {
                return;
            }
            // Logged-out users are sent to login through the app host, which is cast to
            // IApplication.
            if (UserManage.isHuaweiLoggedOut()) {
                CustomerServiceHelper.AppHost routeHandler = CustomerServiceHelper.getInstance().appHost;
                Intent intent = new Intent();
                ((IApplication) routeHandler).startLoginActivity(this, intent);
            } else if (!FuncLimitUtils.showUsePermIfNeeded(new MakeInterceptCallback(this))) {
                compressAndUpload();
            }
        } else if (v == viewDisableClick) {
            // The overlay tap shows a toast only when no picture has been chosen.
            if (TextUtils.isEmpty(picturePath)) {
                Toast.makeText(this, "请先上传图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Takes a history entry from KEY_BUNDLE_DATA, using the typed getSerializableExtra on API 33
     * and above and a cast below that.
     */
    public final void loadIntentData() {
        if (!AppInfo.isNetworkAvailable(CalleDorMakeActivity.this)) {
            Toast.makeText(CalleDorMakeActivity.this, "无法连接到网络", Toast.LENGTH_SHORT).show();
        }

        Intent intent = getIntent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            historyEntity = intent.getSerializableExtra("KEY_BUNDLE_DATA", PicDanceHistoryEntity.class);
        } else {
            historyEntity = (PicDanceHistoryEntity) intent.getSerializableExtra("KEY_BUNDLE_DATA");
        }
        if (historyEntity == null) {
            String filePath = intent.getStringExtra("KEY_NEW_DATA");
            if (!TextUtils.isEmpty(filePath)) {
                picturePath = filePath;
                showPicture(filePath);

                // A new picture resets the selection to the first style of the first group, so
                // danceStyleConfigs must already be loaded.
                selectedStyle = danceStyleConfigs.get(0).getStyleVOList().get(0);
                adapter.selectStyle(selectedStyle);
            }
        } else {
            // History entries rebuild the picture path from their taskId.
            picturePath = MediaFileUtils.getPicSingPath(historyEntity.taskId);
            int styleId = historyEntity.style_id;
            showPicture(picturePath);
        }
    }

    /**
     * setIntent makes getIntent return the new intent. When configs are not loaded yet, the style
     * observer calls loadIntentData later.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (danceStyleConfigs != null)
            loadIntentData();
    }

    /**
     * Videos are released on every pause; the matching onResume rebinds the adapter so its items
     * refresh.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        if (adapter != null)
            adapter.releaseVideos();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume returns early because isPaused is still false.
        if (!isPaused)
            return;
        adapter.notifyDataChanged();
    }
}
