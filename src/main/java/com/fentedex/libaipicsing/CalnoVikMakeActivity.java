/*
 * Drives a screen where the user picks a photo and a song template, or a custom uploaded audio in
 * self mode, and then starts a generation task. Setup runs in two steps. initData binds the views,
 * click targets, the picture launcher and the two tabs. initView creates the view model, observes
 * the template-list and task-start results, and loads templates from an embedded JSON list when
 * offline or from a form POST when online. The shared fields picturePath, selectedItem and
 * isSelfMode feed updatePointsDisplay and setGenerateEnabled, which gate the generate button.
 * Template choice arrives from grid child clicks, the preview popup, or a history entry read from
 * the launching intent.
 */
package com.fentedex.libaipicsing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talrevia.ViewModelFactory;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.CropOriginalBean;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.entities.calnovik.CalnoVikSelfMode;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.pop.PopCornerVideoSamePreview;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.BitmapCompressUtils;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.baselib.widgets.AiBoxTopBarView;
import com.fentedex.libaipicsing.databinding.ActivityCalnoVikMakeBinding;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;
import com.fentedex.libaipicsing.entities.CalnoVikMkSameEntity;
import com.fentedex.libaipicsing.pop.PopCalnoVikGuide;
import com.fentedex.libaipicsing.pop.PopAudioIllegal;
import com.fentedex.libaipicsing.ui.CalnoVikRestoreActivity;
import com.fentedex.libaipicsing.viewModel.MakeSameListCallback;
import com.fentedex.libaipicsing.widgets.CalnoVikModePlayWidget;
import com.fentedex.libaipicsing.widgets.CalnoVikModeUploadWidget;
import com.fentedex.onetapaicameraplus.IApplication;

import app.calnovik.CalnoVikManager;
import app.feature.AiFeature;
import app.media.PersonalCenterNavAction;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;

import calnovik.history.MkSameAdapter;

import ui.videoresult.CalnoVikViewModel;

import json.GsonHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

import com.fentedex.baselib.mgr.AppContextHolder;

import contracts.PickImageContract;

import json.JsonParser;

/**
 * Acts as the callback target for the preview popup, for grid child clicks, for the guide popup
 * and for the upload widget's custom-mode points, so those widgets call back into this one class.
 */
public class CalnoVikMakeActivity extends BaseBindActivity<UserReporter> implements PopCornerVideoSamePreview.MakeSameListener, BaseViewHolder.OnItemChildLongClickListener, PopCalnoVikGuide.GuideListener, CalnoVikModeUploadWidget.CustomModePointCallback {

    /**
     * Position that becomes the selection whenever a template list is loaded or filtered, and the
     * index the adapter is reset to.
     */
    public static final int DEFAULT_INDEX = 0;

    public ActivityCalnoVikMakeBinding binding;
    public LinearLayout ll_add_picture;
    public ImageView imgClose;
    public ImageView imgSelectPicture;
    public RecyclerView recyclerViewSame;
    public Group group_picture;
    public AiBoxTopBarView topBar;
    public View viewDisableClick;
    public TextView tvBornButton;
    public AiBoxPointsView pointsView;
    /**
     * Path of the chosen photo. It is set to an empty string when the user removes the picture,
     * and TextUtils.isEmpty treats that the same as null when deciding whether generation is
     * allowed.
     */
    public String picturePath;
    public ActivityResultLauncher<Intent> pictureSelectLauncher;
    /**
     * Holds the bitmap decoded from picturePath; both the close button and releaseResources
     * recycle it.
     */
    public Bitmap bitmap;
    public CalnoVikViewModel viewModel;
    public PopCornerVideoSamePreview samePreviewPop;
    public MkSameAdapter sameAdapter;
    /**
     * The template the next task will use, whereas mPendingEntity is only the one shown in the
     * preview popup until the user confirms it.
     */
    public CalnoVikMkSameEntity selectedItem;
    public CalnoVikMkSameEntity mPendingEntity;
    public PopCalnoVikGuide popCalnoVikGuide;
    public TabLayout mTabLayout;
    public CalnoVikTabSelectedListener tabLayoutOnPageChangeListener;
    /**
     * The full template list as received; filterByType builds its subsets from this list rather
     * than from the adapter.
     */
    public List<CalnoVikMkSameEntity> singCardItems;
    public ArrayList<String> mTabNames;
    public CalnoVikHistoryItemEntity historyItem;
    public PopAudioIllegal audioIllegalPop;
    /**
     * True while the custom-upload mode is active; filterByType switches it back to false. When it
     * is true, generation also needs a saved self-mode record.
     */
    public boolean isSelfMode;
    /**
     * Kept so that tapping the picture reopens the restore screen with the same picker result.
     */
    public LocalPictureVideoResult pictureResult;

