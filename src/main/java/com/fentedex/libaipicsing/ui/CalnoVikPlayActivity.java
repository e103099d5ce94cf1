/*
 * Plays the video of a history item passed as JSON in the launch intent, over a VideoView with a
 * top bar, a bottom tool bar, a seek bar and a centre play/pause button. initView decodes the item
 * and decides whether "make same" is offered, and initData wires the views, click listeners and
 * ViewModel observers. onResume calls loadVideo until a MediaPlayer has been captured in
 * onPrepared; loadVideo either hands a valid cached file to VideoStartTask or asks
 * VideoCacheManager to check the URL with this activity as listener. The main-thread handler
 * carries the progress poll and the five-second auto-hide, and retryCount caps reloads after play
 * failures and player errors.
 */
package com.fentedex.libaipicsing.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.FileDownloadAndUiActions;
import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import talrevia.ViewModelFactory;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.AuditWay;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.mgr.VideoCacheManager;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.ReminderDialogs;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.StatusBarUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.widgets.AiBoxDownloadFailedPageView;
import com.fentedex.baselib.widgets.AiBoxVideoSeekBar;
import com.fentedex.libaipicsing.CalnoVikMakeActivity;
import com.fentedex.libaipicsing.R;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;
import com.fentedex.libaipicsing.pop.PopPicSingToolMore;

import java.io.File;

import app.calnovik.CalnoVikManager;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.picture.callback.VideoReadyListener;
import databinding.ActivityAiPicSingPlayBinding;
import app.calnovik.handlers.AutoHideTask;
import app.calnovik.handlers.LoadingStateObserver;
import app.calnovik.handlers.PlaybackProgressTask;
import app.calnovik.handlers.ProgressPollTask;
import app.calnovik.handlers.RequestResultObserver;
import app.calnovik.handlers.VideoStartTask;
import app.calnovik.handlers.VideoUrlListener;
import json.GsonHelper;
import app.ui.PlaybackRunnable;
import app.picture.list.UserReporter;
import ui.videoresult.ResultViewModel;
import views.ViewFinder;

/**
 * One instance listens for seek bar drags, for MediaPlayer info, error, prepared and completion
 * events, and for VideoCacheManager and video-ready callbacks. Helper tasks are built with this
 * instance as their argument.
 */
