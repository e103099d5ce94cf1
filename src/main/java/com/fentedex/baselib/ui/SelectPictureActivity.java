package com.fentedex.baselib.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.PictureScanAndUiActions;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libaipicsing.ui.CalnoVikRestoreActivity;
import com.fentedex.libpicdance.ui.CalleDorRestoreActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.feature.AiFeature;
import app.picture.callback.MediaSelectedListener;
import app.picture.item.LocalPictureAdapter;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;
import app.picture.permission.SelectPictureDataCallback;
import app.picture.permission.SelectPicturePermissionCallback;
import app.picture.permission.SelectPictureResultCallback;
import contracts.PickImageContract;
import contracts.RequestPermissionsContract;

/**
 * Picture picker: lists the pictures on the device, newest first, in a four-column grid. A tapped
 * picture of image to video goes through the crop screen (CropPicActivity, answered by
 * SelectPictureResultCallback), one of photo dance or photo sing through its restore screen
 * (answered by SelectPictureDataCallback); any other is handed back at once. When started through
 * open(...) the picture goes to the given listener; when started for a result it comes back as
 * KEY_BUNDLE_DATA with RESULT_OK.
 */
public class SelectPictureActivity extends BaseBindActivity<UserReporter> implements BaseViewHolder.OnItemLongClickListener,
        BaseViewHolder.OnItemChildLongClickListener {
    /**
     * Set by open(...) and cleared when the picker is started for a result, so each start
     * answers the caller that opened it.
     */
    public static MediaSelectedListener mediaSelectedListener;
    public ImageView closeButton;
    public RecyclerView pictureList;
    public LocalPictureAdapter pictureAdapter;
    public LocalPictureVideoResult pictureResult;
    /**
     * The feature the picker serves (extra "fun_key").
     */
    public int featureType;
    /**
     * Passed back unchanged with the picture (extra "param_key").
     */
    public String requestTag;
    public ActivityResultLauncher<String[]> permissionLauncher;
    /** The crop screen, answered by SelectPictureResultCallback. */
    public ActivityResultLauncher<Intent> cropLauncher;
    /** The restore screens of photo dance and photo sing, answered by SelectPictureDataCallback. */
    public ActivityResultLauncher<Intent> restoreLauncher;
    public boolean permissionRequested;

    public static void open(int featureId, MediaSelectedListener listener) {
        open(AppContextHolder.getCurrentActivity(), "", featureId, listener);
    }

    public static void open(Activity activity, String param, int featureId, MediaSelectedListener listener) {
        mediaSelectedListener = listener;
        Intent intent = new Intent(activity, SelectPictureActivity.class);
        intent.putExtra("param_key", param);
        intent.putExtra("fun_key", featureId);
        intent.putExtra("listener_key", true);
        activity.startActivity(intent);
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_select_picture, null, false);
    }

    @Override
    public final void initData() {
        requestTag = getIntent().getStringExtra("param_key");
        featureType = getIntent().getIntExtra("fun_key", 0);
        if (!getIntent().getBooleanExtra("listener_key", false)) {
            mediaSelectedListener = null;
        }
        closeButton = findViewById(R.id.img_page_close);
        closeButton.setOnClickListener(this);
        pictureList = findViewById(R.id.recycler_view_picture);
        pictureAdapter = new LocalPictureAdapter(this);
        pictureAdapter.itemClickCallback = this;
        pictureAdapter.itemChangeCallback = this;
        pictureList.setLayoutManager(new GridLayoutManager(this, 4));
        pictureList.setAdapter(pictureAdapter);
        permissionLauncher = registerForActivityResult(new RequestPermissionsContract(), new SelectPicturePermissionCallback(this));
        cropLauncher = registerForActivityResult(new PickImageContract(), new SelectPictureResultCallback(this));
        restoreLauncher = registerForActivityResult(new PickImageContract(), new SelectPictureDataCallback(this));
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without read access the list is not loaded; a denial recorded earlier closes the page.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (checkSelfPermission(permissions[permissions.length - 1]) == -1) {
            if (permissionRequested) {
                return;
            }
            if (PrefsUtils.getStorePermissionDenied()) {
                finish();
                return;
            }
            permissionRequested = true;
            UserManage.requestPermission(this, permissionLauncher, getString(R.string.string_request_album_read_permission), true, permissions);
            return;
        }
        if (pictureAdapter.getItemCount() == 0) {
            loadPictureList();
        }
    }

    /**
     * Receives the scanned pictures on the main thread and shows them.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            hideLoading();
            if (message.what == 1) {
                List<LocalPictureVideoResult> results = new ArrayList<>(TaskManager.getInstance().pendingTasks);
                pictureAdapter.updateItems(results, true, results.size(), false);
            }
        }
    };

    /**
     * Scans the device pictures on TaskManager's pool (PictureScanAndUiActions case 12); the
     * handler shows them.
     */
    public final void loadPictureList() {
        showLoading();
        TaskManager taskManager = TaskManager.getInstance();
        taskManager.handler = loadHandler;
        taskManager.pendingTasks.clear();
        if (!taskManager.executor.isShutdown()) {
            taskManager.executor.shutdown();
            taskManager.executor = Executors.newCachedThreadPool();
        }
        taskManager.executor.submit(new PictureScanAndUiActions(12, taskManager));
    }

    @Override
    public final void onItemLongClick(BaseViewHolder holder, Object item, int position) {
        pictureResult = (LocalPictureVideoResult) item;
        if (featureType == AiFeature.AI_IMG_VIDEO.id) {
            Intent intent = new Intent(this, CropPicActivity.class);
            intent.putExtra("param_key", pictureResult.filePath);
            intent.putExtra("fun_key", featureType);
            cropLauncher.launch(intent);
            return;
        }
        if (featureType == AiFeature.AI_PIC_DANCE.id || featureType == AiFeature.AI_PIC_SING.id) {
            Intent intent = new Intent(this, featureType == AiFeature.AI_PIC_DANCE.id ? CalleDorRestoreActivity.class : CalnoVikRestoreActivity.class);
            intent.putExtra("KEY_BUNDLE_DATA", pictureResult);
            restoreLauncher.launch(intent);
            return;
        }
        MediaSelectedListener listener = mediaSelectedListener;
        if (listener != null) {
            listener.onMediaSelected(pictureResult, requestTag);
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_BUNDLE_DATA", pictureResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A tap on a row's check area picks the picture the same way as a tap on the row.
     */
    @Override
    public final void onItemChildLongClick(BaseViewHolder holder, View view, Object item, int position) {
        onItemLongClick(holder, item, position);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeButton) {
            finish();
        }
    }
}
