/*
 * Full-screen player for one AI image-to-video history entry: it reads the entry from the
 * launching intent, binds the layout by hand, plays the entry's file path or URL in a VideoView
 * and sizes that view from the video's aspect ratio. The flow runs createContentView, then
 * initView (which reads the intent), then initData (which copies views into fields and routes
 * every tap to onClick). The first onResume sets the video source, and onPrepared then stores the
 * MediaPlayer and calls startPlayback. startPlayback posts progressTicker now and a
 * ResumePlaybackTask after 5 seconds on one shared main-thread handler; pause, completion and
 * seek-drag remove both callbacks from that handler. Save and share reuse a copy under the
 * "ai_img_video" media directory when one exists, and otherwise download the video first.
 */
package com.fentedex.libimgvideo.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.mgr.VideoCacheManager;
import com.fentedex.baselib.pop.PopDetailPrompt;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.ReminderDialogs;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.StatusBarUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.widgets.AiBoxVideoSeekBar;
import com.fentedex.libimgvideo.AiImgVideoActivity;
import com.fentedex.libimgvideo.R;
import com.fentedex.libimgvideo.pop.PopImgVideoToolMore;

import java.lang.ref.WeakReference;

import com.fentedex.baselib.mgr.AppContextHolder;
import binding.ActivityAiImgVideoPlayBinding;
import app.feature.AiFeature;
import app.imgvideo.PlayPopupDismissListener;
import app.imgvideo.ProgressTicker;
import app.imgvideo.ResumePlaybackTask;
import app.imgvideo.SetVideoPathTask;
import app.imgvideo.SetVideoUriTask;
import json.JsonParser;
import loading.LoadingTask;
import app.picture.list.UserReporter;
import app.calnovik.handlers.PlaybackProgressTask;
import saving.BitmapSaveTask;
import app.media2.LoadingHolder;
import videotask.SaveDownloadCallback;
import videotask.ShareDownloadCallback;
import views.ViewFinder;

/**
 * 视频播放界面（全屏）
 */
