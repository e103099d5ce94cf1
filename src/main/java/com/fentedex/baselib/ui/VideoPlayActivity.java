/*
 * Plays one video, passed in as the KEY_VIDEO_URL extra, in a VideoView with a top bar, a bottom
 * tool row and a custom seek bar, all shown as overlays. The start of playback is gated on the
 * mediaPlayer field. It stays null until onPrepared stores the player, so onResume starts loading
 * the first time and resumes from the saved position after that. All delayed work (auto-hide,
 * progress polling) goes through one main-thread Handler and is cancelled and reposted in step
 * with the isPlaying flag. adjustVideoSize resizes the view and requests an orientation from the
 * video's aspect ratio, and runs again on every configuration change and each startPlayback.
 */
package com.fentedex.baselib.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.PictureScanAndUiActions;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.SaveVideoCallback;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.mgr.VideoCacheManager;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.StatusBarUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.widgets.AiBoxVideoSeekBar;

import java.io.File;

import com.fentedex.baselib.mgr.AppContextHolder;
import bindings.VideoPlayBinding;
import app.picture.list.UserReporter;
import views.ViewFinder;

import app.picture.permission.VideoPathPlayRunnable;
import app.picture.permission.VideoProgressPollRunnable;
import app.picture.permission.VideoProgressUpdateRunnable;
import app.picture.permission.VideoResumeRunnable;
import app.picture.permission.VideoUriPlayRunnable;

/**
 * @fileName com.fentedex.baselib.ui.VideoPlayActivity
 * @description: 视频播放
 */