public class CalnoVikPlayActivity extends BaseBindActivity<UserReporter> implements AiBoxVideoSeekBar.OnSeekBarDragListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, VideoReadyListener, VideoCacheManager.PlayStateListener {
    /**
     * Value retryCount is reset to in onVideoReady.
     */
    public static final int DEFAULT_RETRY_COUNT = 0;
    /**
     * onPlayFailed and onError reload only while retryCount is below this; from 0 they reload at
     * counts 1, 2 and 3, and the fourth failure shows the failed view.
     */
    private static final int MAX_RETRY_COUNT = 3;
    public ConstraintLayout fastProgressLayout, topBarLayout, bottomToolsLayout;
    public LinearLayout shareLayout; // 分享
    public LinearLayout saveLayout; // 保存
    public Handler handler;
    /**
     * Video dimensions are read from the player once and kept while non-zero; savedPosition is the
     * millisecond position stored in onPause and sought to on the next resume.
     */
    public int videoWidth, videoHeight, savedPosition;
    /**
     * controlsVisible picks hide or show on a tap on the video; isPlaying is set by
     * startProgressUpdates and cleared on pause, and gates the auto-hide in showControls.
     */
    public boolean controlsVisible, isPlaying;
    public ProgressPollTask progressRunnable; // 获取video当前播放时长
    public MediaPlayer mediaPlayer; // 视频播放器实例
    public AutoHideTask hideControlsRunnable; // 使用runnable在 延迟后隐藏顶部栏和底部栏
    public PopPicSingToolMore toolMorePopup; //更多 弹窗
    public ActivityAiPicSingPlayBinding binding; // ViewBinding
    public ImageView fastStateIcon, closeButton, toolMoreButton, playButton;
    public CalnoVikHistoryItemEntity historyItem;
    public AiBoxVideoSeekBar seekBar; // 底部 seekBar 拖动
    public VideoView videoView;
    public AiBoxDownloadFailedPageView downloadFailedView;
    public ResultViewModel viewModel;
    public ProgressBar progressBar;
    public TextView timeText; //底部 seekBar -> 当前 播放 进度
    /**
     * Count of reloads since the last onVideoReady, bounded by MAX_RETRY_COUNT.
     */
    public int retryCount;
    public long seekPosition;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;
        AppLog.debug("屏幕方向 = " + orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            adjustVideoLayout();
        }
        // Each required child is looked up in turn and i keeps the id of the latest lookup, so a
        // failure can name the missing view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_ai_pic_sing_play, null, false);
        int i = R.id.ai_box_video_seek_bar;
        AiBoxVideoSeekBar aiBoxVideoSeekBar = (AiBoxVideoSeekBar) ViewFinder.findChildViewById(i, inflate);
        if (aiBoxVideoSeekBar != null) {
            i = R.id.ai_download_failed_view;
            AiBoxDownloadFailedPageView downFailedPageView = (AiBoxDownloadFailedPageView) ViewFinder.findChildViewById(i, inflate);
            if (downFailedPageView != null) {
                i = R.id.container_bottom_tools;
                ConstraintLayout constraintBottom = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                if (constraintBottom != null) {
                    i = R.id.container_fast_progress;
                    ConstraintLayout fastChangeTime = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                    if (fastChangeTime != null) {
                        i = R.id.container_top_bar;
                        ConstraintLayout constraintTop = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                        if (constraintTop != null) {
                            i = R.id.img_fast_state;
                            ImageView fastIconGif = (ImageView) ViewFinder.findChildViewById(i, inflate);
                            if (fastIconGif != null) {
                                i = R.id.img_page_close;
                                ImageView iconPageClose = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                if (iconPageClose != null) {
                                    i = R.id.img_tool_more;
                                    ImageView iconToolMore = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                    if (iconToolMore != null) {
                                        i = R.id.img_video_resume;
                                        ImageView iconVideoResume = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                        if (iconVideoResume != null) {
                                            i = R.id.linear_make_same;
                                            LinearLayout linearMake = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                            if (linearMake != null) {
                                                i = R.id.linear_save;
                                                LinearLayout linearSave = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                                if (linearSave != null) {
                                                    i = R.id.linear_share;
                                                    LinearLayout linearShare = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                                    if (linearShare != null) {
                                                        i = R.id.progress_video_bar;
                                                        ProgressBar progressVideoBar = (ProgressBar) ViewFinder.findChildViewById(i, inflate);
                                                        if (progressVideoBar != null) {
                                                            i = R.id.tv_video_progress;
                                                            TextView tvVideoProgress = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                            if (tvVideoProgress != null) {
                                                                i = R.id.tv_video_title;
                                                                TextView tvVideoTitle = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                if (tvVideoTitle != null) {
                                                                    i = R.id.video_view;
                                                                    VideoView vvVideoView = (VideoView) ViewFinder.findChildViewById(i, inflate);
                                                                    if (vvVideoView != null) {
                                                                        i = R.id.view_click;
                                                                        View viewVideoClick = ViewFinder.findChildViewById(i, inflate);
                                                                        if (viewVideoClick != null) {
                                                                            i = R.id.view_status_bar;
                                                                            View viewStatusBar = ViewFinder.findChildViewById(i, inflate);
                                                                            if (viewStatusBar != null) {
                                                                                // All eighteen children were found, so the root is
                                                                                // cast to ConstraintLayout and wrapped with them in
                                                                                // the binding.
                                                                                ConstraintLayout rootView = (ConstraintLayout) inflate;
                                                                                binding = new ActivityAiPicSingPlayBinding(rootView, aiBoxVideoSeekBar, downFailedPageView, constraintBottom, fastChangeTime, constraintTop, fastIconGif, iconPageClose, iconToolMore, iconVideoResume, linearMake, linearSave, linearShare, progressVideoBar, tvVideoProgress, tvVideoTitle, vvVideoView, viewVideoClick, viewStatusBar);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; i still holds that id, so if tv_video_title is
        // missing the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initView() {
        String stringExtra = getIntent().getStringExtra("KEY_BUNDLE_DATA");
        // A null result leaves "make same" at its layout default, because the checks below run
        // only for a decoded item.
        historyItem = new GsonHelper().fromJson(CalnoVikHistoryItemEntity.class, stringExtra);
        if (historyItem != null) {
            int sameType = historyItem.sameType;
            // sameType 3 always hides "make same"; any other type shows it only when the pic-sing
            // file for the item's taskId exists on disk.
            if (sameType == 3) {
                binding.linearMakeSame.setVisibility(View.GONE);
            } else {
                String taskId = historyItem.taskId;
                if (CalnoVikManager.isFileExists(MediaFileUtils.getPicSingPath(taskId))) {
                    binding.linearMakeSame.setVisibility(View.VISIBLE);
                } else {
                    binding.linearMakeSame.setVisibility(View.GONE);
                }
            }
            // A singId of 0 hides "make same" after the checks above, whatever they chose.
            if (this.historyItem.singId == 0) {
                binding.linearMakeSame.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void initData() {
        StatusBarUtils.setLightStatusBar(this);
        Window window = getWindow();
        window.setNavigationBarColor(getColor(com.fentedex.baselib.R.color.color_black_000));
        getIntent().getBooleanExtra("from_inspiration", false);

        // 改为动态高度
        int statusBarHeight2 = StatusBarUtils.getStatusBarHeight(this);
        // The status bar placeholder takes the real status bar height, so content starts below it.
        ViewGroup.LayoutParams layoutParams2 = binding.viewStatusBar.getLayoutParams();
        layoutParams2.height = statusBarHeight2;
        // Main-looper handler: the progress poll and auto-hide runnables posted to it run on the
        // UI thread and are cancelled through it.
        handler = new Handler(Looper.getMainLooper());
        // ViewModel 初始化
        viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(ResultViewModel.class);
        // 网络请求 -> 响应结果 回调状态
        ResultViewModel viewModel = this.viewModel;
        // Both observers receive this activity, so loading state and request results from the
        // ViewModel are handled against its views.
        viewModel.successData.observe(this, new LoadingStateObserver(this));
        viewModel.responseData.observe(this, new RequestResultObserver(this));
        ActivityAiPicSingPlayBinding binding = this.binding;
        // Binding views are copied into fields that the rest of the activity and its helper tasks
        // use.
        topBarLayout = binding.containerTopBar;
        closeButton = binding.imgPageClose;
        toolMoreButton = binding.imgToolMore;
        videoView = binding.videoView;
        playButton = binding.imgVideoResume;
        fastProgressLayout = binding.containerFastProgress;
        bottomToolsLayout = binding.containerBottomTools;
        seekBar = binding.aiBoxVideoSeekBar;
        shareLayout = binding.linearShare;
        saveLayout = binding.linearSave;
        fastStateIcon = binding.imgFastState;
        timeText = binding.tvVideoProgress;
        progressBar = binding.progressVideoBar;
        downloadFailedView = binding.aiDownloadFailedView;
        // This activity is the click listener for every control, and onClick tells them apart by
        // identity.
        closeButton.setOnClickListener(this);
        toolMoreButton.setOnClickListener(this);
        binding.viewClick.setOnClickListener(this);
        playButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        binding.linearMakeSame.setOnClickListener(this);
        downloadFailedView.setOnDownloadRetryClickListener(this);
        // Controls are visible at start, so the first tap on the video hides them.
        controlsVisible = true;
        // When the WaterMark audit way may be shown, share and save are both removed.
        if (UserManage.canShowForWay(AuditWay.WaterMark)) {
            binding.linearShare.setVisibility(View.GONE);
            binding.linearSave.setVisibility(View.GONE);
        }
    }

    //隐藏控制器，顶部栏和底部栏
    public final void hideControls() {
        // Top bar slides up by its own measured height and bottom bar slides down by its own, both
        // over 300 ms; heights are read now, so a bar not yet measured (height 0) does not move.
        AppLog.debug("devmeng 隐藏控制器");
        ViewAnimatorHelper helper = new ViewAnimatorHelper();
        helper.init(this);
        helper.view = topBarLayout;
        int measuredHeight1 = helper.view.getMeasuredHeight();
        helper.animateTranslationY(0, 0.0f, -measuredHeight1);
        helper.start(300);
        ViewAnimatorHelper helper1 = new ViewAnimatorHelper();
        helper1.init(this);
        helper1.view = bottomToolsLayout;
        int measuredHeight2 = helper1.view.getMeasuredHeight();
        helper1.animateTranslationY(0, 0.0f, (float) measuredHeight2);
        helper1.start(300);
        ViewAnimatorHelper helper2 = new ViewAnimatorHelper();
        helper2.init(this);
        helper2.view = playButton;
        helper2.animateAlpha(0, 1.0f, 0.0f);
        helper2.start(300);
        // Play button is set GONE right away, not when the fade ends.
        playButton.setVisibility(View.GONE);
        controlsVisible = false;
    }

    public final void showDownloadFailed(String message) {
        // Reports the reason as "&msg=" plus the message, so loadVideo's case sends
        // "&msg=no_network", then drops the loader and posts action 15 to the UI thread.
        UserManage.reportError("downFailed", "&msg=".concat(message));
        hideLoading();
        runOnUiThread(new androidx.core.widget.ProtocolPageAndUiActions(15, this));
    }

    @Override
    public final void onSeekBarDragStart(long progress) {
        runOnUiThread(new PlaybackProgressTask(this, progress, 0));
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(hideControlsRunnable);
    }

    /**
     * 开始更新进度条
     */
    public final void startProgressUpdates() {
        // Stop icon while playing; the total time is taken from the current duration each time
        // playback starts.
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(com.fentedex.baselib.R.mipmap.fullscreen_video_stop);
        seekBar.setTotalTime(videoView.getDuration());
        seekBar.setOnSeekBarDragClickListener(this);
        // Auto-hide task is created once and reused; removing it before posting leaves a single
        // pending hide, five seconds after the latest start.
        if (hideControlsRunnable == null) { // 延迟隐藏控制器
            hideControlsRunnable = new AutoHideTask(this);
        }
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 5000);
        if (progressRunnable == null) { // 播放进度
            progressRunnable = new ProgressPollTask(this);
        }
        // Progress poll is posted at once, not delayed.
        handler.post(progressRunnable);
        isPlaying = true;
        // Re-fits the layout now that the player may report its size.
        adjustVideoLayout();
    }

    public final void loadVideo() {
        // A true result from the network check stops the load and shows the failure with
        // "no_network".
        if (AppInfo.checkNetworkAndNotify()) {
            showDownloadFailed("no_network");
            return;
        }
        showLoading(); // 展示 加载框
        playButton.setVisibility(View.GONE); // 隐藏 播放按钮
        videoView.setOnCompletionListener(this);
        String videoUrl = historyItem.videoUrl;
        // A valid cached file is passed to VideoStartTask on the UI thread; otherwise
        // VideoCacheManager checks the URL with this activity as its listener.
        if (CalnoVikManager.isCachedVideoValid(CalnoVikManager.getVideoPath(videoUrl))) {
            String videoPath = CalnoVikManager.getVideoPath(videoUrl);
            runOnUiThread(new VideoStartTask(this, videoPath));
        } else {
            String videoUrl1 = historyItem.videoUrl;
            VideoCacheManager cacheManager = VideoCacheManager.getInstance();
            cacheManager.checkVideoUrl(videoUrl1, this);
        }
    }

    // 根据视频尺寸适配布局
    public final void adjustVideoLayout() {
        // Needs the player captured in onPrepared; before that nothing is resized.
        AppLog.info("devmeng 视频播放 mediaPlayer = " + mediaPlayer);
        MediaPlayer mediaPlayer1 = mediaPlayer;
        if (mediaPlayer1 == null) {
            return;
        }
        // Dimensions are filled only while zero, so the first non-zero size read is kept for the
        // activity's life.
        if (videoWidth == 0) {
            videoWidth = mediaPlayer1.getVideoWidth();
        }
        if (videoHeight == 0) {
            videoHeight = mediaPlayer.getVideoHeight();
        }
        AppLog.debug("devmeng 视频宽度 videoWidth - " + videoWidth);
        AppLog.debug("devmeng 视频高度 videoHeight - " + videoHeight);
        AppLog.debug("devmeng 视频尺寸 16比9 = 1.7777778");
        // Float ratio chooses the branch by exact equality: 720x720 gives 1.0, 1920x1080 gives
        // 1.7777778 and 1080x1920 gives 0.5625. A zero height gives infinity or NaN, which matches
        // none and falls to the last branch.
        float videoRatio = (float) videoWidth / videoHeight;
        AppLog.debug("devmeng 视频尺寸 videoRatio = " + videoRatio);
        VideoView videoView1 = videoView;
        ViewGroup.LayoutParams layoutParams = videoView1.getLayoutParams();
        // Square video locks portrait and gets a dp_360 by dp_360 box.
        if (videoRatio == 1.0f) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppLog.debug("devmeng 1:1 视频尺寸");
            int dimension = (int) getResources().getDimension(com.fentedex.baselib.R.dimen.dp_360);
            layoutParams.width = dimension;
            layoutParams.height = dimension;
        } else if (videoRatio == 1.7777778f) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            AppLog.debug("devmeng 16:9 视频尺寸");
            int orientation = getResources().getConfiguration().orientation;
            float dimension3 = getResources().getDimension(com.fentedex.baselib.R.dimen.dp_360);
            float dimension4 = getResources().getDimension(com.fentedex.baselib.R.dimen.dp_640);
            float dimension5 = getResources().getDimension(com.fentedex.baselib.R.dimen.dp_202_5);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 当屏幕是横屏
                //视频宽度640，高度就是360，要按16:9展示
                layoutParams.width = (int) dimension4;
                layoutParams.height = (int) dimension3;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) dimension5;
            }
        } else if (videoRatio == 0.5625f) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int orientation = getResources().getConfiguration().orientation;
            float dimension5 = getResources().getDimension(com.fentedex.baselib.R.dimen.dp_202_5);
            float dimension4 = getResources().getDimension(com.fentedex.baselib.R.dimen.dp_640);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            int i = displayMetrics.widthPixels;
            float f = i != 0 ? i * 16 / 9.0f : dimension4;
            // If still in landscape, a dp_202_5 wide strip at full height is used.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = (int) dimension5;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) f;
            }
        } else {
            // Any other ratio locks portrait, fills the width and takes its height from
            // scaleByRatio with the screen width and the video's size.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppLog.debug("devmeng 视频宽度 = " + layoutParams.width);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int i2 = getResources().getDisplayMetrics().widthPixels;
            VideoCacheManager cacheManager = VideoCacheManager.getInstance();
            int measuredWidth = videoWidth;
            int measuredHeight = videoHeight;
            layoutParams.height = (int) cacheManager.scaleByRatio(i2, measuredWidth, measuredHeight);
        }
        // Params are set back so the new size is laid out.
        videoView1.setLayoutParams(layoutParams);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        AppLog.debug("devmeng 播放完成");
        // Stops the progress poll so the seek bar stays at the end, then posts action 18 to the UI
        // thread.
        handler.removeCallbacks(progressRunnable);
        runOnUiThread(new androidx.activity.PictureScanAndUiActions(18, this));
    }

    //屏幕方向改变时，屏幕事件
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-fits the video because the 16:9 and 9:16 branches choose sizes by the current
        // orientation.
        adjustVideoLayout();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // No player yet means the video has not been prepared, so this resume starts a load
        // instead of resuming.
        if (mediaPlayer == null) {
            // 加载视频文件
            loadVideo();
            return;
        }
        // 继续播放
        if (savedPosition > 0) {
            videoView.seekTo(savedPosition);
        }
        videoView.start();
        startProgressUpdates();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Position is saved before pausing so onResume can seek back to it.
        savedPosition = videoView.getCurrentPosition();
        videoView.pause();
        playButton.setImageResource(com.fentedex.baselib.R.mipmap.fullscreen_video_play);
        // Both handler tasks are cancelled so nothing polls or hides while paused; onResume posts
        // them again through startProgressUpdates.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(hideControlsRunnable);
        isPlaying = false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are dropped after the base class has seen the click.
        if (AppStateHelpers.isFastClick(v)) return;
        if (this.closeButton == v) {
            finish();
        } else if (this.toolMoreButton == v) {
            // A new popup is built for each tap and kept so onActivityResult can pass a picked
            // image to it.
            toolMorePopup = new PopPicSingToolMore(this);
            toolMorePopup.taskIds = historyItem.taskId;
            toolMorePopup.presenter = viewModel;
            toolMorePopup.showPopupWindow(toolMoreButton);
        } else if (this.shareLayout == v) { // 分享
            if (historyItem != null) {
                String videoPath = CalnoVikManager.getVideoPath(historyItem.videoUrl);
                // A valid cached file is shared at once. Otherwise the item is downloaded and
                // shared from the current foreground activity, and when the callback value equals
                // the item's videoUrl nothing is shared.
                if (CalnoVikManager.isCachedVideoValid(videoPath)) {
                    ExternalOpenUtil.shareFile(this, CalnoVikManager.getVideoPath(historyItem.videoUrl), "video/*");
                } else {
                    CalnoVikManager.downloadVideo(historyItem, new CalnoVikManager.OnVideoListener() {
                        @Override
                        public void onVideoReady(String gifImagePath) {
                            if (!historyItem.videoUrl.equals(gifImagePath)) {
                                ExternalOpenUtil.shareFile(AppContextHolder.getCurrentActivity(), CalnoVikManager.getVideoPath(historyItem.videoUrl), "video/*");
                            }
                        }
                    });
                }
            }
        } else if (this.saveLayout == v) { // 保存
            saveVideo();
        } else if (this.playButton == v) { // 暂停
            // Pausing matches onPause without saving the position; resuming restarts playback, the
            // progress poll and the auto-hide.
            if (isPlaying) {
                videoView.pause();
                playButton.setImageResource(com.fentedex.baselib.R.mipmap.fullscreen_video_play);
                handler.removeCallbacks(progressRunnable);
                handler.removeCallbacks(hideControlsRunnable);
                isPlaying = false;
            } else {
                videoView.start();
                startProgressUpdates();
            }
        } else if (this.binding.viewClick == v) { //视频播放-视频控件显隐切换
            // Taps on the video toggle the controls.
            if (controlsVisible) {
                hideControls();
            } else {
                showControls(true);
            }
        } else if (this.binding.linearMakeSame == v) { //一键同款
            CalnoVikHistoryItemEntity entity = historyItem;
            // Launches the make activity from the current foreground activity with the same extra
            // key, then closes this player.
            Activity activity = AppContextHolder.getCurrentActivity();
            Intent intent = new Intent(activity, CalnoVikMakeActivity.class);
            intent.putExtra("KEY_BUNDLE_DATA", entity);
            activity.startActivity(intent);
            finish();
        }
    }

    /**
     * On Android Q and above no storage check is made. Below Q both flags are true when their
     * permission is missing, and either one missing stops the save. A stored earlier denial shows
     * a reminder instead of a new 1002 request.
     */
    public final void saveVideo() {
        //检查文件权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 检查写入权限
            boolean hasWritePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            boolean hasReadPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            if (hasWritePermission || hasReadPermission) {
                if (!PrefsUtils.getStorePermissionDenied()) {
                    ActivityCompat.requestPermissions(this, ReminderDialogs.storagePermissions, 1002);
                } else {
                    ReminderDialogs.showReminder(this, "请开启手机存储权限，为您提供保存视频到手机功能", null);
                }
                return;
            }
        }
        // The loader shows before either path. A valid cached file goes to action 8 with its path
        // on the UI thread; otherwise VideoUrlListener receives the download result.
        showLoading();
        if (CalnoVikManager.isCachedVideoValid(CalnoVikManager.getVideoPath(historyItem.videoUrl))) {
            String videoPath = CalnoVikManager.getVideoPath(historyItem.videoUrl);
            AppContextHolder.getCurrentActivity().runOnUiThread(new androidx.core.content.res.HomeSectionAndUiActions(this, 8, videoPath));
        } else { // 下载并且保存
            CalnoVikManager.downloadVideo(historyItem, new VideoUrlListener(this));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1002) {
            // Denial is recorded only when both permissions are still missing, so later saves show
            // the reminder. If either one was granted saveVideo runs again and checks both, so a
            // grant of write alone brings another 1002 request.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PrefsUtils.setStorePermissionDenied();
            } else {
                saveVideo();
            }
        }
    }

    public final void showControls(boolean autoHide) {
        // Reverses hideControls: the top bar slides from minus its height to 0.1, the bottom bar
        // from its height to 0 and the play button fades in, each over 300 ms.
        AppLog.debug("devmeng 显示控制器");
        // 顶部菜单下滑进入
        ViewAnimatorHelper helper = new ViewAnimatorHelper();
        helper.init(this);
        helper.view = topBarLayout;
        int measuredHeight1 = helper.view.getMeasuredHeight();
        helper.animateTranslationY(0, -measuredHeight1, 0.1f);
        helper.start(300);
        // 底部菜单上滑进入
        ViewAnimatorHelper helper1 = new ViewAnimatorHelper();
        helper1.init(this);
        helper1.view = bottomToolsLayout;
        int measuredHeight2 = helper1.view.getMeasuredHeight();
        helper1.animateTranslationY(0, (float) measuredHeight2, 0.0f);
        helper1.start(300);
        // 中间 播放按钮 显示
        ViewAnimatorHelper helper2 = new ViewAnimatorHelper();
        helper2.init(this);
        helper2.view = playButton;
        helper2.animateAlpha(0, 0.0f, 1.0f);
        helper2.start(300);
        controlsVisible = true;
        // Auto-hide is re-armed for five seconds only while playing, so paused controls stay
        // shown.
        if (isPlaying) {
            if (hideControlsRunnable == null) {
                hideControlsRunnable = new AutoHideTask(this);
            }
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, 5000);
        }
    }

    @Override
    public final void onSeekBarDragEnd(long currentTime) {
        String durationString = AppInfo.formatDuration(currentTime);
        AppLog.debug("devmeng SeekBar 松开播放 时长 = ".concat(String.valueOf(currentTime)));
        AppLog.debug("devmeng SeekBar 松开播放 时长 = ".concat(durationString));
        // Posts the released position with mode 1, then restarts playback through
        // startProgressUpdates, which sets isPlaying back to true and re-arms the auto-hide.
        runOnUiThread(new PlaybackRunnable(this, currentTime, 1));
        handler.post(progressRunnable);
        isPlaying = false;
        videoView.start();
        startProgressUpdates();
        AppLog.debug("devmeng SeekBar 松开播放 视频当前位置 = ".concat(String.valueOf(videoView.getCurrentPosition())));
        // Action 13 is posted after playback has restarted.
        runOnUiThread(new FileDownloadAndUiActions(13, this));
    }

    @Override
    public final void onVideoReady() {
        // A ready video clears the retry budget, then action 14 is posted.
        retryCount = DEFAULT_RETRY_COUNT;
        runOnUiThread(new androidx.core.widget.DanceRequestAndUiActions(14, this));

        String videoFilePath = historyItem.videoUrl;
        String originalVideoPath = CalnoVikManager.getVideoPath(videoFilePath);
        File file = new File(originalVideoPath);
        // When a valid cached file exists it is deleted and a new copy is made from videoUrl into
        // "ai_pic_sing/video" under the same file name. loadVideo runs only when the copy reports
        // back; without a valid cache the URL is checked again.
        if (CalnoVikManager.isCachedVideoValid(originalVideoPath)) {
            boolean isDelete = file.delete();
            AppLog.warn("存在则删除 = ".concat(String.valueOf(isDelete)));
            String key = MediaFileUtils.getFileName(videoFilePath);
            String targetDir = MediaFileUtils.getTalreViaDir("ai_pic_sing/video"); // 获取目标目录路径
            MediaFileUtils.copyFileAsync(videoFilePath, targetDir, key, new MediaFileUtils.PathCallback() {
                @Override
                public void onPath(String gifImagePath) {
                    loadVideo();
                }
            });
        } else {
            videoFilePath = historyItem.videoUrl;
            VideoCacheManager cacheManager = VideoCacheManager.getInstance();
            cacheManager.checkVideoUrl(videoFilePath, this);
        }
    }

    @Override
    public final void onPlayReady() {
        // Playback streams from videoUrl itself, not a cached path. The listeners are set before
        // start so the prepared, info and error callbacks reach this activity.
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                videoView.setVideoURI(Uri.parse(historyItem.videoUrl));
                videoView.setOnInfoListener(CalnoVikPlayActivity.this);
                videoView.setOnErrorListener(CalnoVikPlayActivity.this);
                videoView.setOnPreparedListener(CalnoVikPlayActivity.this);
                videoView.start();
            }
        });
    }

    @Override
    public final void onExpired() {
        // Expiry only drops the loader: no retry and no failure view.
        hideLoading();
    }

    @Override
    public final void onPlayFailed() {
        // 重试加载
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++;
            loadVideo();
        } else {
            showDownloadFailed("checkUrlError");
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Storing the player enables adjustVideoLayout and the resume path in onResume.
        this.mediaPlayer = mediaPlayer;
        hideLoading();
        startProgressUpdates();
        AppLog.debug("wdc  videoPlay_onPrepared");
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // After the retries the reported message follows "onError_callback_msg_<what>:<extra>",
        // for example "onError_callback_msg_1:-1004".
        String msg = "VideoPlayer Error: " + what + ", " + extra;
        AppLog.debug("wdc  " + msg);
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++;
            loadVideo();
        } else {
            msg = "onError_callback_msg_" + what + ":" + extra;
            showDownloadFailed(msg);
        }
        // True marks the error handled, so MediaPlayer does not go on to call onCompletion.
        return true;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start and end show and hide the loader; other info codes are ignored, and all
        // are reported as handled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) { // 701
            showLoading();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) { // 702
            hideLoading();
        }
        return true;
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the last opened popup. After recreation there is none, and
        // a 1001 result is dropped.
        if (resultCode == RESULT_OK && requestCode == 1001 && toolMorePopup != null) {
            toolMorePopup.illegalReportPopup.uploadPickedImage(data);
        }
    }
}