public class AiImgVideoPlayActivity extends BaseBindActivity<UserReporter> implements AiBoxVideoSeekBar.OnSeekBarDragListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Playback position captured in onPause; onResume seeks back to it only when it is above zero,
     * so a pause at the very start resumes from wherever the player already is.
     */
    public int savedPosition;
    /**
     * Entry read from the "KEY_BUNDLE_DATA" extra; when it is null, videoPath stays null,
     * videoPathEmpty becomes true, and the first onResume shows a toast and finishes.
     */
    public AiImgVideoHistoryEntity.ListDTO videoItem;
    public String videoPath, promptText = "";
    /**
     * Cached video size; zero means not read yet, so adjustVideoLayout asks the MediaPlayer only
     * once and rotations reuse the cached values.
     */
    public int videoWidth, videoHeight;
    public int videoId;
    public boolean videoPathEmpty;
    public static final int DEFAULT_FLAG = 0;
    // 是否正在播放
    public boolean playing;
    // 控制器是否可见
    public boolean controlsVisible;
    public ActivityAiImgVideoPlayBinding binding;
    public ConstraintLayout fastProgressLayout, bottomTools, topBar;
    public LinearLayout makeSameLayout, shareLayout, saveLayout, promptLayout;
    public ImageView playButton, closeButton, toolMoreButton, fastStateIcon;
    /**
     * Null until onPrepared runs; onResume treats non-null as "source already set, just resume",
     * and adjustVideoLayout returns early while it is null.
     */
    public MediaPlayer mediaPlayer;
    public ResumePlaybackTask resumeTask;
    public ProgressTicker progressTicker;
    public AiBoxVideoSeekBar seekBar;
    public TextView progressText, titleView;
    public ProgressBar progressBar;
    public long pendingTime;
    /**
     * Single main-looper handler shared by progressTicker and resumeTask; removeCallbacks only
     * cancels the same instances, which is why both tasks are created lazily once and then reused.
     */
    public Handler handler;
    /**
     * Rebuilt on every tool-more tap, so onActivityResult forwards to the most recently shown
     * popup.
     */
    public PopImgVideoToolMore toolMorePop;
    /**
     * Created once and reused; hideControls checks whether it is showing so the bottom tools,
     * already moved out by the prompt tap, are not animated again.
     */
    public PopDetailPrompt promptPop;
    public VideoView videoView;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Start with sensor rotation; adjustVideoLayout later locks portrait for every ratio
        // except 16:9.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;
        AppLog.debug("屏幕方向 = " + orientation);
        // At creation mediaPlayer is still null, so the adjustVideoLayout call below returns at
        // its guard without touching the layout.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            // 更新界面
            adjustVideoLayout();
        }
        // Inflated without a parent; the root is later cast to ConstraintLayout and returned as
        // the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_ai_img_video_play, null, false);
        // 依次查找布局中的必需控件，缺失时抛出异常
        int id = R.id.ai_box_video_seek_bar;
        AiBoxVideoSeekBar aiBoxVideoSeekBar = (AiBoxVideoSeekBar) ViewFinder.findChildViewById(id, root);
        if (aiBoxVideoSeekBar != null) {
            id = R.id.container_bottom_tools;
            ConstraintLayout containerBottomTools = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (containerBottomTools != null) {
                id = R.id.container_fast_progress;
                ConstraintLayout containerFastProgress = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
                if (containerFastProgress != null) {
                    id = R.id.container_top_bar;
                    ConstraintLayout containerTopBar = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
                    if (containerTopBar != null) {
                        id = R.id.img_fast_state;
                        ImageView imgFastState = (ImageView) ViewFinder.findChildViewById(id, root);
                        if (imgFastState != null) {
                            id = R.id.img_page_close;
                            ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(id, root);
                            if (imgPageClose != null) {
                                id = R.id.img_tool_more;
                                ImageView imgToolMore = (ImageView) ViewFinder.findChildViewById(id, root);
                                if (imgToolMore != null) {
                                    id = R.id.img_video_resume;
                                    ImageView imgVideoResume = (ImageView) ViewFinder.findChildViewById(id, root);
                                    if (imgVideoResume != null) {
                                        id = R.id.linear_make_same;
                                        LinearLayout linearMakeSame = (LinearLayout) ViewFinder.findChildViewById(id, root);
                                        if (linearMakeSame != null) {
                                            id = R.id.linear_prompt;
                                            LinearLayout linearPrompt = (LinearLayout) ViewFinder.findChildViewById(id, root);
                                            if (linearPrompt != null) {
                                                id = R.id.linear_save;
                                                LinearLayout linearSave = (LinearLayout) ViewFinder.findChildViewById(id, root);
                                                if (linearSave != null) {
                                                    id = R.id.linear_share;
                                                    LinearLayout linearShare = (LinearLayout) ViewFinder.findChildViewById(id, root);
                                                    if (linearShare != null) {
                                                        id = R.id.progress_video_bar;
                                                        ProgressBar progressVideoBar = (ProgressBar) ViewFinder.findChildViewById(id, root);
                                                        if (progressVideoBar != null) {
                                                            id = R.id.tv_video_progress;
                                                            TextView tvVideoProgress = (TextView) ViewFinder.findChildViewById(id, root);
                                                            if (tvVideoProgress != null) {
                                                                id = R.id.tv_video_title;
                                                                TextView tvVideoTitle = (TextView) ViewFinder.findChildViewById(id, root);
                                                                if (tvVideoTitle != null) {
                                                                    id = R.id.video_view;
                                                                    VideoView videoPlayView = (VideoView) ViewFinder.findChildViewById(id, root);
                                                                    if (videoPlayView != null) {
                                                                        id = R.id.view_click;
                                                                        View viewClick = ViewFinder.findChildViewById(id, root);
                                                                        if (viewClick != null) {
                                                                            id = R.id.view_status_bar;
                                                                            View viewStatusBar = ViewFinder.findChildViewById(id, root);
                                                                            if (viewStatusBar != null) {
                                                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                // Reached only when all eighteen lookups succeed;
                                                                                // the binding then holds every view used by initData
                                                                                // and onClick.
                                                                                binding = new ActivityAiImgVideoPlayBinding(rootLayout, aiBoxVideoSeekBar,
                                                                                        containerBottomTools, containerFastProgress, containerTopBar,
                                                                                        imgFastState, imgPageClose, imgToolMore, imgVideoResume,
                                                                                        linearMakeSame, linearPrompt, linearSave, linearShare,
                                                                                        progressVideoBar, tvVideoProgress, tvVideoTitle, videoPlayView,
                                                                                        viewClick, viewStatusBar);
                                                                                return rootLayout;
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
        // Any missing view falls through the nested checks to here, turning a broken layout into
        // an immediate crash that names the resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void initView() {
        Intent extras = getIntent();
        // From API 33 the typed getSerializableExtra overload is used; older releases fall back to
        // the untyped call plus a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            videoItem = extras.getSerializableExtra("KEY_BUNDLE_DATA", AiImgVideoHistoryEntity.ListDTO.class);
        }else {
            videoItem = (AiImgVideoHistoryEntity.ListDTO) extras.getSerializableExtra("KEY_BUNDLE_DATA");
        }
        if (videoItem != null) {
            promptText = videoItem.prompt;
            videoId = videoItem.id;
            videoPath = videoItem.videoFilePath;
            // The two video types are checked independently; make-same is hidden only when the
            // matching UserManage switch is off, and every other type keeps the button.
            if(videoItem.videoType == 3 && !UserManage.isThreeImgSwitchOn()) {
                binding.linearMakeSame.setVisibility(View.GONE);
            }
            if(videoItem.videoType == 2 && !UserManage.isHailuoSwitchOn()) {
                binding.linearMakeSame.setVisibility(View.GONE);
            }
        }
        // Computed once here; onResume relies on it to choose between finishing with a toast and
        // loading the source.
        videoPathEmpty = TextUtils.isEmpty(videoPath);
    }

    @Override
    public final void initData() {
        StatusBarUtils.setLightStatusBar(this);
        // 修改导航栏为黑色
        Window window = getWindow();
        window.setNavigationBarColor(getColor(R.color.black));

        // The status-bar spacer view is resized to the real status-bar height so the top bar sits
        // below it.
        int systemBarHeight = StatusBarUtils.getStatusBarHeight(this);
        binding.viewStatusBar.getLayoutParams().height = systemBarHeight;

        //播放控制回调
        handler = new Handler(Looper.getMainLooper());
        topBar = binding.containerTopBar;
        titleView = binding.tvVideoTitle;
        closeButton = binding.imgPageClose;
        toolMoreButton = binding.imgToolMore;
        videoView = binding.videoView;
        playButton = binding.imgVideoResume;
        fastProgressLayout = binding.containerFastProgress;
        bottomTools = binding.containerBottomTools;
        seekBar = binding.aiBoxVideoSeekBar;
        makeSameLayout = binding.linearMakeSame;
        shareLayout = binding.linearShare;
        saveLayout = binding.linearSave;
        promptLayout = binding.linearPrompt;
        fastStateIcon = binding.imgFastState;
        progressText = binding.tvVideoProgress;
        progressBar= binding.progressVideoBar;

        // Every clickable view uses this activity as its listener; onClick tells them apart by
        // comparing references against these fields.
        closeButton.setOnClickListener(this);
        toolMoreButton.setOnClickListener(this);
        binding.viewClick.setOnClickListener(this);
        playButton.setOnClickListener(this);
        makeSameLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        promptLayout.setOnClickListener(this);

        // The controls start out visible, so the first tap on the click area hides them.
        controlsVisible = true;
        // For the user group flagged by UserManage, save and share become INVISIBLE, which keeps
        // their space in the layout while blocking taps.
        if (UserManage.isOppoNewUser()){
            binding.linearSave.setVisibility(View.INVISIBLE);
            binding.linearShare.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Slides the top bar up by its measured height, slides the bottom tools down unless the prompt
     * popup is open, and fades the play button out before setting it GONE.
     */
    public final void hideControls() {
        AppLog.debug("jdoe 隐藏控制器");
        ViewAnimatorHelper topAnimator = new ViewAnimatorHelper();
        topAnimator.init(this);
        topAnimator.view = topBar;
        topAnimator.animateTranslationY(0, 0.0F, -topBar.getMeasuredHeight());
        topAnimator.start(300);
        if (promptPop == null || !promptPop.isShowing()) {
            ViewAnimatorHelper bottomAnimator = new ViewAnimatorHelper();
            bottomAnimator.init(this);
            bottomAnimator.view = bottomTools;
            bottomAnimator.animateTranslationY(0, 0.0F, bottomTools.getMeasuredHeight());
            bottomAnimator.start(300);
        }
        ViewAnimatorHelper playAnimator = new ViewAnimatorHelper();
        playAnimator.init(this);
        playAnimator.view = playButton;
        playAnimator.animateAlpha(0, 1.0f, 0.0f);
        playAnimator.start(300);
        playButton.setVisibility(View.GONE);
        controlsVisible = false;
    }

    /**
     * Entered from onPrepared, onResume, a play tap and seek-drag end; it shows the stop icon,
     * gives the seek bar the total duration and marks playback as running.
     */
    public final void startPlayback() {
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(com.fentedex.baselib.R.mipmap.fullscreen_video_stop);
        seekBar.setTotalTime(videoView.getDuration());
        seekBar.setOnSeekBarDragClickListener(this);
        if (resumeTask == null) {
            resumeTask = new ResumePlaybackTask(this);
        }
        // Removing before posting keeps a single pending resumeTask, so each call restarts the
        // 5-second delay instead of stacking several tasks.
        handler.removeCallbacks(resumeTask);
        handler.postDelayed(resumeTask, 5000L);
        if (progressTicker == null) {
            progressTicker = new ProgressTicker(this);
        }
        // The ticker is posted immediately; it is stopped only through removeCallbacks in pause,
        // completion, onPause and drag start.
        handler.post(progressTicker);
        playing = true;
        adjustVideoLayout();
    }

    /**
     * Picks an orientation and a video-view size from the width/height ratio using exact float
     * equality, so only exact 1:1, 16:9 and 9:16 sizes get the fixed layouts.
     */
    public final void adjustVideoLayout() {
        AppLog.info("jdoe 视频播放 mediaPlayer = " + mediaPlayer);
        if (mediaPlayer == null){
            return;
        }
        // 获取视频的宽高
        if (videoWidth == 0) {
            videoWidth = mediaPlayer.getVideoWidth();
        }
        if (videoHeight == 0) {
            videoHeight = mediaPlayer.getVideoHeight();
        }
        AppLog.debug("jdoe 视频宽度 videoWidth - "+videoWidth);
        AppLog.debug("jdoe 视频高度 videoHeight - "+videoHeight);
        AppLog.debug("jdoe 视频尺寸 16比9 = "+ 16F/9);
        // 根据比例设置视频布局
        float videoRatio = (float) videoWidth / videoHeight;
        AppLog.debug("jdoe 视频尺寸 videoRatio = "+videoRatio);
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        // A square video locks portrait and gets a square view whose side is the dp_360 dimension.
        if (videoRatio == (float) 1) {
            // 改为竖屏模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppLog.debug("jdoe 1:1 视频尺寸");
            layoutParams.width = (int) getResources().getDimension(com.fentedex.baselib.R.dimen.dp_360);
            layoutParams.height = layoutParams.width;
        } else if (videoRatio == (float) 16/9) {
            // 跟随传感器方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            AppLog.debug("jdoe 16:9 视频尺寸");
            int orientation = getResources().getConfiguration().orientation;
            float v = getResources().getDimension(com.fentedex.baselib.R.dimen.dp_360);
            float v1 = getResources().getDimension(com.fentedex.baselib.R.dimen.dp_640);
            float v2 = getResources().getDimension(com.fentedex.baselib.R.dimen.dp_202_5);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 设置视频区域宽度
                layoutParams.width = (int)v1;
                layoutParams.height = (int)v;
            }else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int)v2;
            }
        }else if (videoRatio == (float) 9/16) {
            // 改为竖屏模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int orientation = getResources().getConfiguration().orientation;
            float v = getResources().getDimension(com.fentedex.baselib.R.dimen.dp_202_5);
            float v1 = getResources().getDimension(com.fentedex.baselib.R.dimen.dp_640);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 设置视频区域宽度
                layoutParams.width = (int)v;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int)v1;
            }
        } else {
            // 改为竖屏模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppLog.debug("jdoe 视频宽度 = "+layoutParams.width);
            // Any other ratio gets full width, and VideoCacheManager scales the height from the
            // screen width and the cached video size.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int)VideoCacheManager.getInstance().scaleByRatio(width,videoWidth,videoHeight);
        }
        // Reassigning the params asks the VideoView to lay itself out again with the new size.
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * True when FuncLimitUtils reports the AI image-video limit as reached; make-same, share and
     * save return without acting in that case.
     */
    public final boolean isFeatureLocked() {
        Context mContext = new WeakReference<>(this).get();
        return FuncLimitUtils.isFuncLimitReached(AiFeature.AI_IMG_VIDEO.id);
    }

    public final void saveVideo() {
        // Double-checked lazy creation of the shared LoadingHolder; save and share both use this
        // instance to show loading.
        if (LoadingHolder.instance == null) {
            synchronized (LoadingHolder.class) {
                if (LoadingHolder.instance == null) {
                    LoadingHolder.instance = new LoadingHolder();
                }
            }
        }
        LoadingHolder loadingHolder = LoadingHolder.instance;
        // Below Android 10, both storage permissions are required; denial of either one stops the
        // save here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)) {
            // The first time, a system request with code 1002 is made; once a denial has been
            // recorded in onRequestPermissionsResult, a message dialog is shown instead.
            if (!PrefsUtils.getStorePermissionDenied()) {
                ActivityCompat.requestPermissions(this, ReminderDialogs.storagePermissions, 1002);
            } else {
                ReminderDialogs.showMessageDialog(this, 1002, "请开启手机存储权限，为您提供保存视频到手机功能");
            }
            return;
        }
        AiImgVideoHistoryEntity.ListDTO item = videoItem;
        Activity activity = AppContextHolder.getCurrentActivity();
        // Loading is shown on the activity from AppContextHolder before either the local save or
        // the download starts.
        activity.runOnUiThread(new LoadingTask(loadingHolder, 9, activity));
        Activity topActivity = AppContextHolder.getCurrentActivity();
        String dir = MediaFileUtils.getTalreViaDir("ai_img_video");
        // The file name comes from the entry id and the video URL's extension; for example, id 42
        // and an mp4 link give "video_42.mp4".
        String fileName = "video_" + item.id + "." + MediaFileUtils.getVideoExtension(item.video);
        String filePath = dir + "/" + fileName;
        UserBean userBean = UserManage.cachedUser;
        // A file already above the 1024 threshold counts as a complete local copy and is saved
        // directly; otherwise any partial file is deleted and the video is downloaded again.
        if (MediaFileUtils.isFileLargerThan(filePath, 1024)) {
            AppLog.debug("asmith 本地存在");
            topActivity.runOnUiThread(new BitmapSaveTask(loadingHolder, dir, fileName, 5));
        } else {
            AppLog.debug("asmith 本地不存在先进行下载");
            MediaFileUtils.deleteFile(dir + "/" + fileName);
            MediaFileUtils.downloadFileAsync(item.video, dir, fileName, new SaveDownloadCallback(loadingHolder, topActivity));
        }
    }

    /**
     * The parameter decides whether the bottom tools slide back in, while the playing field
     * decides whether the 5-second resumeTask is armed again; onCompletion passes false and a tap
     * on the click area passes true.
     */
    public final void showControls(boolean Playing) {
        AppLog.debug("jdoe 显示控制器");
        ViewAnimatorHelper topAnimator = new ViewAnimatorHelper();
        topAnimator.init(this);
        topAnimator.view = topBar;
        // The top bar slides from minus its measured height back to about zero, reversing
        // hideControls.
        topAnimator.animateTranslationY(0, -topBar.getMeasuredHeight(), 0.1f);
        topAnimator.start(300);
        if (Playing) {
            ViewAnimatorHelper bottomAnimator = new ViewAnimatorHelper();
            bottomAnimator.init(this);
            bottomAnimator.view = bottomTools;
            bottomAnimator.animateTranslationY(0, bottomTools.getMeasuredHeight(), 0.0f);
            bottomAnimator.start(300);
        }
        ViewAnimatorHelper playAnimator = new ViewAnimatorHelper();
        playAnimator.init(this);
        playAnimator.view = playButton;
        playAnimator.animateAlpha(0, 0.0f, 1.0f);
        playAnimator.start(300);
        controlsVisible = true;
        if (playing) {
            if (resumeTask == null) {
                resumeTask = new ResumePlaybackTask(this);
            }
            handler.removeCallbacks(resumeTask);
            handler.postDelayed(resumeTask, 5000L);
        }
    }

    @Override
    public final void onSeekBarDragStart(long progress) {
        // The drag position is handed to a PlaybackProgressTask on the UI thread; the ticker and
        // resumeTask are then stopped so they do not act during the drag.
        runOnUiThread(new PlaybackProgressTask(this, progress, 1));
        handler.removeCallbacks(progressTicker);
        handler.removeCallbacks(resumeTask);
    }

    /**
     * 页面跳转回调
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 1001 are forwarded. toolMorePop is set only
        // when the tool-more button is tapped, so after recreation the result is dropped.
        if (resultCode == RESULT_OK && requestCode == 1001 && toolMorePop != null){
            toolMorePop.illegalReport.uploadPickedImage(data);
        }
    }

    /**
     * Taps that isFastClick rejects are dropped before dispatch, so double taps do not start two
     * actions.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (AppStateHelpers.isFastClick(view)) {
            return;
        }
        if (view == closeButton) {
            finish();
        }else if (view == toolMoreButton){
            // A fresh popup is given the current video id each time and anchored to the tool-more
            // button.
            toolMorePop = new PopImgVideoToolMore(this);
            toolMorePop.imgVideoId = videoId;
            toolMorePop.showPopupWindow(toolMoreButton);
        }else if (view == makeSameLayout) {
            if (isFeatureLocked()) {
                return;
            }
            // The whole entry is sent as JSON in the "param" extra to AiImgVideoActivity, and this
            // player then closes.
            AiImgVideoHistoryEntity.ListDTO item = videoItem;
            Activity activity = AppContextHolder.getCurrentActivity();
            Intent intent = new Intent(activity, AiImgVideoActivity.class);
            intent.putExtra("param", JsonParser.toJson(item));
            activity.startActivity(intent);
            finish();
        }else if (view == shareLayout) {
            if (isFeatureLocked()) {
                return;
            }
            if (LoadingHolder.instance == null) {
                synchronized (LoadingHolder.class) {
                    if (LoadingHolder.instance == null) {
                        LoadingHolder.instance = new LoadingHolder();
                    }
                }
            }
            LoadingHolder loadingHolder = LoadingHolder.instance;
            AiImgVideoHistoryEntity.ListDTO item = videoItem;
            AppContextHolder.getCurrentActivity();
            String dir = MediaFileUtils.getTalreViaDir("ai_img_video");
            String fileName = "video_" + item.id + "." + MediaFileUtils.getVideoExtension(item.video);
            String filePath = dir + "/" + fileName;
            UserBean userBean = UserManage.cachedUser;
            if (MediaFileUtils.isFileLargerThan(filePath, 1024)) {
                AppLog.debug("asmith 分享_本地存在");
                String sharePath = dir + "/" + fileName;
                ExternalOpenUtil.shareFile(AppContextHolder.getCurrentActivity(), sharePath, "video/*");
            } else {
                Activity activity = AppContextHolder.getCurrentActivity();
                activity.runOnUiThread(new LoadingTask(loadingHolder, 9, activity));
                AppLog.debug("asmith 分享_本地不存在");
                MediaFileUtils.deleteFile(dir + "/" + fileName);
                MediaFileUtils.downloadFileAsync(item.video, dir, fileName, new ShareDownloadCallback(loadingHolder));
            }
        }else if (view == saveLayout) {
            if (isFeatureLocked()) {
                return;
            }
            saveVideo();
        }else if (view == promptLayout) {
            // The bottom tools slide down by their measured height before the prompt popup opens;
            // the dismiss listener is attached only once, when the popup is first created.
            ViewAnimatorHelper bottomAnimator = new ViewAnimatorHelper();
            bottomAnimator.init(this);
            bottomAnimator.view = bottomTools;
            bottomAnimator.animateTranslationY(200, 0, bottomTools.getMeasuredHeight());
            bottomAnimator.start(0);
            if (promptPop == null) {
                promptPop = new PopDetailPrompt(this);
                promptPop.setOnDismissListener(new PlayPopupDismissListener(this));

            }
            // The text is set on every show, so the popup always shows this entry's prompt.
            promptPop.promptContent.setText(promptText);
            promptPop.showPopupWindow();
        }else if (view == playButton) {
            // Pausing also cancels the ticker and resumeTask and sets the play icon; resuming goes
            // through startPlayback, which reposts both tasks.
            if (playing) {
                videoView.pause();
                playButton.setImageResource(com.fentedex.baselib.R.mipmap.fullscreen_video_play);
                handler.removeCallbacks(progressTicker);
                handler.removeCallbacks(resumeTask);
                playing = false;
            } else {
                videoView.start();
                startPlayback();
            }
        }else if (view == binding.viewClick) {
            // Taps on the click area toggle the controls using controlsVisible, which hideControls
            // and showControls keep in step.
            if (controlsVisible) {
                hideControls();
            } else {
                showControls(true);
            }
        }
    }

    /**
     * 视频播放完成调用
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AppLog.debug("jdoe 播放完成");
        // Both tasks are cancelled first so neither fires after the end; since playing is then
        // false, showControls(false) does not arm resumeTask again and leaves the bottom tools
        // where they are.
        handler.removeCallbacks(progressTicker);
        handler.removeCallbacks(resumeTask);
        playButton.setImageResource(com.fentedex.baselib.R.mipmap.fullscreen_video_play);
        playing = false;
        runOnUiThread(() -> showControls(false));
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 方向改变时重新调整视频布局
        adjustVideoLayout();
    }

    @Override
    public final void releaseResources() {

    }

    /**
     * 加载播放错误调用
     */
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Loading is hidden; returning true marks the error as handled, so the platform does not
        // go on to call onCompletion for it.
        AppLog.debug("asmith  VideoPlayer Error: " + what + ", " + extra);
        runOnUiThread(this::hideLoading);
        return true;
    }

    /**
     * 加载中回调
     */
    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Only the buffering start and end codes change the loading view; all other info codes are
        // consumed with no effect.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            showLoading();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            hideLoading();
        }

        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The position is read before pausing so onResume can seek back to it; the remaining steps
        // match a pause tap.
        savedPosition = videoView.getCurrentPosition();
        videoView.pause();
        playButton.setImageResource(com.fentedex.baselib.R.mipmap.fullscreen_video_play);
        handler.removeCallbacks(progressTicker);
        handler.removeCallbacks(resumeTask);
        playing = false;
    }

    /**
     * 加载完成后回调
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Storing the player enables adjustVideoLayout and the seeks in onSeekBarDragEnd, and
        // makes later onResume calls resume instead of reloading.
        this.mediaPlayer = mediaPlayer;
        hideLoading();
        startPlayback();
        AppLog.debug("asmith  videoPlay_onPrepared");
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only request code 1002 from saveVideo is handled; if either permission is now granted,
        // saveVideo runs again and rechecks both, otherwise the denial is recorded so the next
        // attempt shows the dialog.
        if (i == 1002) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveVideo();
            } else {
                PrefsUtils.setStorePermissionDenied();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On a later resume the player already exists, so it seeks to savedPosition when that is
        // above zero and restarts without reloading the source.
        if (mediaPlayer != null) {
            if (savedPosition > 0) {
                videoView.seekTo(savedPosition);
            }
            videoView.start();
            startPlayback();
            return;
        }
        showLoading();
        playButton.setVisibility(View.GONE);
        videoView.setOnCompletionListener(this);
        // The short-circuit keeps a null path from being dereferenced; because "https" also starts
        // with "http", both schemes go through the URI task.
        boolean isHttpUrl = !videoPathEmpty && videoPath.startsWith("http");
        AppLog.verbose("视频播放 通过 * = "+videoPath);
        // An empty path cannot be played, so the screen finishes after the toast and no source is
        // set.
        if (videoPathEmpty) {
            Toast.makeText(this, "视频链接有误，无法播放此视频", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (isHttpUrl) {
                runOnUiThread(new SetVideoUriTask(this, videoPath));
            } else {
                runOnUiThread(new SetVideoPathTask(this, videoPath));
            }
            titleView.setText(promptText);
        }
    }

    @Override
    public final void onSeekBarDragEnd(long duration) {
        String formatDuration = AppInfo.formatDuration(duration);
        AppLog.debug("jdoe SeekBar 松开播放 时长 = "+duration);
        AppLog.debug("jdoe SeekBar 松开播放 时长 = "+formatDuration);
        // The target is applied to both the VideoView and the stored MediaPlayer; on Android 8 and
        // later, SEEK_CLOSEST asks for the exact frame rather than the nearest sync frame.
        videoView.seekTo((int)duration);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(duration, MediaPlayer.SEEK_CLOSEST);
        }else {
            mediaPlayer.seekTo((int) duration);
        }
        handler.post(progressTicker);
        // Setting playing to false here is overridden at once by startPlayback, which sets it back
        // to true, reposts the ticker and restarts the 5-second resumeTask.
        playing = false;
        videoView.start();
        startPlayback();
        AppLog.debug("jdoe SeekBar 松开播放 视频当前位置 = "+videoView.getCurrentPosition());
        runOnUiThread(new androidx.activity.VideoScanAndMiscActions(19, this));
    }

}
