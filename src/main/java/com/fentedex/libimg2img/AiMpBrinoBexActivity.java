/*
 * Runs a screen where the user picks a picture, describes a change and submits a redraw task, and
 * lists past tasks in a scrollable history with a multi-select delete mode. createContentView
 * builds the binding first. initData then wires views, view models and observers and loads the
 * history. initView then opens the edit area when the intent brings an image path. Requests go out
 * through AiMpBrinoBexTaskViewModel and DataService, and LiveData observers built with this
 * activity receive the history, start, query, delete and audit results. historyAdapter's items,
 * checkedStates and selectMode are shared state that click handlers, the back handler and
 * toggleSelectMode all read and change.
 */
package com.fentedex.libimg2img;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talrevia.ImageAuditor;
import talrevia.ViewModelFactory;

import app.feature.AiFeature;
import app.imagecheck.DrawHistoryAdapter;
import app.media.SwitchRunnable;
import app.picture.callback.MediaSelectedListener;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopHistoryOnContextTool;
import com.fentedex.baselib.presenters.AliOssWarnCheckPresenter$3;
import com.fentedex.baselib.presenters.CachedMapPresenter;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.baselib.widgets.AiMpClipCornerImageView;
import com.fentedex.libimg2img.entities.AiMpBrinoBexHistoryEntity;
import com.fentedex.libimg2img.entities.HistoryEntity;
import com.fentedex.libimg2img.pop.PopPictureDetails;
import com.fentedex.libimg2img.ui.AiMpDrawImgDetailActivity;
import com.fentedex.libimg2img.vm.AiMpBrinoBexTaskViewModel;
import com.fentedex.libimg2img.vm.BrinoBexHistoryCallback;

import brinobex.databinding.BrinoBexBinding;

import brinobex.callback.DeleteRecordConfirm;
import brinobex.callback.DeleteRecordObserver;
import brinobex.callback.DrawStatusHandler;
import brinobex.callback.HistoryLoadObserver;
import brinobex.callback.HistoryScrollListener;
import brinobex.callback.RetryTaskObserver;
import brinobex.callback.ServiceCheckObserver;
import brinobex.callback.TaskQueryObserver;

import views.ViewFinder;

import contracts.PickImageContract;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

public class AiMpBrinoBexActivity extends BaseBindActivity<UserReporter> implements MediaSelectedListener, BaseViewHolder.OnItemChildLongClickListener, BaseViewHolder.ViewTypeListener<HistoryEntity> {
    public static final int NO_VALUE = 0;
    public Handler mainHandler;
    public boolean pendingUpload;
    public BrinoBexBinding binding;
    /**
     * Read when select mode is left: if true and the list is empty at that moment, the history is
     * loaded again.
     */
    public boolean needsReload;
    public Group uploadGroup;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public ImageAuditor commonViewModel;
    /**
     * Holds the image url passed to showEditMode, which is also loaded into uploadedImage.
     */
    public String pendingDescription;
    public ImageView editButton;
    public ImageView removeUploadButton;
    public CountManager statTracker;
    public DrawHistoryAdapter historyAdapter;
    public PopHistoryOnContextTool contextPopup;
    /**
     * Record whose retry button was tapped most recently; it is assigned before startBrinoBexTask
     * is called with its description and image.
     */
    public HistoryEntity retryEntity;
    /**
     * Set from the last submitted task: true when it restarted the record in retryEntity.
     */
    public boolean isRetryTask;
    public RecyclerView historyRecycler;
    public EditText descriptionInput;
    public TextView uploadPicButton;
    public ImageView backView;
    public AiBoxPointsView pointsView;
    /**
     * Launches the detail screen through PickImageContract; the callback registered in initData
     * handles the result codes it returns.
     */
    public ActivityResultLauncher resultLauncher;
    public LinearLayout sendLayout;
    public TextView selectAllButton;
    public TextView deleteButton;
    public ImageView uploadedImage;
    public AiMpBrinoBexTaskViewModel taskViewModel;