    /**
     * @return 返回Presenter实例
     */
    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    /**
     * @return View 返回内容视图
     */
    @Override
    public final View createContentView() {
        // The binding must exist here because initData reads its child views right after the
        // content view is created.
        binding = ActivityCalnoVikMakeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化数据（BaseBindActivity 先调 initData 再调 initView：视图先绑定，用到视图的数据部分在后）
     */
    @Override
    public final void initView() {
        viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(CalnoVikViewModel.class);
        // The value is a HttpResult in which code 1 means success; a null value is ignored.
        viewModel.makeSameResult.observe(this, o -> {
            HttpResult httpResult = (HttpResult) o;
            if (httpResult == null) {
                return;
            }
            if (httpResult.code == 1) {
                // The raw list goes to the adapter first, and filterByType(-1) below then narrows
                // what is shown to entries with a nonzero newType.
                singCardItems = (List<CalnoVikMkSameEntity>) httpResult.result;
                sameAdapter.appendItems(singCardItems);
                //检查当前选中项并更新UI
                selectedItem = singCardItems.get(DEFAULT_INDEX);
                CalnoVikMkSameEntity selectedEntity = selectedItem;
                int perPoints = 0;
                if (selectedEntity.duraion != 0) {
                    perPoints = selectedEntity.points / selectedEntity.duraion;
                }
                CalnoVikModeUploadWidget uploadWidget = binding.aiModeUpload;
                uploadWidget.pointsPerSecond = perPoints;
                // A previously saved custom mode is restored into the play widget, with its audio
                // prepared and its wave image shown, so the user sees their earlier upload again.
                if (UserManage.getPicSingSelfMode() != null) {
                    CalnoVikModePlayWidget playWidget = uploadWidget.playWidget;
                    CalnoVikSelfMode selfMode = UserManage.getPicSingSelfMode();
                    playWidget.prepareAudio(selfMode.audioPath);
                    playWidget.binding.imgAudioWave.setImageResource(selfMode.audioWave);
                }
                // History loading runs last so its selectEntityById works against the list the
                // adapter now holds.
                filterByType(-1);
                loadHistoryFromIntent();
            } else {
                // A failure without a message shows nothing.
                if (httpResult.msg != null) {
                    Toast.makeText(this, httpResult.msg, Toast.LENGTH_SHORT).show();
                    AppLog.log("获取同款接口返回 msg = " + httpResult.msg);
                }
            }
        });

        viewModel.startMakeTaskResult.observe(this, o -> {
            HttpResult httpResult = (HttpResult) o;
            // Ends the loading indicator that compressPicture turned on; a null result is treated
            // as a failed start.
            hideLoading();
            if (httpResult == null) {
                Toast.makeText(this, "任务开启失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            if (httpResult.code == 1) {
                if (isSelfMode) {
                    // The saved custom mode is consumed by a successful task, which lets onResume
                    // detect that it is gone and reset the upload widget.
                    UserManage.savePicSingSelfMode(null);
                }
                UserManage.recordBiometricCollect();
                //记录生成次数
                int makeNum = PrefsUtils.getPrefs().getInt("ai_pic_sing_make_num", 0) + 1;
                PrefsUtils.getPrefs().edit().putInt("ai_pic_sing_make_num", makeNum).commit();
                String taskId = (String) httpResult.result;
                String talreViaDirByType = MediaFileUtils.getTalreViaDir("ai_pic_sing");
                // The result is the task id, and the source photo is copied into the feature
                // directory as "pic_" + taskId + ".png".
                String fileName = "pic_" + taskId + ".png";
                MediaFileUtils.copyFile(picturePath, talreViaDirByType, fileName, null);

                //保存原图路径
                CropOriginalBean originalBean = new CropOriginalBean(taskId, picturePath);
                // Only the latest task's original picture path is kept, because each success
                // overwrites the same preference key with a JSON pair of task id and path.
                String originalBeanStr = JsonParser.toJson(originalBean);
                PrefsUtils.getPrefs().edit().putString("ai_pic_sing_source_pic_path", originalBeanStr).commit();

                CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_PIC_SING.id);
            } else {
                if (httpResult.msg != null) {

                    // Errors are classified by substrings of the message. A message with the
                    // sensitive-content marker plus the picture word shows a toast and the
                    // illegal-picture label; with the audio word it shows the audio popup, which
                    // is created once and reused. A message naming both does both.
                    if(httpResult.msg.contains("敏感内容")) {
                        if(httpResult.msg.contains("图片")) {//图片违规--显示图片违规提示并Toast提示对应文案
                            Toast.makeText(this, httpResult.msg, Toast.LENGTH_SHORT).show();
                            binding.tvIllegalRemind.setVisibility(View.VISIBLE);
                        }
                        if(httpResult.msg.contains("音频")) {//音频违规--弹窗提示
                            if(audioIllegalPop == null) {
                                audioIllegalPop = new PopAudioIllegal(this);
                            }
                            audioIllegalPop.showPopupWindow();
                        }
                    } else {
                        // Messages without the sensitive-content marker are only shown as a toast.
                        Toast.makeText(this, httpResult.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        sameAdapter = new MkSameAdapter(this);
        // Grid child clicks are routed to onItemChildLongClick below; the grid has three columns
        // and scrolls vertically.
        sameAdapter.itemChangeCallback = this;
        recyclerViewSame.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerViewSame.setAdapter(sameAdapter);

        // The offline branch fills the grid from a built-in list and returns early, so no request
        // is made and filterByType is not called, which would in any case return at once while
        // offline.
        if (!AppInfo.isNetworkAvailable(this)) {
            Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
            //改为使用本地配置数据
            CalnoVikManager.OnTaskListener taskListener = CalnoVikManager.taskListener;
            // Built-in list of 14 templates in which each entry's duraion equals its points.
            String jsonStr = "[{\n" +
                    "\t\"id\": 2,\n" +
                    "\t\"singName\": \"七月七日晴\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/七月七日晴.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/七月七日晴.mp4\",\n" +
                    "\t\"sort\": 1,\n" +
                    "\t\"duraion\": 10,\n" +
                    "\t\"points\": 10\n" +
                    "}, {\n" +
                    "\t\"id\": 3,\n" +
                    "\t\"singName\": \"啊吔表情舞\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/啊吔表情舞.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/啊吔表情舞.mp4\",\n" +
                    "\t\"sort\": 2,\n" +
                    "\t\"duraion\": 9,\n" +
                    "\t\"points\": 9\n" +
                    "}, {\n" +
                    "\t\"id\": 4,\n" +
                    "\t\"singName\": \"苹果香\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/苹果香.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/苹果香.mp4\",\n" +
                    "\t\"sort\": 3,\n" +
                    "\t\"duraion\": 18,\n" +
                    "\t\"points\": 18\n" +
                    "}, {\n" +
                    "\t\"id\": 8,\n" +
                    "\t\"singName\": \"你发财你必定发财\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/你发财你必定发财.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/你发财你必定发财.mp4\",\n" +
                    "\t\"sort\": 4,\n" +
                    "\t\"duraion\": 22,\n" +
                    "\t\"points\": 22\n" +
                    "}, {\n" +
                    "\t\"id\": 6,\n" +
                    "\t\"singName\": \"好烦做猫真的好难\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/好烦做猫真的好难.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/好烦做猫真的好难.mp4\",\n" +
                    "\t\"sort\": 5,\n" +
                    "\t\"duraion\": 13,\n" +
                    "\t\"points\": 13\n" +
                    "}, {\n" +
                    "\t\"id\": 9,\n" +
                    "\t\"singName\": \"你好运你必定好运\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/你好运你必定好运.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/你好运你必定好运.mp4\",\n" +
                    "\t\"sort\": 6,\n" +
                    "\t\"duraion\": 12,\n" +
                    "\t\"points\": 12\n" +
                    "}, {\n" +
                    "\t\"id\": 7,\n" +
                    "\t\"singName\": \"老天保佑金山银山全都有\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/老天保佑金山银山全都有.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/老天保佑金山银山全都有.mp4\",\n" +
                    "\t\"sort\": 7,\n" +
                    "\t\"duraion\": 14,\n" +
                    "\t\"points\": 14\n" +
                    "}, {\n" +
                    "\t\"id\": 5,\n" +
                    "\t\"singName\": \"卡车表情舞\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/卡车表情舞.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/卡车表情舞.mp4\",\n" +
                    "\t\"sort\": 8,\n" +
                    "\t\"duraion\": 8,\n" +
                    "\t\"points\": 8\n" +
                    "}, {\n" +
                    "\t\"id\": 10,\n" +
                    "\t\"singName\": \"苹果香DJ版\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/苹果香DJ版.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/苹果香DJ版.mp4\",\n" +
                    "\t\"sort\": 9,\n" +
                    "\t\"duraion\": 28,\n" +
                    "\t\"points\": 28\n" +
                    "}, {\n" +
                    "\t\"id\": 11,\n" +
                    "\t\"singName\": \"土鸡蛋\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/土鸡蛋.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/土鸡蛋.mp4\",\n" +
                    "\t\"sort\": 10,\n" +
                    "\t\"duraion\": 8,\n" +
                    "\t\"points\": 8\n" +
                    "}, {\n" +
                    "\t\"id\": 12,\n" +
                    "\t\"singName\": \"我们是寨子的明星\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/我们是寨子的明星.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/我们是寨子的明星.mp4\",\n" +
                    "\t\"sort\": 11,\n" +
                    "\t\"duraion\": 14,\n" +
                    "\t\"points\": 14\n" +
                    "}, {\n" +
                    "\t\"id\": 13,\n" +
                    "\t\"singName\": \"摇晃表情舞\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/摇晃表情舞.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/摇晃表情舞.mp4\",\n" +
                    "\t\"sort\": 12,\n" +
                    "\t\"duraion\": 7,\n" +
                    "\t\"points\": 7\n" +
                    "}, {\n" +
                    "\t\"id\": 14,\n" +
                    "\t\"singName\": \"最近好像流行小猫说唱\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/最近好像流行小猫说唱.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/最近好像流行小猫说唱.mp4\",\n" +
                    "\t\"sort\": 13,\n" +
                    "\t\"duraion\": 21,\n" +
                    "\t\"points\": 21\n" +
                    "}, {\n" +
                    "\t\"id\": 15,\n" +
                    "\t\"singName\": \"Dance Monkey\",\n" +
                    "\t\"singCover\": \"https://res.picsing.example/common/sing/show/DanceMonkey.jpg\",\n" +
                    "\t\"showUrl\": \"https://res.picsing.example/common/sing/show/DanceMonkey.mp4\",\n" +
                    "\t\"sort\": 14,\n" +
                    "\t\"duraion\": 13,\n" +
                    "\t\"points\": 13\n" +
                    "}]";
            GsonHelper gsonHelper = new GsonHelper();
            // TypeToken keeps the generic List type so Gson can build CalnoVikMkSameEntity
            // elements rather than plain maps.
            Type type = new TypeToken<List<CalnoVikMkSameEntity>>(){}.getType();
            singCardItems = (List<CalnoVikMkSameEntity>) gsonHelper.fromJson(jsonStr, type);
            sameAdapter.appendItems(singCardItems);
            // The first entry, id 2 with 10 points, becomes the default; selectEntityById(2) then
            // marks it in the adapter, sets the points to 10 and scrolls to it.
            selectedItem = singCardItems.get(DEFAULT_INDEX);
            updatePointsDisplay(selectedItem.points);
            int selectedId = selectedItem.id;
            selectEntityById(selectedId);
            // A history entry in the intent can replace this default with its own template.
            loadHistoryFromIntent();
            return;
        }
        CalnoVikViewModel sameListViewModel = viewModel;
        AppContextHolder.getCurrentActivity();
        // The request body carries the encrypted attribution parameters and an app code.
        // MakeSameListCallback receives the view model, and the list arrives through the
        // makeSameResult observer registered above.
        String param = AttributionManager.getEncryptedParams();
        FormBody.Builder builder = new FormBody.Builder();
        FormBody body = builder.add("param", param).add("appCode", "YOUR_APP_CODE").build();
        DataService.Companion.postEnqueue("https://api.picsing.example/papp/singstyleconfig", body,
                new MakeSameListCallback(sameListViewModel));
    }

    @Override
    public final void releaseResources() {
        // Nothing is allocated when no picture was decoded.
        if (bitmap == null) {
            return;
        }
        bitmap.recycle();
    }

    /**
     * 初始化View（先于数据部分运行）
     */
    @Override
    public final void initData() {
        new Handler(Looper.getMainLooper());
        CountManager.getInstance();
        // Views are cached into fields before listeners are attached; onClick compares against
        // these same references.
        topBar = binding.aiTopBar;
        ll_add_picture = binding.linearAddPicture;
        imgClose = binding.imgPicClose;
        imgSelectPicture = binding.imgPicture;
        group_picture = binding.groupPicture;
        mTabLayout = binding.tabLayout;
        recyclerViewSame = binding.recyclerViewSame;
        tvBornButton = binding.tvClickBorn;
        pointsView = binding.aiPoints;
        viewDisableClick = binding.viewDisableClick;

        // Registers this activity to receive the upload widget's custom-mode point callback.
        binding.aiModeUpload.setOnCustomModePointCallback(this);

        // All five views go to onClick, which tells them apart by identity.
        ll_add_picture.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imgSelectPicture.setOnClickListener(this);
        tvBornButton.setOnClickListener(this);
        viewDisableClick.setOnClickListener(this);

        topBar.funcId = AiFeature.AI_PIC_SING.id;

        PickImageContract pickImageContract = new PickImageContract();
        // One launcher serves both SelectPictureActivity and CalnoVikRestoreActivity, and both
        // results are handled alike. It is registered during setup because the Activity Result API
        // requires registration before the activity is started. A cancelled result is ignored
        // silently, while a successful result without data shows a toast.
        pictureSelectLauncher = registerForActivityResult(pickImageContract, o -> {
            ActivityResult result = o;
            Intent dataIntent = result.getData();
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            if (dataIntent == null) {
                Toast.makeText(this, "无法获取图片路径", Toast.LENGTH_SHORT).show();
                return;
            }

            // The restored file path from the picker result becomes picturePath and is displayed
            // immediately.
            pictureResult = dataIntent.getParcelableExtra("KEY_BUNDLE_DATA");
            if (pictureResult != null) {
                picturePath = pictureResult.getRestoreFilePath();
                loadPicture(picturePath);
            }
        });

        if (!AppInfo.isNetworkAvailable(this)) {
            Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
        }
        // Index 0 is the full template list and index 1 the upload mode, and loadHistoryFromIntent
        // relies on that order when it selects tab 0.
        mTabNames = new ArrayList<>();
        mTabNames.add("全部模版");
        mTabNames.add("上传模版+");
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < mTabNames.size(); i++) {
            String tabName = mTabNames.get(i);
            View tabView = inflater.inflate(R.layout.layout_pic_sing_tab_mode, mTabLayout, false);
            ((TextView) tabView.findViewById(R.id.tv_tab_name)).setText(tabName);
            TabLayout tabLayout = mTabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
        tabLayoutOnPageChangeListener = new CalnoVikTabSelectedListener(this);
        mTabLayout.addOnTabSelectedListener(tabLayoutOnPageChangeListener);
        // TabLayout selects the first tab as it is added, which happens before the listener is
        // attached, so the listener is invoked by hand for tab 0.
        tabLayoutOnPageChangeListener.onTabSelected(mTabLayout.getTabAt(0));
    }

    public final void loadPicture(String filePath) {
        // Whether the file exists is only logged; decoding is attempted either way.
        boolean exists = new File(filePath).exists();
        AppLog.info("文件是否存在 = " + exists);
        // If decoding fails, the image loader is given the path instead. Otherwise the container
        // is fitted to the bitmap's size, and the loader gets the bitmap, or the path if the
        // bitmap has been recycled by then.
        bitmap = BitmapFactory.decodeFile(filePath);
        if(bitmap == null) {
            ImageLoadUtils.loadImageIfAlive(this, imgSelectPicture, filePath);
        } else {
            ImageLayoutUtils.fitImageToLayout(binding.containerUpload, imgSelectPicture, bitmap);
            if(bitmap.isRecycled()) {
                ImageLoadUtils.loadImageIfAlive(this, imgSelectPicture, filePath);
            } else {
                ImageLoadUtils.loadImageIfAlive(this, imgSelectPicture, bitmap);
            }
        }
        ll_add_picture.setVisibility(View.GONE);
        group_picture.setVisibility(View.VISIBLE);
        // Outside self mode, any loaded picture enables generation. In self mode a saved self-mode
        // record is also required.
        if(isSelfMode) {//自定义模式下，需要判断声音图是否为空，才可生成
            CalnoVikSelfMode picSingSelfMode = UserManage.getPicSingSelfMode();
            boolean enabled = picSingSelfMode != null;
            setGenerateEnabled(enabled);
        } else {
            setGenerateEnabled(true);
        }
    }

    @Override
    public final void onPlayClick() {
        // Commits the entity that onItemChildLongClick stored in mPendingEntity before showing the
        // popup: the adapter selection, the points display and selectedItem all switch to it.
        samePreviewPop.dismiss();
        sameAdapter.selectById(mPendingEntity.id);
        updatePointsDisplay(mPendingEntity.points);
        selectedItem = mPendingEntity;
    }

    public final void compressPicture() {
        // The loading indicator is not hidden on the success path here; the startMakeTaskResult
        // observer hides it.
        showLoading();
        // The photo is decoded again from picturePath, scaled down and written as a PNG under a
        // fixed name in the feature directory, so each run overwrites the previous compressed
        // file.
        bitmap = BitmapFactory.decodeFile(picturePath);
        try {
            Bitmap compressedBitmap = BitmapCompressUtils.scaleBitmapToMax(bitmap);

            String talreViaDirByType = MediaFileUtils.getTalreViaDir("ai_pic_sing");
            String compressedPath = talreViaDirByType + "/compressed_normal_pic.png";
            PersonalCenterNavAction saveAction = new PersonalCenterNavAction(this);
            MediaFileUtils.saveBitmapAsPng(compressedBitmap, saveAction, compressedPath);

        } catch (Exception e) {
            e.printStackTrace();
            String content = "图片压缩失败，请更换图片或稍后重试";
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
            String msgContent = "&msg=" + e.getMessage();
            UserManage.reportError("goMakePicSing", msgContent);
            hideLoading();
        }
    }

    public final void setGenerateEnabled(boolean enable) {
        // When disabled, the overlay view becomes visible and takes taps, so onClick can explain
        // why nothing happens. The points text is also greyed out.
        tvBornButton.setEnabled(enable);
        binding.bornContent.setEnabled(enable);
        if(enable) {
            viewDisableClick.setVisibility(View.GONE);
            pointsView.setPointsTextColor(getColor(R.color.color_333333));
        } else {
            viewDisableClick.setVisibility(View.VISIBLE);
            pointsView.setPointsTextColor(getColor(R.color.color_F6F6F6));
        }
    }

    public final void loadHistoryFromIntent() {
        if (!AppInfo.isNetworkAvailable(this)) {
            Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
        }
        // From API 33 (TIRAMISU) the typed getSerializableExtra overload is used; older releases
        // use the untyped call and a cast. The key matches the one the picker result uses, but
        // here it is read from the launching intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            historyItem = getIntent().getSerializableExtra("KEY_BUNDLE_DATA", CalnoVikHistoryItemEntity.class);
        } else {
            historyItem = (CalnoVikHistoryItemEntity) getIntent().getSerializableExtra("KEY_BUNDLE_DATA");
        }
        // Without a history entry, the current picture and selection are left unchanged.
        if (historyItem == null) {
            return;
        }
        String taskId = historyItem.taskId;
        boolean isWelnoTiaFunc = historyItem.getIsWelnoTiaFuncId();
        String picSingPath = MediaFileUtils.getPicSingPath(taskId);
        // History entries of the WelnoTia kind use their stored videoPath; others derive the path
        // from the task id.
        if (isWelnoTiaFunc) {
            picSingPath = historyItem.videoPath;
        }
        int singId = historyItem.singId;
        // A positive singId moves the tab bar back to the full-list tab before the template is
        // selected.
        if (singId > 0) {
            int position = 0;
            TabLayout.Tab tab = mTabLayout.getTabAt(position);
            mTabLayout.selectTab(tab);
        }
        picturePath = picSingPath;
        loadPicture(picSingPath);
        // A singId of 0 leaves selectedItem null unless the adapter happens to hold an entity with
        // id 0.
        selectEntityById(singId);
    }

    public final void updatePointsDisplay(int points) {
        // The button is enabled only when a picture is set, and in self mode only if a saved
        // self-mode record also exists. The points count is shown only to VIP users and hidden
        // otherwise. For example, a non-VIP user with a picture gets an enabled button and no
        // points view, while a VIP user with 14 points sees 14.
        boolean vip = UserManage.isVip();
        if(isSelfMode) {
            CalnoVikSelfMode picSingSelfMode = UserManage.getPicSingSelfMode();
            if(picSingSelfMode == null) {
                setGenerateEnabled(false);
            } else {
                boolean selectPicture = !TextUtils.isEmpty(picturePath);
                setGenerateEnabled(selectPicture);
            }
        } else {
            boolean selectPicture = !TextUtils.isEmpty(picturePath);
            setGenerateEnabled(selectPicture);
        }
        if(vip) {
            pointsView.setVisibility(View.VISIBLE);
            pointsView.setPointsCount(points);
        } else {
            pointsView.setVisibility(View.GONE);
        }
    }

    public final void selectEntityById(int id) {
        // selectById returns the matching entity or null. For a nonzero id with no match, the
        // first adapter item is used instead; for id 0, the method stops with selectedItem left
        // null.
        selectedItem = sameAdapter.selectById(id);
        if (selectedItem == null) {
            if (id == 0) {
                return;
            }
            selectedItem = (CalnoVikMkSameEntity) sameAdapter.items.get(0);
        }
        int points = selectedItem.points;
        // The same truncating division as in the list observer, e.g. points 14 over duraion 14
        // gives 1. As there, the duration is checked for zero.
        int perPoints = selectedItem.duraion != 0 ? selectedItem.points/selectedItem.duraion : 0;
        // The count is set directly and then again inside updatePointsDisplay, which may also hide
        // the view for non-VIP users.
        pointsView.setPointsCount(points);
        updatePointsDisplay(points);
        // Scrolling is posted so it runs after the adapter has redrawn with the new selectedIndex.
        recyclerViewSame.post(() -> recyclerViewSame.scrollToPosition(sameAdapter.selectedIndex));
    }

    /**
     * @param typeId -1 表示全部类型除可DIY之外
     */
    public final void filterByType(int typeId) {
        // Filtering is skipped while offline or before any list has arrived.
        if (AppInfo.isNetworkUnavailable(this)) {
            return;
        }
        if(singCardItems == null) {
            return;
        }
        ArrayList<CalnoVikMkSameEntity> entities = new ArrayList<>();
        // Example: entries with newType 0, 1 and 2 give the last two for -1, and only the newType
        // 2 entry for typeId 2.
        if (typeId == -1) {
            for (int i = 0; i < singCardItems.size(); i++) {
                CalnoVikMkSameEntity entity = singCardItems.get(i);
                if (entity.newType != 0) {
                    entities.add(entity);
                }
            }
        } else {
            for (int i = 0; i < singCardItems.size(); i++) {
                CalnoVikMkSameEntity entity = singCardItems.get(i);
                if (entity.newType == typeId) {
                    entities.add(entity);
                }
            }
        }
        sameAdapter.appendItems(entities);
        // Filtering also leaves the custom-upload mode: the upload module is hidden, the grid is
        // shown and the app bar is expanded.
        isSelfMode = false;
        binding.containerUploadModule.setVisibility(View.GONE);
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        recyclerViewSame.scrollTo(0,0);
        binding.appBarLayout.setExpanded(true, true);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.collapseLayout.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
        binding.collapseLayout.setLayoutParams(layoutParams);//重置属性，不然不能滑动
        CalnoVikModeUploadWidget uploadWidget = binding.aiModeUpload;
        // The upload widget reset is posted on its play widget so it runs on a later main-thread
        // pass.
        uploadWidget.playWidget.post(uploadWidget::resetView);
        // The adapter is redrawn only when its selection actually moves back to the first
        // position.
        if (sameAdapter.selectedIndex != DEFAULT_INDEX) {
            sameAdapter.selectedIndex = DEFAULT_INDEX;
            sameAdapter.notifyDataChanged();
        }
        // The first filtered entry becomes the selection, and its points refresh the button state
        // and the points view.
        selectedItem = entities.get(DEFAULT_INDEX);
        updatePointsDisplay(selectedItem.points);
    }

    @Override
    public final void onItemChildLongClick(BaseViewHolder baseViewHolder, View view, Object item, int position) {
        CalnoVikMkSameEntity entity = (CalnoVikMkSameEntity) item;
        // Which child was tapped decides the action: the mask opens a video preview, and the check
        // area selects the template directly.
        View viewMask = baseViewHolder.findView(R.id.view_mask);
        View viewClickCheck = baseViewHolder.findView(R.id.view_click_check);
        if (view == viewMask) {
            // The popup is created once and reused.
            if (samePreviewPop == null) {
                samePreviewPop = new PopCornerVideoSamePreview(this);
            }
            PopCornerVideoSamePreview preview = samePreviewPop;
            //预览区域按3:4显示
            ViewGroup.LayoutParams layoutParams = preview.dataCard.getLayoutParams();
            // The card height is set to 4/3 of its width, so a width of 300 gives 400.
            layoutParams.height = (int) (layoutParams.width / 3.0F * 4.0F);
            preview.dataCard.setLayoutParams(layoutParams);
            samePreviewPop.audioToggle.setVisibility(View.VISIBLE);
            samePreviewPop.setupVideo(entity.singCover, entity.showUrl);
            samePreviewPop.makeSameListener = this;
            samePreviewPop.showPopupWindow();
            // Stored so onPlayClick can commit this entity if the user confirms in the preview.
            mPendingEntity = entity;
        } else if (view == viewClickCheck) {
            // The adapter is redrawn only when the tapped position differs from the current
            // selection.
            if (sameAdapter.selectedIndex != position) {
                sameAdapter.selectedIndex = position;
                sameAdapter.notifyDataChanged();
            }
            selectedItem = entity;
            updatePointsDisplay(entity.points);
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; the branches below then compare the view against
        // the cached fields.
        super.onClick(view);
        if (view == ll_add_picture) {
            if (!AppInfo.isNetworkAvailable(this)) {
                Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            }
            // The guide is skipped only when the last use fell on today's calendar day, compared
            // by year and day of year in the device time zone, and the user has turned off the
            // guide reminder. A last use yesterday shows the guide even with the reminder turned
            // off.
            long lastUseTimeMillis = UserManage.getUserBean().lastUseTimeMillis;
            Calendar todayCal = Calendar.getInstance();
            Calendar lastUseCal = Calendar.getInstance();
            lastUseCal.setTimeInMillis(lastUseTimeMillis);
            boolean lastLoginIsToday = todayCal.get(Calendar.YEAR) == lastUseCal.get(Calendar.YEAR)
                    && todayCal.get(Calendar.DAY_OF_YEAR) == lastUseCal.get(Calendar.DAY_OF_YEAR);
            boolean hideDialog = lastLoginIsToday && UserManage.getUserBean().isNotRemindAiPsGuide;
            if(hideDialog) {
                int functionId = AiFeature.AI_PIC_SING.id;
                // The picture picker is opened with the feature id in "fun_key", using the current
                // activity from AppContextHolder as the intent's context, and its result returns
                // through pictureSelectLauncher.
                Activity activity = AppContextHolder.getCurrentActivity();
                Intent intent = new Intent(activity, SelectPictureActivity.class);
                intent.putExtra("fun_key", functionId);
                pictureSelectLauncher.launch(intent);
            } else {
                //使用方式指南
                if(popCalnoVikGuide == null) {
                    popCalnoVikGuide = new PopCalnoVikGuide(CalnoVikMakeActivity.this);
                }
                popCalnoVikGuide.guideListener = this;
                popCalnoVikGuide.showPopupWindow();
            }
        } else if (view == imgClose) {
            // Removing the picture resets the path, hides the illegal-picture label, shows the add
            // placeholder, recycles the bitmap and disables generation.
            picturePath = "";
            binding.tvIllegalRemind.setVisibility(View.GONE);
            imgSelectPicture.setImageResource(0);
            ll_add_picture.setVisibility(View.VISIBLE);
            group_picture.setVisibility(View.GONE);
            if (bitmap != null) {
                bitmap.recycle();
            }
            setGenerateEnabled(false);
        } else if (view == imgSelectPicture) {
            // A picture loaded from history has no picker result, so one is built from
            // picturePath. The restore screen's result comes back through the same launcher and
            // reloads the picture.
            if(pictureResult == null) {
                pictureResult = new LocalPictureVideoResult();
                pictureResult.filePath = picturePath;
                pictureResult.isNotAddBlackStroke = true;
            }
            Intent intent = new Intent(this, CalnoVikRestoreActivity.class);
            intent.putExtra("KEY_BUNDLE_DATA", pictureResult);
            pictureSelectLauncher.launch(intent);
        } else if (view == tvBornButton) {
            boolean isAgainMake = historyItem != null && historyItem.getIsWelnoTiaFuncId();
            if (!AppInfo.isNetworkAvailable(this)) {
                Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            }
            Context context = new WeakReference<Context>(this).get();
            // When the feature limit is reached, this branch does nothing further.
            boolean isFuncLimitReached = FuncLimitUtils.isFuncLimitReached(AiFeature.AI_PIC_SING.id);
            if (!isFuncLimitReached) {
                boolean isHuaweiLoggedOut = UserManage.isHuaweiLoggedOut();
                // A logged-out user is sent to login through the application host, which is cast
                // to IApplication.
                if(isHuaweiLoggedOut) {
                    CustomerServiceHelper parameterHelper = CustomerServiceHelper.getInstance();
                    IApplication application = (IApplication) parameterHelper.appHost;
                    Intent intent = new Intent();
                    application.startLoginActivity(this, intent);
                } else {
                    CalnoVikMakePermListener permListener = new CalnoVikMakePermListener(this);
                    // Compression starts right away only when showUsePermIfNeeded returns false;
                    // on a true return this method stops, with the permission listener already
                    // handed over.
                    boolean permWindowNotShow = FuncLimitUtils.showUsePermIfNeeded(permListener);
                    if(!permWindowNotShow) {
                        compressPicture();
                    }
                }

            }
        } else if (view == viewDisableClick) {
            // The overlay only receives taps while generation is disabled. It gives a hint only
            // when no picture is set, so a disabled state caused by missing self-mode audio stays
            // silent.
            boolean isSelectPicture = !TextUtils.isEmpty(picturePath);
            if (!isSelectPicture) {
                Toast.makeText(this, "请先上传图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that loadHistoryFromIntent reads the new intent's history entry
        // instead of the original one.
        setIntent(intent);
        loadHistoryFromIntent();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the custom audio from playing while the screen is in the background.
        binding.aiModeUpload.playWidget.pausePlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
        CalnoVikSelfMode picSingSelfMode = UserManage.getPicSingSelfMode();
        // If the saved custom mode disappeared while the screen was away, for example consumed by
        // a successful task, self mode is reset to an empty upload widget, a disabled button and 0
        // points.
        if(isSelfMode && picSingSelfMode == null) {
            binding.aiModeUpload.resetView();
            setGenerateEnabled(false);
            updatePointsDisplay(0);
        }
    }
}
