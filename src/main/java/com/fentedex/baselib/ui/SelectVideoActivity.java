/*
 * Shows the device's local videos in a four-column grid and returns the one the user picks.
 * onResume checks the media or storage permission and either asks for it or starts a one-time
 * background scan through the shared TaskManager singleton. The scan results come back through
 * loadHandler on the main thread and are added to the adapter. A long press on an item's check
 * view selects it and enables the confirm button, and confirming needs a network connection.
 * finishWithResult then hands the pick to the static listener if one is set, or returns it as an
 * activity result.
 */
package com.fentedex.baselib.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.VideoScanAndMiscActions;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.item.LocalPictureAdapter;
import app.picture.callback.MediaSelectedListener;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;
import app.picture.permission.SelectVideoClickListener;
import app.picture.permission.SelectVideoPermissionCallback;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.ReminderDialogs;

import java.util.List;
import java.util.concurrent.Executors;

import views.ViewFinder;

import com.fentedex.baselib.mgr.AppContextHolder;

import contracts.RequestPermissionsContract;

import databinding.ActivitySelectVideoBinding;


public class SelectVideoActivity extends BaseBindActivity<UserReporter> implements BaseViewHolder.OnItemChildLongClickListener, BaseViewHolder.OnItemLongClickListener {
    /**
     * Static, so it is shared by every instance; when non-null, finishWithResult reports through
     * it instead of setting an activity result.
     */
    public static MediaSelectedListener sResultCallback;
    public ActivitySelectVideoBinding binding;
    public List<LocalPictureVideoResult> pictureList;
    public LocalPictureAdapter pictureAdapter;
    /**
     * Stays null until onItemChildLongClick or onItemLongClick sets it; finishWithResult passes it
     * on unchanged.
     */
    public LocalPictureVideoResult selectedResult;
    public TextView confirmButton;
    public String param;
    public ActivityResultLauncher permissionLauncher;
    /**
     * Set when onResume launches a permission request; while it is true, onResume does not load
     * the list.
     */
    public boolean permissionRequested;
    private boolean loadStarted;