    @Override
    public final void initView() {
        // Uses statTracker and view fields that initData sets, so initData must already have run.
        // A non-empty KEY_BUNDLE_DATA path counts as funnel step 2 and opens the edit area with
        // that image.
        Intent intent = getIntent();
        String pathAnswer = intent.getStringExtra("KEY_BUNDLE_DATA");
        if (!TextUtils.isEmpty(pathAnswer)) {
            if (UserManage.isVip()) {
                statTracker.reportFunnelEvent(2, CountManager.brinoBexImgFunnelId);
            } else {
                statTracker.reportFunnelEvent(2, CountManager.FUNNEL_ID_2002);
            }
            showEditMode(pathAnswer);
        }
    }

    @Override
    public final void initData() {
        // Setup runs in a fixed order: funnel step 1, view fields from binding, click listeners,
        // adapter and layout manager, view models and observers, the first history load, the
        // result launcher, back handling and keyboard detection.
        mainHandler = new Handler(Looper.getMainLooper());
        statTracker = CountManager.getInstance();
        if (UserManage.isVip()) {
            statTracker.reportFunnelEvent(1, CountManager.brinoBexImgFunnelId);
        } else {
            statTracker.reportFunnelEvent(1, CountManager.FUNNEL_ID_2002);
        }
        backView = binding.backView;
        editButton = binding.editButton;
        selectAllButton = binding.selectAllButton;
        pointsView = binding.pointsView;
        uploadGroup = binding.uploadGroup;
        descriptionInput = binding.descriptionInput;
        uploadPicButton = binding.uploadPicButton;
        uploadedImage = binding.uploadedImage;
        removeUploadButton = binding.removeUploadButton;
        historyRecycler = binding.historyRecycler;
        emptyLayout = binding.emptyLayout;
        emptyText = binding.emptyText;
        sendLayout = binding.sendLayout;
        deleteButton = binding.deleteButton;
        backView.setOnClickListener(this);
        editButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        uploadPicButton.setOnClickListener(this);
        removeUploadButton.setOnClickListener(this);
        sendLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        binding.viewClickHide.setOnClickListener(this);
        historyAdapter = new DrawHistoryAdapter(this);
        // Both adapter callbacks point at this activity, which implements the matching listener
        // interfaces.
        historyAdapter.itemChangeCallback = this;
        historyAdapter.dataMoveCallback = this;
        historyRecycler.setAdapter(historyAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyRecycler.setLayoutManager(layoutManager);
        historyRecycler.setOnScrollChangeListener(new HistoryScrollListener(this));
        // One factory serves both view models; scoped to this activity, they survive configuration
        // changes.
        ViewModelProvider provider = new ViewModelProvider(this, new ViewModelFactory());
        taskViewModel = provider.get(AiMpBrinoBexTaskViewModel.class);
        commonViewModel = provider.get(ImageAuditor.class);
        taskViewModel.historyResult.observe(this, new HistoryLoadObserver(this));
        taskViewModel.startTaskResult.observe(this, new RetryTaskObserver(this));
        taskViewModel.queryResult.observe(this, new TaskQueryObserver(this));
        taskViewModel.deleteResult.observe(this, new DeleteRecordObserver(this));
        commonViewModel.auditResult.observe(this, new ServiceCheckObserver(this));
        // The first load passes an empty lastTime, the same value every full reload in this class
        // uses.
        loadHistory("");
        PickImageContract pickImageContract = new PickImageContract();
        // Registration happens inside initData, before the activity is started, as the Activity
        // Result API requires; later launches through resultLauncher reuse it.
        resultLauncher = registerForActivityResult(pickImageContract, new ActivityResultCallback() {
            @Override                                    // androidx.activity.result.ActivityResultCallback
            public final void onActivityResult(Object o) {
                ActivityResult result = (ActivityResult) o;
                int code = result.getResultCode();
                AppLog.debug("当前结果 code = " + code);
                String description = "不做修改";
                // Result 9021413 carries an image path and an optional prompt; without a prompt
                // the fixed default description is sent, and an empty path starts nothing.
                if (code == 9021413) {
                    Intent data = result.getData();
                    if (data == null) {
                        AppLog.log("获取到的数据集是空的");
                        return;
                    }
                    String path = data.getStringExtra("KEY_IMG_URL");
                    String desc = data.getStringExtra("KEY_PROMPT");
                    if (desc != null) {
                        description = desc;
                    }
                    if (!TextUtils.isEmpty(path)) {
                        showLoading();
                        getTaskViewModel(AiMpBrinoBexActivity.this).startBrinoBexTask(description, path);
                    }
                    return;
                } else if (code == 9021613) {
                    Intent data = result.getData();
                    if (data == null) {
                        AppLog.log("获取到的数据集是空的");
                        return;
                    }
                    // From Android 13 the typed getSerializableExtra is used; older versions fall
                    // back to the untyped call plus a cast.
                    HistoryEntity entity = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? data.getSerializableExtra("KEY_BUNDLE_DATA", HistoryEntity.class) : (HistoryEntity) data.getSerializableExtra("KEY_BUNDLE_DATA");
                    if (entity != null) {
                        String entityDescription = entity.description;
                        String desc = entity.userImgUrl;
                        String prompt = entityDescription != null ? entityDescription : description;
                        showLoading();
                        getTaskViewModel(AiMpBrinoBexActivity.this).startBrinoBexTask(prompt, desc);
                    }
                    return;
                } else if (code != 9021513) {
                    return;
                }
                reloadHistory(AiMpBrinoBexActivity.this);
            }
        });
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public final void handleOnBackPressed() {
                // Back first leaves select mode, so a second back is needed to close the screen.
                if (historyAdapter != null && historyAdapter.selectMode) {
                    toggleSelectMode();
                } else {
                    finish();
                }
            }
        };
        dispatcher.addCallback(callback);
        // 软键盘弹出时显示用于收起键盘的点击区域
        binding.root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public Rect visibleFrame;

            @Override
            public final void onGlobalLayout() {
                // The Rect is created once and reused, since onGlobalLayout runs on every layout
                // pass.
                if (visibleFrame == null) {
                    visibleFrame = new Rect();
                }
                binding.root.getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                // The keyboard is taken as open when more than 20% of the screen height lies below
                // the visible frame. For example, on a 2400 px screen with frame bottom 1500, 900
                // > 480, so the tap-to-hide area is shown.
                if (screenHeight - visibleFrame.bottom > screenHeight * 0.2) {
                    binding.viewClickHide.setVisibility(View.VISIBLE);
                } else {
                    binding.viewClickHide.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void toggleSelectMode() {
        // Each flip clears all checks, resets the select-all label and disables delete, so
        // entering or leaving select mode always starts with nothing selected.
        historyAdapter.selectMode = !historyAdapter.selectMode;
        historyAdapter.notifyDataChanged();
        boolean selectMode = historyAdapter.selectMode;
        historyAdapter.selectAll(false);
        deleteButton.setEnabled(false);
        selectAllButton.setText("全选");
        if (selectMode) {
            deleteButton.setVisibility(View.VISIBLE);
            selectAllButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            binding.containerControl.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.GONE);
            selectAllButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            // Leaving select mode reloads the history only when needsReload is set and the list
            // has become empty.
            if (needsReload && historyAdapter.items.isEmpty()) {
                loadHistory("");
            }
            binding.containerControl.setVisibility(View.VISIBLE);
        }
    }

    public final void updateSelectAllState() {
        // Delete is enabled here only when every record is selected; onItemChildLongClick sets it
        // again afterwards to allow partial selection.
        boolean allSelected = historyAdapter.isAllSelected();
        deleteButton.setEnabled(allSelected);
        if (allSelected) {
            selectAllButton.setText("取消全选");
        } else {
            selectAllButton.setText("全选");
        }
    }

    public final String getInputText() {
        Editable editable = descriptionInput.getText();
        // Returns the trimmed text, or an empty string when the field has no Editable, so callers
        // can test it with TextUtils.isEmpty.
        return editable == null ? "" : editable.toString().trim();
    }

    public final void showEditMode(String imagePicUrl) {
        pendingDescription = imagePicUrl;
        ImageLoadUtils.loadImageIfAlive(this, uploadedImage, pendingDescription);
        // beginDelayedTransition 需要传入 ViewGroup 类型
        TransitionManager.beginDelayedTransition(binding.containerControl);
        // 显示上传区域
        binding.containerUploaded.setVisibility(View.VISIBLE);
        // 隐藏上传按钮组
        uploadGroup.setVisibility(View.GONE);
        // 强制更新布局
        binding.containerControl.requestLayout();
        scrollToBottom();
        // 修改空状态文本提示
        emptyText.setText("输入要修改图片的描述");
        // The follow-up action is posted on containerControl with a 700 ms delay, so it runs after
        // the visibility and layout changes above.
        binding.containerControl.postDelayed(new androidx.activity.PictureScanAndUiActions(20, this), 700L);
    }

    public final void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public final void hideEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Redraws the row of the record that is still being generated, so it shows its progress.
     */
    public final void updateGeneratingState() {
        // If the adapter holds a record still being generated, the row with its taskId is removed;
        // with none, nothing changes.
        HistoryEntity bornEntity = historyAdapter.getBornEntity();
        if (bornEntity != null) {
            historyAdapter.removeById(bornEntity.taskId);
        }
    }

    /**
     * The records in ids were deleted: select mode is left and the history is loaded again from
     * the start.
     */
    public final void handleDeletion(String ids) {
        // Select mode is left first, then every check and item is dropped, so checkedStates
        // positions cannot point into the reloaded list; the ids argument is not read.
        if (historyAdapter.selectMode) {
            toggleSelectMode();
        }
        historyAdapter.checkedStates.clear();
        historyAdapter.getItems().clear();
        historyAdapter.notifyDataChanged();
        loadHistory("");
    }

    /**
     * Static accessors used from the anonymous result callback in initData.
     */
    public static void reloadHistory(AiMpBrinoBexActivity activity) {
        activity.loadHistory("");
    }

    public final void loadHistory(String lastTime) {
        // Nothing is sent and no loading indicator shows when checkNetworkAndNotify returns true.
        if (AppInfo.checkNetworkAndNotify()) {
            return;
        }
        showLoading();
        AiMpBrinoBexTaskViewModel viewModel = taskViewModel;
        // The form carries the encrypted attribution parameters, the app code and lastTime;
        // BrinoBexHistoryCallback also receives lastTime and the task view model.
        String acsParam = AttributionManager.getEncryptedParams();
        FormBody body = new FormBody.Builder()
                .add("acsparam", acsParam)
                .add("appCode", "talrevia")
                .add("lastTime", lastTime)
                .build();
        DataService.Companion.postEnqueue("https://app.example/talrevia/ai_img/img_redraw_history", body, new BrinoBexHistoryCallback(viewModel, lastTime));
    }

    public static AiMpBrinoBexTaskViewModel getTaskViewModel(AiMpBrinoBexActivity activity) {
        return activity.taskViewModel;
    }

    public final void scrollToBottom() {
        // Posting with zero delay runs the action on a later turn of the main loop, after work
        // already queued such as pending layout.
        historyRecycler.postDelayed(new androidx.activity.FileDownloadAndUiActions(15, this), 0L);
    }

    public final void showHistoryPopup(View view, int position, String answer, boolean isNightMode, boolean showReport, boolean showCopy) {
        // Choosing delete in this popup goes to DeleteTaskCallback, which shows a confirm dialog
        // and then deletes by row position.
        PopHistoryOnContextTool pop = new PopHistoryOnContextTool(this, isNightMode, showReport, showCopy);
        pop.callback = new DeleteTaskCallback(this, position);
        String positionText = String.valueOf(position);
        int brinoBexImg2ImgId = AiFeature.AI_IMG_DRAW_IMG.id;
        pop.content = positionText;
        pop.answer = answer;
        // pop.content receives the row position as text, while pop.position receives the feature
        // id.
        pop.position = brinoBexImg2ImgId;
        // splitLine is set twice and the second call, driven by showReport, decides it; deleteView
        // follows isNightMode, copyView showReport and reportView showCopy.
        pop.splitLine.setVisibility(pop.isNightMode ? View.VISIBLE : View.GONE);
        pop.deleteView.setVisibility(pop.isNightMode ? View.VISIBLE : View.GONE);
        pop.splitLine.setVisibility(pop.showReport ? View.VISIBLE : View.GONE);
        pop.copyView.setVisibility(pop.showReport ? View.VISIBLE : View.GONE);
        pop.reportLine.setVisibility(pop.showCopy ? View.VISIBLE : View.GONE);
        pop.reportView.setVisibility(pop.showCopy ? View.VISIBLE : View.GONE);
        // The report line is hidden whenever delete and copy are both hidden: with isNightMode and
        // showReport false and showCopy true, reportView shows without its line.
        int hideDelete = pop.deleteView.getVisibility() == View.GONE ? 1 : 0;
        int hideCopy = pop.copyView.getVisibility() == View.GONE ? 1 : 0;
        if (hideDelete != 0 && hideCopy != 0) {
            pop.reportLine.setVisibility(View.GONE);
        }
        contextPopup = pop;
        contextPopup.showPopupWindow(view);
    }

    public final void resetEditMode() {
        // Reverses showEditMode: clears the image and text and shows the upload buttons again; the
        // empty-state hint is reset only while the empty layout is visible.
        TransitionManager.beginDelayedTransition(binding.containerControl);
        binding.containerUploaded.setVisibility(View.GONE);
        uploadedImage.setImageResource(0);
        descriptionInput.setText("");
        uploadGroup.setVisibility(View.VISIBLE);
        binding.containerControl.requestLayout();
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            emptyText.setText("点击下方上传图片按钮\n立即开始重绘图片");
        }
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Inflated without a parent. Every view below is required, and i always holds the id being
        // looked up, so the exception at the end names the first missing one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_ai_mp_img_draw, null, false);
        int i = R.id.ai_points;
        AiBoxPointsView aiBoxPointsView = (AiBoxPointsView) ViewFinder.findChildViewById(i, inflate);
        if (aiBoxPointsView != null) {
            i = R.id.card_image;
            CardView cardView = (CardView) ViewFinder.findChildViewById(i, inflate);
            if (cardView != null) {
                i = R.id.container_control;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                if (constraintLayout != null) {
                    i = R.id.container_uploaded;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                    if (constraintLayout2 != null) {
                        i = R.id.et_input_description;
                        EditText editText = (EditText) ViewFinder.findChildViewById(i, inflate);
                        if (editText != null) {
                            i = R.id.group_upload_btn;
                            Group group = (Group) ViewFinder.findChildViewById(i, inflate);
                            if (group != null) {
                                i = R.id.img_edit;
                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                if (imageView != null) {
                                    i = R.id.img_page_close;
                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                    if (imageView2 != null) {
                                        i = R.id.img_remove_upload;
                                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                        if (imageView3 != null) {
                                            i = R.id.img_show_upload;
                                            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                            if (imageView4 != null) {
                                                i = R.id.linear_empty;
                                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                                if (linearLayout != null) {
                                                    i = R.id.linear_send;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.recycler_view_history;
                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, inflate);
                                                        if (recyclerView != null) {
                                                            i = R.id.tv_del;
                                                            TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                            if (textView != null) {
                                                                i = R.id.tv_empty_content;
                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                if (textView2 != null) {
                                                                    i = R.id.tv_remind;
                                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                    if (textView3 != null) {
                                                                        i = R.id.tv_select_all;
                                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                        if (textView4 != null) {
                                                                            i = R.id.tv_upload_pic;
                                                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                            if (textView5 != null) {
                                                                                i = R.id.view_click_hide;
                                                                                View y2 = ViewFinder.findChildViewById(i, inflate);
                                                                                if (y2 != null) {
                                                                                    i = R.id.view_top_bar;
                                                                                    View y3 = ViewFinder.findChildViewById(i, inflate);
                                                                                    if (y3 != null) {
                                                                                        // binding is assigned only after all lookups
                                                                                        // succeed; initData reads its fields, so this method
                                                                                        // must run first.
                                                                                        binding = new BrinoBexBinding((ConstraintLayout) inflate, aiBoxPointsView, constraintLayout, constraintLayout2, editText, group, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, recyclerView, textView, textView2, textView4, textView5, y2);
                                                                                        return inflate;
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
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onItemChildLongClick(BaseViewHolder holder, View view, Object item, int position) {
        // The child that was hit is found by comparing view with the row's own child views.
        HistoryEntity entity = (HistoryEntity) item;
        AiMpClipCornerImageView userPicture = (AiMpClipCornerImageView) holder.findView(R.id.img_user_picture);
        AiMpClipCornerImageView answerPicture = (AiMpClipCornerImageView) holder.findView(R.id.img_ai_answer_picture);
        TextView retryButton = (TextView) holder.findView(R.id.tv_retry_born);
        View checkView = holder.findView(R.id.view_check);
        // In select mode only the check view reacts; taps on pictures or retry do nothing.
        if (historyAdapter.selectMode) {
            if (view == checkView) {
                // A record still being generated cannot be checked; a toast is shown instead.
                if (!entity.getIsBorn()) {
                    boolean checked = historyAdapter.checkedStates.get(position);
                    historyAdapter.checkedStates.put(position, !checked);
                    historyAdapter.notifyDataChanged();
                    updateSelectAllState();
                    // This scan runs after updateSelectAllState, so delete ends up enabled when at
                    // least one record is checked: with three records and one checked,
                    // updateSelectAllState disables it and this loop enables it again.
                    boolean anySelected = false;
                    for (int i = 0; i < historyAdapter.checkedStates.size(); i++) {
                        int key = historyAdapter.checkedStates.keyAt(i);
                        if (historyAdapter.checkedStates.get(key)) {
                            anySelected = true;
                            break;
                        }
                    }
                    deleteButton.setEnabled(anySelected);
                    return;
                }
                Toast.makeText(this, "图片生成中，不可删除", Toast.LENGTH_SHORT).show();
            }
        } else if (view == userPicture) {
            PopPictureDetails details = new PopPictureDetails(this);
            details.imageUrl = entity.userImgUrl;
            details.showPopupWindow();
        } else if (view == answerPicture) {
            Intent intent = new Intent(this, AiMpDrawImgDetailActivity.class);
            // The detail screen gets the whole current list plus the tapped record's taskId; its
            // result returns through the codes handled in initData.
            List<HistoryEntity> items = historyAdapter.items;
            AiMpBrinoBexHistoryEntity historyEntity = new AiMpBrinoBexHistoryEntity();
            historyEntity.list = items;
            intent.putExtra("KEY_BORN_PIC_ID", entity.taskId);
            intent.putExtra("KEY_BUNDLE_DATA", historyEntity);
            resultLauncher.launch(intent);
        } else if (view == retryButton) {
            showLoading();
            // retryEntity is set before the task starts, and the extra true argument is passed
            // only on this retry path.
            retryEntity = entity;
            String description = entity.description;
            String userImgUrl = entity.userImgUrl;
            taskViewModel.startBrinoBexTask(description, userImgUrl, true);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The back button behaves like the system back handler.
        if (view == backView) {
            if (historyAdapter != null && historyAdapter.selectMode) {
                toggleSelectMode();
            } else {
                finish();
            }
            return;
        }
        if (view == editButton) {
            if (AppInfo.checkNetworkAndNotify()) {
                return;
            }
            toggleSelectMode();
            scrollToBottom();
            return;
        }
        if (view == selectAllButton) {
            // With no editable record a toast is shown and the selection is left as is; otherwise
            // the selection toggles between all and none.
            boolean noRecords = historyAdapter.countEditable() == 0;
            if (noRecords) {
                Toast.makeText(this, "当前没有可以删除的记录", Toast.LENGTH_SHORT).show();
                return;
            }
            boolean allSelected = historyAdapter.isAllSelected();
            historyAdapter.selectAll(!allSelected);
            updateSelectAllState();
            return;
        }
        if (view == uploadPicButton) {
            // Choosing a picture counts as funnel step 2, and select mode is left before the
            // picker opens.
            if (UserManage.isVip()) {
                statTracker.reportFunnelEvent(2, CountManager.brinoBexImgFunnelId);
            } else {
                statTracker.reportFunnelEvent(2, CountManager.FUNNEL_ID_2002);
            }
            if (historyAdapter.selectMode) {
                toggleSelectMode();
            }
            SelectPictureActivity.open(AiFeature.AI_IMG_DRAW_IMG.id, this);
            return;
        }
        if (view == removeUploadButton) {
            resetEditMode();
            return;
        }
        if (view == sendLayout) {
            if (AppInfo.checkNetworkAndNotify()) {
                return;
            }
            // Sending needs network and a non-empty trimmed description; only then is funnel step
            // 3 reported and the feature limit checked.
            String inputText = getInputText();
            boolean isEmpty = TextUtils.isEmpty(inputText);
            if (isEmpty) {
                Toast.makeText(this, "请输入您想要修改的描述", Toast.LENGTH_SHORT).show();
                return;
            }
            if (UserManage.isVip()) {
                statTracker.reportFunnelEvent(3, CountManager.brinoBexImgFunnelId);
            } else {
                statTracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_2002);
            }

            // When the limit is reached the method stops before any loading indicator or request.
            if (FuncLimitUtils.isFuncLimitReached(AiFeature.AI_IMG_DRAW_IMG.id)) {
                return;
            }
            showLoading();
            DrawStatusHandler statusHandler = new DrawStatusHandler(this);
            CachedMapPresenter.isInitialized = false;
            // 先做文本内容审核
            FormBody body = new FormBody.Builder().add("text", AppInfo.urlEncode(inputText))
                    .add("type", String.valueOf(13)).build();
            String url = "https://app.example".concat("/talrevia/ali/text_audit_v3");
            // The url-encoded description and type go out asynchronously;
            // AliOssWarnCheckPresenter$3 receives the raw text and the DrawStatusHandler to act on
            // the audit outcome.
            Request request = new Request.Builder().post(body).url(url).build();
            DataService.getOkHttpClient().newCall(request).enqueue(new AliOssWarnCheckPresenter$3(inputText, statusHandler));
            return;
        }
        if (view == deleteButton) {
            boolean checkNet = AppInfo.checkNetworkAndNotify();
            if (checkNet) {
                return;
            }
            // Builds a comma-separated list of checked rows' ids, skipping keys beyond the current
            // list size. With ids 11, 12, 13 and keys 0 and 2 checked, the loop gives "11,13," and
            // the trailing comma is cut below.
            List<HistoryEntity> items = historyAdapter.items;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < historyAdapter.checkedStates.size(); i++) {
                int key = historyAdapter.checkedStates.keyAt(i);
                if (key < items.size() && historyAdapter.checkedStates.get(key)) {
                    sb.append(items.get(key).id).append(",");
                }
            }
            // With nothing checked deleteStr stays empty and is still passed to the confirm
            // dialog.
            String deleteStr = "";
            if (!TextUtils.isEmpty(sb)) {
                deleteStr = sb.substring(0, sb.length() - 1);
            }
            DialogUtils.showDeleteRemindDialog(new DeleteRecordConfirm(this, deleteStr));
            return;
        }
        if (view == binding.viewClickHide) {
            AppInfo.hideKeyboard(descriptionInput);
        }
    }

    @Override
    public final void onMediaSelected(LocalPictureVideoResult localPictureVideoResult, String str) {
        // runOnUiThread runs the handling at once when already on the main thread and posts it to
        // the main thread otherwise.
        runOnUiThread(new SwitchRunnable(this, 10, localPictureVideoResult));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read on every resume so the count follows the current user data; non-VIP users see no
        // points view.
        if (UserManage.isVip()) {
            pointsView.setVisibility(View.VISIBLE);
            int leftPoint = UserManage.getUserBean().welnoTiaImg2ImgPoints;
            pointsView.setPointsCount(leftPoint);
        } else {
            pointsView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void releaseResources() {
    }

}