public class VideoPlayActivity extends BaseBindActivity<UserReporter> implements AiBoxVideoSeekBar.OnSeekBarDragListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Built in createContentView once every required view is found; initData then copies its views
     * into the fields below.
     */
    public VideoPlayBinding binding;

    public String videoUrl;

    /**
     * Set true only by startPlayback and false by pause, onPause and the start of
     * onSeekBarDragEnd; it decides whether the play/pause button pauses or starts, and whether
     * showControls re-arms auto-hide.
     */
    public boolean isPlaying;
    /**
     * Starts true in initData and is flipped by hideControls/showControls, so a tap on the click
     * view toggles between the two.
     */
    public boolean controlsVisible;
    /**
     * Created in initData on the main looper, so every posted runnable and removeCallbacks call
     * works on the UI thread.
     */
    public Handler handler;

    public ConstraintLayout topBarLayout;
    public TextView titleText;
    public ImageView closeButton;

    public VideoView videoView;
    public ImageView playPauseButton;

    public ConstraintLayout fastProgressContainer;
    public ConstraintLayout bottomToolsLayout;
    public AiBoxVideoSeekBar seekBar;

    public ImageView fastStateIcon;

    public TextView progressText;
    public ProgressBar progressBar;

    /**
     * Both are created lazily in startPlayback or showControls and then reused, so removeCallbacks
     * can cancel the same instance that was posted.
     */
    public VideoResumeRunnable hideControlsRunnable;
    public VideoProgressPollRunnable progressUpdater;


    // 暂停时的播放位置
    public int pausedPosition;
    /**
     * Zero marks an unread video dimension; adjustVideoSize asks the player again only while a
     * field still holds it.
     */
    public static final int DEFAULT_STATE = 0;

    // 视频宽度
    public int videoWidth;
    // 视频高度
    public int videoHeight;

    /**
     * Stays null until onPrepared; onResume and adjustVideoSize both test it to tell whether the
     * video is ready.
     */
    public MediaPlayer mediaPlayer;

    public LinearLayout saveLayout;
    public LinearLayout shareLayout;
    public long lastPosition;

    /**
     * 横竖屏切换时重新计算视频尺寸
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Resize after super has applied the new configuration, so the orientation read inside
        // adjustVideoSize is the new one.
        super.onConfigurationChanged(newConfig);
        adjustVideoSize();
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Sensor orientation lets the screen rotate until adjustVideoSize requests a fixed
        // orientation for the video's ratio.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        /*
         * 获取当前横竖屏状态
         * 如果是横屏状态下  通过 updateConfiguration() 方法重新测量和布局视图
         */
        Configuration mConfiguration = this.getResources().getConfiguration(); // 获取设置的配置信息
        int orientation = mConfiguration.orientation;         // 获取屏幕方向
        AppLog.log("屏幕方向 = " + orientation);
        // On a fresh instance mediaPlayer is still null here, so adjustVideoSize returns at once
        // and only the configuration update has an effect.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getResources().updateConfiguration(mConfiguration, this.getResources().getDisplayMetrics());
            adjustVideoSize();
        }

        // Inflated with no parent; the root becomes the content view that is returned below.
        View root = getLayoutInflater().inflate(R.layout.activity_video_play, null, false);
        // 依次查找必需的子控件，缺失时抛出异常
        int id = R.id.ai_box_video_seek_bar;
        // id always holds the last required ID looked up, so the exception at the end names
        // exactly the view that was missing.
        AiBoxVideoSeekBar seekBarView = (AiBoxVideoSeekBar) ViewFinder.findChildViewById(id, root);
        if (seekBarView != null) {
            id = R.id.container_bottom_tools;
            ConstraintLayout bottomTools = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (bottomTools != null) {
                // The fast-progress container, fast-state icon, progress bar and progress text are
                // fetched without a null check, so they may reach the binding as null.
                ConstraintLayout fastProgress = (ConstraintLayout) ViewFinder.findChildViewById(R.id.container_fast_progress, root);
                id = R.id.container_top_bar;
                ConstraintLayout topBar = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
                if (topBar != null) {
                    ImageView fastState = (ImageView) ViewFinder.findChildViewById(R.id.img_fast_state, root);
                    id = R.id.img_page_close;
                    ImageView close = (ImageView) ViewFinder.findChildViewById(id, root);
                    if (close != null) {
                        id = R.id.img_video_resume;
                        ImageView resume = (ImageView) ViewFinder.findChildViewById(id, root);
                        if (resume != null) {
                            id = R.id.linear_save;
                            LinearLayout save = (LinearLayout) ViewFinder.findChildViewById(id, root);
                            if (save != null) {
                                id = R.id.linear_share;
                                LinearLayout share = (LinearLayout) ViewFinder.findChildViewById(id, root);
                                if (share != null) {
                                    ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(R.id.progress_video_bar, root);
                                    TextView progressTextView = (TextView) ViewFinder.findChildViewById(R.id.tv_video_progress, root);
                                    id = R.id.tv_video_title;
                                    TextView title = (TextView) ViewFinder.findChildViewById(id, root);
                                    if (title != null) {
                                        id = R.id.video_view;
                                        VideoView video = (VideoView) ViewFinder.findChildViewById(id, root);
                                        if (video != null) {
                                            id = R.id.view_click;
                                            View clickView = ViewFinder.findChildViewById(id, root);
                                            if (clickView != null) {
                                                // The layout root is assumed to be a
                                                // ConstraintLayout; another root type would fail
                                                // this cast.
                                                ConstraintLayout inflate = (ConstraintLayout) root;
                                                binding = new VideoPlayBinding(inflate, seekBarView, bottomTools, fastProgress, topBar, fastState, close,
                                                        resume, save, share, progress, progressTextView, title, video, clickView);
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
        // Reached only when a required lookup returned null; the resource name of that ID goes
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void initView() {
        // onResume uses this string to choose the network or path loader and to derive the title.
        videoUrl = getIntent().getStringExtra("KEY_VIDEO_URL");
    }

    @Override
    public final void initData() {
        StatusBarUtils.setLightStatusBar(this);
        getWindow().setNavigationBarColor(getColor(R.color.black));
        // The handler must exist before onResume or onPause run, since both post to it or remove
        // from it.
        handler = new Handler(Looper.getMainLooper());


        topBarLayout = (ConstraintLayout) binding.topBarLayout;
        titleText = binding.titleText;
        closeButton = (ImageView) binding.closeButton;
        videoView = (VideoView) binding.videoView;
        playPauseButton = (ImageView) binding.playPauseButton;
        fastProgressContainer = (ConstraintLayout) binding.fastProgressContainer;
        bottomToolsLayout = binding.bottomToolsLayout;
        seekBar = (AiBoxVideoSeekBar) binding.seekBar;
        saveLayout = (LinearLayout) binding.saveLayout;
        shareLayout = (LinearLayout) binding.shareLayout;


        fastStateIcon = binding.fastStateIcon;
        progressText = binding.progressText;
        progressBar = (ProgressBar) binding.progressBar;


        // All five views share this activity as their listener, and onClick tells them apart by
        // reference equality.
        closeButton.setOnClickListener(this);
        binding.clickView.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        // Controls start on screen, so the first tap on the click view hides them.
        controlsVisible = true;


        // For limited users the save and share rows are removed from the layout, so their click
        // branches cannot be reached.
        if (UserManage.isLimitedUser()) {
            binding.saveLayout.setVisibility(View.GONE);
            binding.shareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏控制器
     */
    public final void hideControls() {
        AppLog.log("tester 隐藏控制器");
        ViewAnimatorHelper viewAnimatorHelper = new ViewAnimatorHelper();
        viewAnimatorHelper.init(this);
        viewAnimatorHelper.view = topBarLayout;
        // Slides the top bar up by its own measured height, for example 0 to -120 px for a 120 px
        // bar, over 300 ms.
        viewAnimatorHelper.animateTranslationY(0, 0, -viewAnimatorHelper.view.getMeasuredHeight());
        viewAnimatorHelper.start(300);

        ViewAnimatorHelper viewAnimatorHelper2 = new ViewAnimatorHelper();
        viewAnimatorHelper2.init(this);
        viewAnimatorHelper2.view = bottomToolsLayout;
        viewAnimatorHelper2.animateTranslationY(0, 0, viewAnimatorHelper2.view.getMeasuredHeight());
        viewAnimatorHelper2.start(300);


        ViewAnimatorHelper viewAnimatorHelper3 = new ViewAnimatorHelper();
        viewAnimatorHelper3.init(this);
        viewAnimatorHelper3.view = playPauseButton;
        // Fades the button from fully opaque to transparent while the two bars slide off screen.
        viewAnimatorHelper3.animateAlpha(0, 1f, 0f);
        viewAnimatorHelper3.start(300);
        playPauseButton.setVisibility(View.GONE);

        // Set after the animations start, so a second tap during the 300 ms already takes the show
        // path.
        controlsVisible = false;
    }

    /**
     * 开始播放后更新控制器状态
     */
    public final void startPlayback() {
        // 状态更新
        playPauseButton.setVisibility(View.VISIBLE); // 显示按钮
        // The button now shows the pause-state icon; the pause branch in onClick switches it back
        // to the play icon.
        playPauseButton.setImageResource(R.mipmap.fullscreen_video_stop);

        // 自定义进度条设置总时长
        seekBar.setTotalTime(videoView.getDuration());
        // Duration and drag listener are set again on every playback start, so drag callbacks
        // arrive only after the first start.
        seekBar.setOnSeekBarDragClickListener(this);


        // 5秒后隐藏控制器
        if (hideControlsRunnable == null) hideControlsRunnable = new VideoResumeRunnable(this);
        // Removing before posting keeps a single pending auto-hide; repeated starts push the
        // deadline back to 5 s from the latest start.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 5000);

        // 播放状态更新
        if (progressUpdater == null) progressUpdater = new VideoProgressPollRunnable(this);
        // Posted with no delay, so progress polling begins at once.
        handler.post(progressUpdater);
        isPlaying = true;
        // Runs after mediaPlayer is known, so the view can be sized from the real video
        // dimensions.
        adjustVideoSize();
    }

    /**
     * 适配横竖屏
     * <p>
     * 根据视频宽高比和当前屏幕方向设置播放页面尺寸
     */
    public final void adjustVideoSize() {
        AppLog.log("tester 视频播放 mediaPlayer = " + mediaPlayer);
        // Before onPrepared there are no dimensions to read, so the call does nothing.
        if (mediaPlayer == null) return;
        // Dimensions are cached on first read and reused on later rotations; a player that reports
        // 0 is asked again next time.
        if (videoWidth == DEFAULT_STATE) {
            int videoWidth = mediaPlayer.getVideoWidth();//获取视频宽度
            this.videoWidth = videoWidth;
        }
        if (videoHeight == DEFAULT_STATE) {
            int videoHeight = mediaPlayer.getVideoHeight();  //获取视频高度
            this.videoHeight = videoHeight;
        }

        AppLog.log("tester 视频宽度 videoWidth - " + videoWidth);
        AppLog.log("tester 视频高度 videoHeight - " + videoHeight);
        //宽高比判定
        float aspect_ratio_16_9 = 16f / 9f;
        AppLog.log("tester 视频尺寸 16比9 = " + aspect_ratio_16_9);
        // A 0 height gives NaN or Infinity, which matches none of the exact checks below and falls
        // to the last branch.
        float videoRatio = (float) videoWidth / videoHeight;
        AppLog.log("tester 视频尺寸 videoRatio = " + videoRatio);

        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        // The checks compare floats exactly, so only ratios that divide to these exact values pick
        // a fixed layout, for example 1080x1080 giving 1.0.
        if (videoRatio == 1f) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppLog.log("tester 1:1 视频尺寸");
            float w = getResources().getDimension(R.dimen.dp_360);
            float h = getResources().getDimension(R.dimen.dp_360);

            layoutParams.width = (int) w;
            layoutParams.height = (int) h;
        } else if (videoRatio == aspect_ratio_16_9) {
            // For example 1920x1080 gives 1.7777778f, the same as 16f/9f; this is the only ratio
            // that keeps sensor rotation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            AppLog.log("tester 16:9 视频尺寸");
            int orientation = getResources().getConfiguration().orientation;
            float w_360 = getResources().getDimension(R.dimen.dp_360);
            float w_640 = getResources().getDimension(R.dimen.dp_640);
            float h_202_5 = getResources().getDimension(R.dimen.dp_202_5);
            // Landscape uses a fixed 640x360 dp box; portrait fills the width with a 202.5 dp
            // height, which is 360 scaled by 9/16.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = (int) w_640;
                layoutParams.height = (int) w_360;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) h_202_5;
            }
        } else if (videoRatio == 0.5625f) {
            // For example 1080x1920 gives exactly 0.5625 (9/16), so portrait clips take this
            // branch and the screen is locked to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int orientation = getResources().getConfiguration().orientation;
            float w_202_5 = getResources().getDimension(R.dimen.dp_202_5);
            float h_640 = getResources().getDimension(R.dimen.dp_640);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = (int) w_202_5;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) h_640;
            }
        } else {
            // Any other ratio, for example 1280x1024 (1.25), locks portrait and fills the width.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppLog.log("tester 视频宽度 = " + layoutParams.width);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            float w;

            // The height comes from the screen width and the cached video size through the cache
            // manager's calculation.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            w = VideoCacheManager.getInstance().calculateHeight(screenWidth, videoWidth, videoHeight);
            layoutParams.height = (int) w;
        }
        // Setting the params back triggers a new layout with the chosen size.
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * 显示控制器
     */
    public final void showControls() {
        AppLog.log("tester 显示控制器");
        ViewAnimatorHelper viewAnimatorHelper = new ViewAnimatorHelper();
        viewAnimatorHelper.init(this);
        viewAnimatorHelper.view = topBarLayout;
        // Reverses hideControls: the top bar slides from one height above back to 0, and the
        // bottom row from one height below.
        viewAnimatorHelper.animateTranslationY(0, -viewAnimatorHelper.view.getMeasuredHeight(), 0);
        viewAnimatorHelper.start(300);


        ViewAnimatorHelper viewAnimatorHelper2 = new ViewAnimatorHelper();
        viewAnimatorHelper2.init(this);
        viewAnimatorHelper2.view = bottomToolsLayout;
        viewAnimatorHelper2.animateTranslationY(0, viewAnimatorHelper2.view.getMeasuredHeight(), 0);
        viewAnimatorHelper2.start(300);


        ViewAnimatorHelper viewAnimatorHelper3 = new ViewAnimatorHelper();
        viewAnimatorHelper3.init(this);
        viewAnimatorHelper3.view = playPauseButton;
        viewAnimatorHelper3.animateAlpha(0, 0f, 1f);
        viewAnimatorHelper3.start(300);
        playPauseButton.setVisibility(View.VISIBLE);


        // As in hideControls, the flag changes as soon as the animations start.
        controlsVisible = true;

        // 添加5秒自动隐藏控制器
        if (isPlaying) {
            // The auto-hide is re-armed only while playing, so controls shown on a paused video
            // stay up.
            if (hideControlsRunnable == null) hideControlsRunnable = new VideoResumeRunnable(this);
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, 5000);
        }
    }

    @Override
    public final void onSeekBarDragStart(long startTime) {
        // The drag start time is handed to a runnable on the UI thread along with this activity.
        runOnUiThread(new VideoProgressUpdateRunnable(this, startTime));
        // Polling and auto-hide stop for the whole drag; onSeekBarDragEnd restarts both through
        // startPlayback.
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(hideControlsRunnable);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks that AppStateHelpers flags as too quick are dropped after the base handling has
        // run.
        if (AppStateHelpers.isFastClick(v)) {
            return;
        }
        if (v == closeButton) {
            finish();
        } else if (v == saveLayout) {
            // The file name comes from the full URL string through getFileName, for both network
            // and local sources.
            String url = this.videoUrl;
            Activity activity = AppContextHolder.getCurrentActivity();
            String name = MediaFileUtils.getFileName(url);
            String path = Environment.getExternalStorageDirectory().getPath();
            String separator = File.separator;
            // With separator "/", the path is the storage root, "/Movies/aibox//", and then the
            // ex_video child below.
            String dirPath = path.concat(separator).concat("Movies/aibox/").concat(separator);
            File file = new File(dirPath, "ex_video");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The download writes into that directory and reports through a callback bound to the
            // current foreground activity.
            MediaFileUtils.downloadFile(url, file.getPath(), name, new SaveVideoCallback(activity));
        } else if (v == shareLayout) {
            String url = this.videoUrl;
            Activity activity = AppContextHolder.getCurrentActivity();
            Log.d("vtag", "openByOther");
            // The raw URL is handed to another app with a generic video MIME type.
            ExternalOpenUtil.openByOtherApp(activity, url, "video/*");
        } else if (v == playPauseButton) {
            // Pausing cancels both pending runnables, so no progress poll or auto-hide fires while
            // paused.
            if (isPlaying) {
                videoView.pause();
                playPauseButton.setImageResource(R.mipmap.fullscreen_video_play);
                handler.removeCallbacks(progressUpdater);
                handler.removeCallbacks(hideControlsRunnable);
                isPlaying = false;
            } else {
                videoView.start();
                // startPlayback re-posts both runnables, restores the icon and sets isPlaying
                // again.
                startPlayback();
            }
        } else if (v == binding.clickView) {
            // Taps on the transparent click view alternate the overlays using the controlsVisible
            // flag.
            if (controlsVisible) {
                hideControls();
            } else {
                showControls();
            }
        }

    }

    /** 播放完成 */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AppLog.log("tester 播放完成");
        // Polling stops at the end, while isPlaying and the button icon are left as they were.
        handler.removeCallbacks(progressUpdater);
        // The follow-up UI work runs on the UI thread with this activity.
        runOnUiThread(new PictureScanAndUiActions(14, this));
    }

    /** 播放报错 */
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        AppLog.log("vtag  VideoPlayer Error: " + i + ", " + i1);
        hideLoading();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    /**
     * 缓冲开始时显示加载，缓冲结束时隐藏加载
     */
    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 701 and 702 are MediaPlayer's buffering-start and buffering-end info codes, which drive
        // the loading indicator.
        if (what == 701) {
            showLoading();// 开始缓冲
        } else if (what == 702) {
            hideLoading();// 缓冲结束
        }
        return true;
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Read before pausing, so onResume can seek back to this point.
        pausedPosition = videoView.getCurrentPosition();
        videoView.pause();
        playPauseButton.setImageResource(R.mipmap.fullscreen_video_play);
        // The same cleanup as a manual pause, so nothing fires while the activity is in the
        // background.
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(hideControlsRunnable);
        isPlaying = false;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Storing the player unlocks the resume path in onResume and the sizing in
        // adjustVideoSize.
        this.mediaPlayer = mediaPlayer;
        // 播放准备就绪
        hideLoading();
        // Playback is started by the loader runnables; this only updates the controls, reads the
        // now-valid duration and resizes.
        startPlayback();
        AppLog.log("vtag  videoPlay_onPrepared");
    }


    /**
     * 1002  权限申请请求码
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1002 must match the code used when storage permission was requested.
        if (requestCode == 1002) {
            // The denial handler runs only when neither storage permission is granted; having
            // either one is enough to skip it.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                PrefsUtils.onPermissionDenied();
            }
        }
    }

    /**
     * 执行播放
     * <p>
     * 首次进入时加载视频，之后从暂停位置继续播放
     */
    @Override
    public final void onResume() {
        super.onResume();
        // This is true on first entry and after any resume that comes before onPrepared, so each
        // of those starts loading again.
        if (mediaPlayer == null) {
            showLoading();//请求数据中
            playPauseButton.setVisibility(View.GONE);
            videoView.setOnCompletionListener(this);  // 播放完成监听
            // A plain prefix test, so "https" URLs also take the network path.
            boolean http = videoUrl.startsWith("http");
            String name;
            AppLog.log("视频播放 通过 * = " + videoUrl);
            if (http) {
                name = MediaFileUtils.getUrlFileName(videoUrl);
                // Network and local sources are handed to different runnables; the title name is
                // derived by a matching helper.
                runOnUiThread(new VideoUriPlayRunnable(this, videoUrl));
            } else {
                name = MediaFileUtils.getFileName(videoUrl);
                runOnUiThread(new VideoPathPlayRunnable(this, videoUrl));
            }
            titleText.setText(name);
            return;
        }

        // A position of 0, whether never paused or paused at the start, skips the seek.
        if (pausedPosition > 0) {
            videoView.seekTo(pausedPosition);
        }
        videoView.start();
        startPlayback();
    }

    @Override
    public final void releaseResources() {

    }

    /**
     * 拖动结束，跳转到对应位置继续播放
     *
     * @param stopPostion 拖动结束时的位置
     */
    @Override
    public final void onSeekBarDragEnd(long stopPostion) {
        // The formatted time is used only for logging.
        String time = AppInfo.formatDuration(stopPostion);
        AppLog.log("tester SeekBar 松开播放 时长 = " + stopPostion);
        AppLog.log("tester SeekBar 松开播放 时长 = " + time);
        // The position is cast to int, so positions beyond Integer.MAX_VALUE ms would wrap.
        videoView.seekTo((int) stopPostion);
        // API 26 and up take the long position with SEEK_CLOSEST; older releases use the int seekTo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(stopPostion, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo((int) stopPostion);
        }
        // Polling is posted here, and startPlayback posts the same runnable again below.
        handler.post(progressUpdater);
        // Cleared first and then set true again by startPlayback.
        isPlaying = false;
        videoView.start();
        startPlayback();
        AppLog.log("tester SeekBar 松开播放 视频当前位置 = " + videoView.getCurrentPosition());

        // The follow-up UI work is posted to the UI thread with this activity.
        runOnUiThread(new androidx.core.widget.DanceRequestAndUiActions(7, this));
    }

}
