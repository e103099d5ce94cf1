package com.fentedex.baselib.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.picture.callback.MediaSelectedListener;
import app.picture.item.LocalPictureAdapter;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;

/**
 * Picture picker: lists the pictures on the device, newest first, in a four-column grid and
 * hands the tapped one back. When started through open(...) the picture goes to the given
 * listener; when started for a result it comes back as KEY_BUNDLE_DATA with RESULT_OK.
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
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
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
        String[] permissions = Build.VERSION.SDK_INT >= 33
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

    public final void onPermissionResult(Map<String, Boolean> grantResults) {
        for (Boolean granted : grantResults.values()) {
            if (granted == null || !granted) {
                PrefsUtils.setStorePermissionDenied();
                finish();
                return;
            }
        }
        loadPictureList();
    }

    /**
     * Reads the device pictures off the main thread, newest first, and shows them.
     */
    public final void loadPictureList() {
        showLoading();
        new Thread(() -> {
            List<LocalPictureVideoResult> results = new ArrayList<>();
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    LocalPictureVideoResult result = new LocalPictureVideoResult();
                    result.pId = results.size();
                    result.fileName = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    result.filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    result.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    result.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    results.add(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                hideLoading();
                pictureAdapter.updateItems(results, true, results.size(), false);
            });
        }).start();
    }

    @Override
    public final void onItemLongClick(BaseViewHolder holder, Object item, int position) {
        pictureResult = (LocalPictureVideoResult) item;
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
