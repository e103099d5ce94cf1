/*
 * Plays one video, given by the KEY_VIDEO_URL intent extra, with sliding top and bottom control
 * bars, a seek bar and a loading spinner. createContentView binds the layout, and initData copies
 * the bound views into fields and routes their clicks to onClick. onResume hands the URL to a URI
 * or path player, and onPrepared, the MediaPlayer callback, stores the player and calls
 * startPlayback. startPlayback, the seek bar callbacks, onPause and onCompletion share one
 * main-thread Handler, on which they post or cancel the progress updater and the 5-second
 * auto-hide task, while isPlaying and controlsVisible track state. adjustVideoLayout sizes the
 * video view from the video's aspect ratio and the screen orientation.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.VideoCacheManager;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.StatusBarUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.widgets.AiBoxVideoSeekBar;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.widgets.AiBoxVideoView;

import databinding.ActivityAiVideoPlayBinding;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.activity.listeners.ControlsAutoHider;
import app.activity.listeners.VideoPathPlayer;
import app.activity.listeners.VideoProgressUpdater;
import app.activity.listeners.VideoUriPlayer;
import app.picture.list.UserReporter;
import video.VideoActionManager;
import views.ViewFinder;

// 视频播放页面（控制栏 + 进度条 + 加载动画）
public class AiVideoPlayActivity extends BaseBindActivity<UserReporter> implements AiBoxVideoSeekBar.OnSeekBarDragListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    // 播放器实例
    public AiBoxVideoView videoView;
    // 视频宽度
    public int videoWidth;
    // 视频高度
    public int videoHeight;
    // 底部控制栏
    public ConstraintLayout bottomBar;
    // 返回按钮
    public ImageView backButton;
    // 播放按钮
    public ImageView playButton;
    // 播放时长
    public TextView durationText;
    // 加载动画
    public ProgressBar loadingBar;
    // 进度条
    public AiBoxVideoSeekBar seekBar;
    // 标题
    public TextView titleText;
    /**
     * Cover image view; its lookup in createContentView is not checked, so it may be null.
     */
    public ImageView coverImage;
    // 用外部应用打开按钮
    public LinearLayout openExternalButton;
    /**
     * Left panel; its clicks reach onClick but trigger no action.
     */
    public LinearLayout leftPanel;
    // 上部控制栏
    public ConstraintLayout topBar;
    // 是否在播放
    public boolean isPlaying;
    // 是否显示控制栏
    public boolean controlsVisible;
    // 媒体播放器
    public MediaPlayer mediaPlayer;
    // 当前位置
    public long position;
    // 视频链接
    public String videoUrl;
    // 视频进度更新
    public VideoProgressUpdater progressUpdater;
    // 隐藏控制器
    public ControlsAutoHider hideControlsTask;
    // 顶部工具栏
    public ConstraintLayout titleBar;
    public static final int DEFAULT_MODE = 0;
    /**
     * Views bound in createContentView; initData and onClick read them, so it must be set before
     * either runs.
     */
    public ActivityAiVideoPlayBinding binding;
    // 暂停时保存的播放位置
    public int savedPosition;
    /**
     * Created in initData; every post and cancel of the progress and hide runnables goes through
     * it, so those methods assume initData has run.
     */
    public android.os.Handler handler;

    /**
     * Supplies the presenter the base activity is typed on, built around this activity.
     */
    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    // 视频播放错误 监听
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // Logs both error codes and hides the spinner on the UI thread; returning true marks the
        // error handled, so MediaPlayer does not go on to call onCompletion.
        AppLog.debug("vpl  VideoPlayer Error: " + what + ", " + extra);
        runOnUiThread(this::hideLoading);
        return true;
    }

    // 视频播放缓冲事件
    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start shows the spinner and buffering end hides it; other info codes change
        // nothing but are still reported handled by returning true.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            // 显示缓冲进度
            showLoading();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            hideLoading();
        }
        return true;
    }

    // 视频播放完成的回调
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Progress updates are cancelled both here and inside the UI-thread block, then the
        // controls are shown if hidden and the hide task is rescheduled, so the panel stays for 5
        // seconds after the video ends.
        AppLog.debug("devlog 播放完成");
        // 移除进度更新线程
        handler.removeCallbacks(progressUpdater);
        runOnUiThread(() -> {
            // 视频播放完成
            if (!controlsVisible) showControls();
            // 移除进度更新
            handler.removeCallbacks(progressUpdater);
            // Cancelling a pending hide before posting a new one leaves a single hide, due 5000 ms
            // after completion.
            handler.removeCallbacks(hideControlsTask);
            // 播放按钮变为播放状态
            playButton.setImageResource(2131755088);
            playButton.requestFocus();
            // 让控制面板显示5s，然后自动消失
            handler.postDelayed(hideControlsTask, 5000);
        });
    }

    /**
     * Requests sensor-driven rotation, and in landscape refreshes resources with the current
     * configuration; adjustVideoLayout does nothing here until onPrepared has stored a
     * MediaPlayer.
     */
    @Override
    public final View createContentView() {
        // 屏幕方向跟随传感器
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        Configuration configuration = getResources().getConfiguration();
        int rotation = configuration.orientation;
        AppLog.debug("屏幕方向 = " + rotation);
        // 横屏时刷新资源配置
        if (rotation == Configuration.ORIENTATION_LANDSCAPE) {
            Resources resources = getResources();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            // 重新调整VideoView的布局
            adjustVideoLayout();
        }
        // 绑定布局中的控件，缺少必需控件时抛出异常
        View root = getLayoutInflater().inflate(2131558461, null, false);
        // missingId is set to each required view's ID just before its lookup, so the exception
        // names the first required view not found; the title layout, cover, loading bar and
        // duration text are not checked and may be null in the binding.
        int missingId = 2131361903;
        AiBoxVideoSeekBar seekBarView = (AiBoxVideoSeekBar) ViewFinder.findChildViewById(2131361903, root);
        if (seekBarView != null) {
            missingId = 2131362094;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362094, root);
            if (bottomLayout != null) {
                ConstraintLayout titleLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362100, root);
                missingId = 2131362116;
                ConstraintLayout topLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362116, root);
                if (topLayout != null) {
                    ImageView coverView = (ImageView) ViewFinder.findChildViewById(2131362433, root);
                    missingId = 2131362485;
                    ImageView backView = (ImageView) ViewFinder.findChildViewById(2131362485, root);
                    if (backView != null) {
                        missingId = 2131362555;
                        ImageView playView = (ImageView) ViewFinder.findChildViewById(2131362555, root);
                        if (playView != null) {
                            missingId = 2131362632;
                            LinearLayout leftLayout = (LinearLayout) ViewFinder.findChildViewById(2131362632, root);
                            if (leftLayout != null) {
                                missingId = 2131362636;
                                LinearLayout openLayout = (LinearLayout) ViewFinder.findChildViewById(2131362636, root);
                                if (openLayout != null) {
                                    ProgressBar loadingView = (ProgressBar) ViewFinder.findChildViewById(2131362846, root);
                                    TextView durationView = (TextView) ViewFinder.findChildViewById(2131363502, root);
                                    missingId = 2131363503;
                                    TextView titleView = (TextView) ViewFinder.findChildViewById(2131363503, root);
                                    if (titleView != null) {
                                        missingId = 2131363552;
                                        AiBoxVideoView playerView = (AiBoxVideoView) ViewFinder.findChildViewById(2131363552, root);
                                        if (playerView != null) {
                                            missingId = 2131363565;
                                            View touchView = ViewFinder.findChildViewById(2131363565, root);
                                            if (touchView != null) {
                                                // The inflated root must be a ConstraintLayout, or
                                                // this cast throws.
                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                binding = new ActivityAiVideoPlayBinding(rootLayout, seekBarView, bottomLayout,
                                                        titleLayout, topLayout, coverView, backView, playView, leftLayout,
                                                        openLayout, loadingView, durationView, titleView, playerView, touchView);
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
        // Reached only when a required lookup returned null; getResourceName turns missingId into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * 读取视频链接
     */
    @Override
    public final void initView() {
        // 获取视频链接
        videoUrl = getIntent().getStringExtra("KEY_VIDEO_URL");
    }

    /**
     * Needs binding from createContentView; copies the bound views into the fields the other
     * methods use and sends clicks from five views to onClick.
     */
    @Override
    public final void initData() {
        // 设置状态栏样式
        StatusBarUtils.setLightStatusBar(this);
        // 设置底部导航栏颜色
        getWindow().setNavigationBarColor(getColor(2131099681));

        // Bound to the main looper, so runnables posted here run on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        topBar = binding.topBar;
        titleText = binding.titleText;
        backButton = binding.backButton;
        videoView = binding.videoView;
        playButton = binding.playButton;
        titleBar = binding.titleBar;
        bottomBar = binding.bottomBar;
        seekBar = binding.seekBar;
        leftPanel = binding.leftPanel;
        openExternalButton = binding.openExternalButton;
        coverImage = binding.coverImage;
        durationText = binding.durationText;
        loadingBar = binding.loadingBar;

        // 设置控件监听器
        backButton.setOnClickListener(this);
        binding.touchView.setOnClickListener(this);
        playButton.setOnClickListener(this);
        leftPanel.setOnClickListener(this);
        openExternalButton.setOnClickListener(this);
        // 默认显示控制栏
        controlsVisible = true;
    }

    // 隐藏控制器
    public final void hideControls() {
        // Slides the top bar up by its measured height and the bottom bar down by its own over 300
        // ms while fading the play button out; the button is set GONE as soon as the fade starts,
        // and controlsVisible becomes false.
        AppLog.debug("devlog 隐藏控制器");
        ViewAnimatorHelper topAnimator = new ViewAnimatorHelper();
        topAnimator.init(this);
        topAnimator.view = topBar;
        topAnimator.animateTranslationY(0, 0.0F, -topBar.getMeasuredHeight());
        topAnimator.start(300);
        ViewAnimatorHelper bottomAnimator = new ViewAnimatorHelper();
        bottomAnimator.init(this);
        bottomAnimator.view = bottomBar;
        bottomAnimator.animateTranslationY(0, 0.0F, bottomBar.getMeasuredHeight());
        bottomAnimator.start(300);
        ViewAnimatorHelper playAnimator = new ViewAnimatorHelper();
        playAnimator.init(this);
        playAnimator.view = playButton;
        playAnimator.animateAlpha(0, 1.0F, 0.0F);
        playAnimator.start(300);
        playButton.setVisibility(View.GONE);
        controlsVisible = false;
    }

    /**
     * Relies on onPrepared having stored mediaPlayer; the position is cast to int for
     * VideoView.seekTo.
     */
    @Override
    public final void onSeekBarDragEnd(long position) {
        String timeString = AppInfo.formatDuration(position);
        AppLog.debug("devlog SeekBar 松开播放 时长 = " + position);
        AppLog.debug("devlog SeekBar 松开播放 时长 = " + timeString);
        // 视频快进/快退
        videoView.seekTo((int) position);
        // On API 26 and later the player seeks to the closest frame rather than a nearby sync
        // frame; older levels have only the int overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo((int) position);
        }
        // 配合进度条
        handler.post(progressUpdater);
        // isPlaying is cleared here, and startPlayback sets it back to true after restarting the
        // progress and hide tasks.
        isPlaying = false;
        videoView.start();
        startPlayback();
        AppLog.debug("devlog SeekBar 松开播放 视频当前位置 = " + videoView.getCurrentPosition());
        runOnUiThread(() -> {
            hideLoading();
            playButton.requestFocus();
        });
    }

    // 视频播放
    public final void startPlayback() {
        // Sets the play button's playing-state image, gives the seek bar the duration and this
        // activity as drag listener, then restarts the hide timer and the progress updater,
        // creating each runnable once and reusing it later.
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(2131755089);
        int duration = videoView.getDuration();
        // 设置视频总时长
        seekBar.setTotalTime(duration);
        // 设置视频滑动 监听事件
        seekBar.setOnSeekBarDragClickListener(this);
        // Passes the seek bar's current percentage back to the video view.
        videoView.setProgress(seekBar.getProgressPercent());
        // 初始化定时隐藏控制栏任务，5秒后自动隐藏
        if (hideControlsTask == null) {
            hideControlsTask = new ControlsAutoHider(this);
        }
        // 移除之前的隐藏操作
        handler.removeCallbacks(hideControlsTask);
        // 延迟5秒后执行隐藏操作
        handler.postDelayed(hideControlsTask, 5000);
        // 初始化进度更新线程
        if (progressUpdater == null) {
            progressUpdater = new VideoProgressUpdater(this);
        }
        // 启动进度更新
        handler.post(progressUpdater);
        // 更新播放状态
        isPlaying = true;
        // 确保布局正确显示
        adjustVideoLayout();
    }

    // 按视频比例调整 videoView 的尺寸
    public final void adjustVideoLayout() {
        AppLog.info("devlog 视频播放 mediaPlayer = " + mediaPlayer);
        // Without a stored MediaPlayer there is no size to read. Width and height are read only
        // while they are zero, so the first non-zero size is kept.
        if (mediaPlayer == null) return;
        // 仅在尺寸未知时读取视频宽高
        if (videoWidth == 0) videoWidth = mediaPlayer.getVideoWidth();
        if (videoHeight == 0) videoHeight = mediaPlayer.getVideoHeight();
        AppLog.debug("devlog 视频宽度 videoWidth - " + videoWidth);
        AppLog.debug("devlog 视频高度 videoHeight - " + videoHeight);
        AppLog.debug("devlog 视频尺寸 16比9 = 1.7777778");
        // 判断视频比例
        float videoProportion = (float) videoWidth / videoHeight;
        AppLog.debug("devlog 视频尺寸 videoRatio = " + videoProportion);

        // 更新 videoView 的布局
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        // 如果是 16 比 9 的视频尺寸
        if (videoProportion == 16f / 9f) {
            // Only 16:9 videos keep sensor rotation; the 9:16, 1:1 and other branches lock the
            // screen to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            AppLog.debug("devlog 16:9 视频尺寸");
            // 获取当前屏幕的方向
            int orientation = getResources().getConfiguration().orientation;
            // 定义目标尺寸
            float targetHeight = getResources().getDimension(R.dimen.dp_360);      // 高度 360dp
            float targetWidth = getResources().getDimension(R.dimen.dp_640);       // 宽度 640dp
            float verticalHeight = getResources().getDimension(R.dimen.dp_202_5);  // 竖屏时的高度 202.5dp
            // 根据当前屏幕方向设置尺寸
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏时：宽度设为 640dp，高度设为 360dp
                lp.width = (int) targetWidth;
                lp.height = (int) targetHeight;
            } else {
                // 竖屏时：宽度撑满，高度设为 202.5dp
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = (int) verticalHeight;
            }
        } else if (videoProportion == 9f / 16f) {
            // 9:16 videos: in landscape the width is fixed and the height fills the parent, in
            // portrait the width fills it and the height is fixed.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int orientation = getResources().getConfiguration().orientation;
            float targetWidth = getResources().getDimension(R.dimen.dp_202_5);    // 宽度 202.5dp
            float targetHeight = getResources().getDimension(R.dimen.dp_640);    // 高度 640dp
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏时：宽度设为 202.5dp，高度撑满
                lp.width = (int) targetWidth;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // 竖屏时：高度设为 640dp，宽度撑满
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = (int) targetHeight;
            }
        } else if (videoProportion == 1f) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppLog.debug("devlog 1:1 视频尺寸");
            // 设置为 360x360
            lp.height = (int) getResources().getDimension(R.dimen.dp_360);
            lp.width = (int) getResources().getDimension(R.dimen.dp_360);
        } else {
            // For any other ratio the view fills the width and VideoCacheManager.scaleForRatio
            // derives the height from the screen width and the video size.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppLog.debug("devlog 视频宽度 = " + lp.width);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // 计算填充屏幕后的高度
            lp.height = (int) VideoCacheManager.getInstance().scaleForRatio(screenWidth, videoWidth, videoHeight);
        }
        // Setting the params again makes the view apply the changed width and height.
        videoView.setLayoutParams(lp);
    }

    // 显示控制器
    public final void showControls() {
        // Reverses hideControls: the bars slide back from their measured offsets to 0 and the play
        // button fades in.
        AppLog.debug("devlog 显示控制器");
        ViewAnimatorHelper topAnimator = new ViewAnimatorHelper();
        topAnimator.init(this);
        topAnimator.view = topBar;
        topAnimator.animateTranslationY(0, -topBar.getMeasuredHeight(), 0.0F);
        topAnimator.start(300);
        ViewAnimatorHelper bottomAnimator = new ViewAnimatorHelper();
        bottomAnimator.init(this);
        bottomAnimator.view = bottomBar;
        bottomAnimator.animateTranslationY(0, bottomBar.getMeasuredHeight(), 0.0F);
        bottomAnimator.start(300);
        ViewAnimatorHelper playAnimator = new ViewAnimatorHelper();
        playAnimator.init(this);
        playAnimator.view = playButton;
        playAnimator.animateAlpha(0, 0.0F, 1.0F);
        playAnimator.start(300);
        playButton.setVisibility(View.VISIBLE);
        controlsVisible = true;

        // 如果正在播放，重置自动隐藏计时器
        if (isPlaying) {
            if (hideControlsTask == null) {
                hideControlsTask = new ControlsAutoHider(this);
            }
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, 5000);
        }
    }

    /**
     * Shows the spinner and cancels the progress updater and auto-hide for the length of the drag;
     * onSeekBarDragEnd restarts both.
     */
    @Override
    public final void onSeekBarDragStart(long position) {
        // 显示缓冲进度提示
        runOnUiThread(() -> showLoading());
        // 移除之前的回调
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(hideControlsTask);
    }

    @Override
    public void onClick(View v) {
        // Runs the base class click handling first, then drops repeated clicks that isFastClick
        // reports before dispatching on the view.
        super.onClick(v);
        // 防抖检查，防止重复点击
        if (AppStateHelpers.isFastClick(v)) return;
        // 用户手动点击了返回
        if (v == backButton) {
            finish();
        } else if (v == leftPanel) {
            // 左侧区域点击不做处理
        }
        // 点击用其他App打开
        else if (v == openExternalButton) {
            // Lazily creates the shared VideoActionManager under a class lock, checking twice so
            // concurrent callers make only one.
            if (VideoActionManager.instance == null) {
                synchronized (VideoActionManager.class) {
                    if (VideoActionManager.instance == null) {
                        VideoActionManager.instance = new VideoActionManager();
                    }
                }
            }
            String url = this.videoUrl;
            Activity activity = AppContextHolder.getCurrentActivity();
            Log.d("vpl", "openByOther");
            ExternalOpenUtil.openFile(activity, url, "video/*");
        }
        // 播放/暂停按钮点击
        else if (v == playButton) {
            // Pausing cancels both runnables and clears isPlaying; resuming goes through
            // startPlayback to reschedule them.
            if (isPlaying) {
                // 暂停播放
                videoView.pause();
                playButton.setImageResource(2131755088);
                // 停止进度更新
                handler.removeCallbacks(progressUpdater);
                // 取消自动隐藏任务
                handler.removeCallbacks(hideControlsTask);
                isPlaying = false;
            } else {
                // 继续播放
                videoView.start();
                // 处理播放状态
                startPlayback();
            }
        }
        // 点击视频区域，切换控制条显示/隐藏
        else if (v == binding.touchView) {
            // Tapping the video area toggles the bars according to controlsVisible.
            if (controlsVisible) {
                // 隐藏上下控制区域
                hideControls();
            } else {
                // 显示上下控制区域
                showControls();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Resizes the video view for the new orientation; this runs only when the activity handles
        // the change itself instead of being recreated.
        super.onConfigurationChanged(newConfig);
        // 调整视频布局
        adjustVideoLayout();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Creates the VideoActionManager singleton the same way onClick does.
        if (VideoActionManager.instance == null) {
            synchronized (VideoActionManager.class) {
                if (VideoActionManager.instance == null) {
                    VideoActionManager.instance = new VideoActionManager();
                }
            }
        }
        // 存储读写权限都未授予时提示
        if (requestCode == 1002 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0
                && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
            // Recorded only for request code 1002 when neither storage permission is granted;
            // checkSelfPermission returns 0 for a granted permission.
            PrefsUtils.setStorePermissionDenied();
        }
    }

    // 视频播放准备就绪回调
    @Override
    public final void onPrepared(MediaPlayer player) {
        // 保存媒体播放器引用
        this.mediaPlayer = player;
        // 隐藏缓冲加载进度
        hideLoading();
        // 开始播放
        startPlayback();
        // From here mediaPlayer is set, so adjustVideoLayout inside startPlayback can size the
        // view and seek bar drags can seek the player.
        AppLog.debug("vpl  videoPlay_onPrepared");
    }

    /**
     * Has no body, so the base class's release hook does nothing for this screen.
     */
    @Override
    public final void releaseResources() {
    }

    // 恢复播放
    @Override
    public final void onResume() {
        // With no MediaPlayer yet, loading starts; otherwise playback resumes from the position
        // onPause saved.
        super.onResume();
        // 播放器尚未准备
        if (mediaPlayer == null) {
            // 播放逻辑
            showLoading();
            // The play button stays hidden until startPlayback shows it; videoUrl must be non-null
            // here because startsWith is called on the extra.
            playButton.setVisibility(View.GONE);
            videoView.setOnCompletionListener(this);
            String title;
            // 判断是网络链接播放，还是本地链接播放
            boolean onNetwork = videoUrl.startsWith("http");
            AppLog.verbose("视频播放 通过 * = " + videoUrl);
            // Any URL starting with http, https included, goes to the URI player and takes its
            // title from the URL; anything else is treated as a file path.
            if (onNetwork) {
                title = MediaFileUtils.buildFileNameFromUrl(videoUrl);
                runOnUiThread(new VideoUriPlayer(this, videoUrl));
            } else {
                title = MediaFileUtils.getFileName(videoUrl);
                runOnUiThread(new VideoPathPlayer(this, videoUrl));
            }
            titleText.setText(title);
        } else {
            // 恢复播放保存的位置
            if (savedPosition > 0) {
                // savedPosition comes from onPause; at 0 playback resumes without a seek.
                videoView.seekTo(savedPosition);
            }
            videoView.start();
            // 更新播放状态
            startPlayback();
        }
    }

    // 暂停播放
    @Override
    public final void onPause() {
        // Saves the current position for onResume, pauses, restores the play image and cancels
        // both runnables so nothing updates or hides while in the background.
        super.onPause();
        // 保存当前播放位置
        savedPosition = videoView.getCurrentPosition();
        // 暂停播放
        videoView.pause();
        playButton.setImageResource(2131755088);
        // 停止进度更新
        handler.removeCallbacks(progressUpdater);
        // 取消自动隐藏任务
        handler.removeCallbacks(hideControlsTask);
        isPlaying = false;
    }
}