    // Receives the loaded media list on the main thread and shows it
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            // The loading indicator is hidden for every message, but only what == 1 reads the
            // list.
            super.handleMessage(message);
            SelectVideoActivity.this.hideLoading();
            if (message.what == 1) {
                try {
                    TaskManager taskManager = TaskManager.getInstance();
                    // This is TaskManager's own pendingTasks list object, so a later clear() in
                    // loadPictureList empties what this field refers to as well.
                    SelectVideoActivity.this.pictureList = taskManager.pendingTasks;
                    AppLog.debug("trace pic list size = > " + SelectVideoActivity.this.pictureList.size());
                    SelectVideoActivity selectVideoActivity = SelectVideoActivity.this;
                    selectVideoActivity.pictureAdapter.appendItems(selectVideoActivity.pictureList);
                    SelectVideoActivity selectVideoActivity2 = SelectVideoActivity.this;
                    ((RecyclerView) selectVideoActivity2.binding.recyclerViewPicture).scrollToPosition(selectVideoActivity2.pictureList.size() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Inflated without a parent; the root must be a ConstraintLayout for the casts below to
        // hold.
        View inflate = getLayoutInflater().inflate(R.layout.activity_select_video, null, false);
        // i is reassigned before each lookup so that the exception at the end names the first view
        // that was not found.
        int i = R.id.img_page_close;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
        if (imageView != null) {
            i = R.id.recycler_view_picture;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, inflate);
            if (recyclerView != null) {
                i = R.id.tv_correct_select;
                TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                if (textView != null) {
                    i = R.id.view_bottom_bg;
                    View findChildView = ViewFinder.findChildViewById(i, inflate);
                    if (findChildView != null) {
                        this.binding = new ActivitySelectVideoBinding((ConstraintLayout) inflate, imageView, recyclerView, textView, findChildView, 0);
                        switch (0) {
                            default:
                                return (ConstraintLayout) inflate;
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initData() {
        // Kept only to be sent back with the selection to sResultCallback.
        this.param = getIntent().getStringExtra("param_key");
        getIntent().getIntExtra("fun_key", 0);
        this.pictureAdapter = new LocalPictureAdapter(this);
        ((RecyclerView) this.binding.recyclerViewPicture).setLayoutManager(new GridLayoutManager(this, 4));
        ((RecyclerView) this.binding.recyclerViewPicture).setAdapter(this.pictureAdapter);
        LocalPictureAdapter localPictureAdapter = this.pictureAdapter;
        // The activity handles both the adapter's item long clicks and its child long clicks.
        localPictureAdapter.itemClickCallback = this;
        localPictureAdapter.itemChangeCallback = this;
        this.binding.imgPageClose.setOnClickListener(this);
        TextView textView = this.binding.tvCorrectSelect;
        this.confirmButton = textView;
        // The confirm button starts disabled and gets no click listener until an item is selected
        // in onItemChildLongClick.
        textView.setEnabled(false);
        this.binding.viewBottomBg.setOnClickListener(this);
        // Activity result launchers must be registered before the activity is started, so this has
        // to run before onResume can request permissions.
        this.permissionLauncher = registerForActivityResult(new RequestPermissionsContract(), new SelectVideoPermissionCallback(this));
    }

    @Override
    public final void initView() {
    }

    public final void loadPictureList() {
        // The list is loaded once per activity, so a resume neither appends it again nor starts
        // a second scan into the shared list.
        if (this.loadStarted) {
            return;
        }
        this.loadStarted = true;
        showLoading();
        TaskManager taskManager = TaskManager.getInstance();
        // Points the background scan at this activity's handler, so results are delivered to
        // loadHandler.
        taskManager.handler = this.loadHandler;
        // Empties the shared list first, so results from an earlier scan are not shown with this
        // one.
        taskManager.pendingTasks.clear();
        // Stop any running load and start over with a fresh executor
        if (!taskManager.executor.isShutdown()) {
            // shutdown() lets tasks already submitted run to the end; only the new submission
            // below goes to the fresh pool.
            taskManager.executor.shutdown();
            taskManager.executor = Executors.newCachedThreadPool();
        }
        taskManager.executor.submit(new VideoScanAndMiscActions(12, taskManager));
    }

    @Override
    public final void releaseResources() {
        TaskManager taskManager = TaskManager.getInstance();
        // Detaches the handler only if it is still this activity's, so a handler installed by a
        // newer instance stays in place.
        if (taskManager.handler == this.loadHandler) {
            taskManager.handler = null;
        }
        // Drops messages still queued, so a late result does not reach this finished activity.
        this.loadHandler.removeCallbacksAndMessages(null);
    }

    public final void finishWithResult() {
        // When a static listener is set, it receives the selection and param directly, and no
        // activity result is set.
        MediaSelectedListener mediaSelectedListener = sResultCallback;
        if (mediaSelectedListener != null) {
            mediaSelectedListener.onMediaSelected(this.selectedResult, this.param);
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_BUNDLE_DATA", this.selectedResult);
        // -1 is Activity.RESULT_OK; the selection travels under "KEY_BUNDLE_DATA".
        setResult(-1, intent);
        finish();
    }

    @Override
    public final void onItemChildLongClick(BaseViewHolder baseViewHolder, View view, Object obj, int i) {
        LocalPictureVideoResult localPictureVideoResult = (LocalPictureVideoResult) obj;
        // Only a long press on the check view selects the item; long presses on other child views
        // are ignored.
        if (view == baseViewHolder.findView(R.id.view_click_check)) {
            this.confirmButton.setText(R.string.string_tjyc_correct_select);
            this.confirmButton.setEnabled(true);
            this.confirmButton.setOnClickListener(this);
            this.selectedResult = localPictureVideoResult;
            Toast.makeText(this, "文件名：" + localPictureVideoResult.fileName, Toast.LENGTH_SHORT).show();
            AppLog.debug("trace 选中文件路径：" + localPictureVideoResult.filePath);
            AppLog.debug("trace 选中文件大小：" + Formatter.formatFileSize(this, localPictureVideoResult.size));
            // Refresh the previously selected item and the newly selected one
            LocalPictureAdapter localPictureAdapter = this.pictureAdapter;
            // The old position is refreshed before selected changes, so its check mark clears, and
            // then the new position is redrawn. Choosing the same item again refreshes that one
            // position twice.
            localPictureAdapter.refreshItem(localPictureAdapter.selected);
            localPictureAdapter.selected = i;
            localPictureAdapter.refreshItem(i);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        AppLog.debug("正常执行");
        // Clicks judged too quick by isFastClick are dropped before any branch runs.
        if (AppStateHelpers.isFastClick(view)) {
            AppLog.debug("点的太快了!!");
            return;
        }
        if (view == this.confirmButton) {
            // With no network the user stays on the screen with the selection kept and sees a
            // toast.
            if (!AppInfo.isNetworkAvailable(this)) {
                Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            } else {
                finishWithResult();
                return;
            }
        }
        if (view == this.binding.imgPageClose) {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLog.info("选中照片 onResume");
        boolean permissionMissing = false;
        // From API 33 only READ_MEDIA_VIDEO is checked. Older releases check
        // WRITE_EXTERNAL_STORAGE but request both the read and write storage permissions. -1 is
        // PackageManager.PERMISSION_DENIED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (AppContextHolder.getContext().checkSelfPermission("android.permission.READ_MEDIA_VIDEO") == -1) {
                // If the stored "denied" flag is set, no system prompt is launched and a reminder
                // dialog asks the user to enable the permission instead.
                if (!PrefsUtils.getStorePermissionDenied()) {
                    this.permissionRequested = true;
                    UserManage.requestPermission(AppContextHolder.getCurrentActivity(), this.permissionLauncher, getString(R.string.string_request_album_video_read_permission), true, "android.permission.READ_MEDIA_VIDEO");
                } else {
                    ReminderDialogs.showReminder(this, "请开启手机存储权限，为您提供上传视频功能", new SelectVideoClickListener(0, this));
                }
                // In either case onResume stops here, so nothing is scanned without the
                // permission.
                permissionMissing = true;
            }
        } else if (AppContextHolder.getContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
            if (!PrefsUtils.getStorePermissionDenied()) {
                this.permissionRequested = true;
                UserManage.requestPermission(AppContextHolder.getCurrentActivity(), this.permissionLauncher, getString(R.string.string_request_album_video_read_permission), true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            } else {
                ReminderDialogs.showReminder(this, "请开启手机存储权限，为您提供上传视频功能", new SelectVideoClickListener(0, this));
            }
            permissionMissing = true;
        }
        if (permissionMissing) {
            return;
        }
        AppLog.info("是否获取照片列表 = " + (!this.permissionRequested));
        // After a request has been made in this instance, a later resume does not load the list
        // here, even once the permission has been granted.
        if (this.permissionRequested) {
            return;
        }
        loadPictureList();
    }

    @Override
    public final void onItemLongClick(BaseViewHolder baseViewHolder, Object obj, int i) {
        // A long press on the item itself returns it at once, without the confirm button's network
        // check.
        this.selectedResult = (LocalPictureVideoResult) obj;
        finishWithResult();
    }
}
