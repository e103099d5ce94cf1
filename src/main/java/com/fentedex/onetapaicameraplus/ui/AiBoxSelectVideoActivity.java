/*
 * Lets the user pick one local video from a four-column grid and returns it to the caller as the
 * activity result. initData shows loading, registers this activity's main-thread handler on the
 * VideoManager singleton, clears the manager's list and submits a scan task on a background pool.
 * The handler then fills the adapter from that shared list on message 1, or only hides loading on
 * message 0. Tapping an item's img_ai_result child selects it and arms the confirm button, tapping
 * elsewhere on the item opens AiVideoPlayActivity, and onDestroy detaches the handler.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.LocalVideoEntity;
import com.fentedex.baselib.mgr.VideoManager;
import com.fentedex.baselib.utils.AppUtils;
import com.fentedex.baselib.utils.NetworkUtils;
import com.fentedex.onetapaicameraplus.R;

import com.fentedex.baselib.mgr.AppLog;
import views.ViewFinder;

import java.util.List;
import java.util.concurrent.Executors;

import adapter.VideoSelectAdapter;

import base.BaseAdapter;
import base.Presenter;
import base.ItemViewHolder;

import databinding.ActivityBinding;

public class AiBoxSelectVideoActivity extends BaseBindActivity<Presenter> implements ItemViewHolder.OnItemClickListener, ItemViewHolder.OnItemChildClickListener {

    public ActivityBinding binding;

    public VideoSelectAdapter adapter;
    public List<LocalVideoEntity> videoList;

    /**
     * Null until the first img_ai_result tap; after that it is the most recently tapped entry, and
     * confirm returns it.
     */
    public LocalVideoEntity selectedVideo;

    public TextView confirmButton;

    @Override
    public Presenter createPresenter() {
        return new Presenter(this);
    }

    @Override
    public void initView() {
        AppUtils.init();

        adapter = new VideoSelectAdapter(this);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(this, 4));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        BaseAdapter baseAdapter = adapter;
        baseAdapter.onItemClickListener = this;
        baseAdapter.onItemChildClickListener = this;

        confirmButton = binding.confirmText;
        // The button starts disabled and with no click listener; onItemChildClick enables it and
        // attaches this activity as its listener.
        confirmButton.setEnabled(false);

        binding.actionView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showLoading();
        VideoManager videoManager = VideoManager.getInstance(this);
        // Registered before the scan is submitted; onDestroy clears it only if the manager still
        // holds this same handler.
        videoManager.handler = handler;
        videoManager.videoList.clear();
        // Each call creates a new cached thread pool for this one task, so the scan runs off the
        // main thread while loading is shown.
        Executors.newCachedThreadPool().execute(new androidx.activity.VideoScanAndMiscActions(14, videoManager));
    }

    @Override
    public void initListener() {
    }

    @Override
    public View inflateContentView() {
        View view = getLayoutInflater().inflate(R.layout.library_ai_cams_select_video, null, false);
        // id is set to the next view's ID before each lookup, so if a lookup returns null the
        // exception below names that exact view; all five views must exist before the binding is
        // built.
        int id = 2131362421;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362421, view);
        if (imageView != null) {
            id = 2131362786;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131362786, view);
            if (recyclerView != null) {
                id = 2131363116;
                TextView textView = (TextView) ViewFinder.findChildViewById(2131363116, view);
                if (textView != null) {
                    id = 2131363383;
                    View firstView = ViewFinder.findChildViewById(2131363383, view);
                    if (firstView != null) {
                        id = 2131363421;
                        View secondView = ViewFinder.findChildViewById(2131363421, view);
                        if (secondView != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new ActivityBinding(root, imageView, recyclerView, textView, firstView, secondView);
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every click, including clicks that the fast-click check below
        // then drops.
        super.onClick(v);

        AppLog.log("正常执行");

        if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) {
            AppLog.log("点的太快了!!");
            return;
        }
        // confirmButton gets this listener only in onItemChildClick, so selectedVideo is already
        // set whenever this branch runs.
        if (v == confirmButton) {
            // With no connection, no result is set and the activity stays open.
            if (!NetworkUtils.isNetworkConnected(this)) {
                Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("KEY_BUNDLE_DATA", selectedVideo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemChildClick(ItemViewHolder holder, View child, Object t, int position) {
        LocalVideoEntity data = (LocalVideoEntity) t;
        // Taps on other child views are ignored; only img_ai_result changes the selection.
        if (child == holder.getView(R.id.img_ai_result)) {
            confirmButton.setText(R.string.str_pic_use);
            confirmButton.setEnabled(true);
            confirmButton.setOnClickListener(this);

            selectedVideo = data;

            Toast.makeText(this, "文件名：" + data.fileName, Toast.LENGTH_SHORT).show();
            AppLog.log("alice 选中文件路径：" + data.normalVideoPath);
            AppLog.log("alice 选中文件大小：" + Formatter.formatFileSize(this, data.size));


            // Rebinds the old cell, moves the index, then rebinds the new one; with
            // selectedPosition 2 and a tap at 5, items 2 and 5 are both redrawn to reflect the new
            // index.
            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
    }

    @Override
    public void onItemClick(ItemViewHolder holder, Object t, int position) {
        // A plain item tap only previews the video and leaves the selection unchanged.
        String urls = ((LocalVideoEntity) t).normalVideoPath;
        Intent intent = new Intent(this, AiVideoPlayActivity.class);
        intent.putExtra("KEY_VIDEO_URL", urls);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        VideoManager videoManager = VideoManager.getInstance(this);
        // Clearing only a matching handler keeps one registered later by another instance in
        // place.
        if (videoManager.handler == handler) {
            videoManager.handler = null;
        }
        // Drops queued messages so handleMessage cannot touch the adapter or binding after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1) {
                Toast.makeText(AiBoxSelectVideoActivity.this, "有图片", Toast.LENGTH_SHORT).show();
                try {
                    VideoManager videoManager = VideoManager.getInstance(AiBoxSelectVideoActivity.this);
                    // videoList is the manager's own list object, and that same reference is
                    // passed to the adapter.
                    videoList = videoManager.videoList;
                    AppLog.log("alice pic list size = > " + videoList.size());
                    adapter.setData(videoList);
                    ((RecyclerView) binding.recyclerView).a0(videoList.size() - 1);
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (what == 0) {
                hideLoading();
                Toast.makeText(AiBoxSelectVideoActivity.this, "暂无照片", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
