/*
 * Plays one generated dance video described by a history entry that arrives as JSON in the
 * launching intent, and offers VIP-gated save and share actions around it. onResume calls
 * loadVideo while no MediaPlayer has been prepared. loadVideo plays a valid local record directly,
 * hands http urls to VideoCacheManager, and plays any other path as is. onPrepared stores the
 * player and calls onPlaybackStarted, which starts the progress updater and a five-second
 * auto-hide of the controls on the shared main-thread handler. Playback errors and failed url
 * checks share one retry budget of three reloads before the download-failed page is shown.
 */
package com.fentedex.libpicdance.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.FileDownloadAndUiActions;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RedrawAndUiActions;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import app.picture.callback.VideoReadyListener;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.AuditWay;
import com.fentedex.baselib.entities.PicDanceRecordEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.mgr.VideoCacheManager;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.ReminderDialogs;
import com.fentedex.baselib.utils.StatusBarUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.widgets.AiBoxDownloadFailedPageView;
import com.fentedex.baselib.widgets.AiBoxVideoSeekBar;
import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;
import com.fentedex.libpicdance.pop.PopPicDanceToolMore;
import com.fentedex.libpicdance.viewmodel.StatusViewModel;

import control.HideControlsTask;
import control.LoadingObserver;
import control.ProgressRunnable;
import control.ResultObserver;
import control.SeekRunnable;
import control.UrlPlayRunnable;

import app.media2.LoadingHolder;
import ui.picdance.PicDanceManager;
import ui.picdance.VideoPathResolver;

import databinding.AiPicDancePlayBinding;

import talrevia.ViewModelFactory;

import app.feature.AiFeature;

import com.fentedex.baselib.mgr.AppContextHolder;

import json.GsonHelper;

import app.picture.list.UserReporter;

import tasks.DelayedTask;

import app.ui.PlaybackRunnable;

import views.ViewFinder;

/**
 * Player screen whose own listener methods drive playback: the seek bar's drag callbacks, the
 * MediaPlayer info, error, prepared and completion callbacks, and the video-ready and play-state
 * callbacks. Layout sizing follows the video's aspect ratio.
 */
public class CalleDorPlayActivity extends BaseBindActivity<UserReporter> implements AiBoxVideoSeekBar.OnSeekBarDragListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, VideoReadyListener, VideoCacheManager.PlayStateListener {

    public static final int DEFAULT_STATE = 0;

    
    /**
     * Obtained in initData through ViewModelFactory. Its loading and result LiveData are observed
     * there, and it is handed to the more-tools popup.
     */
    public StatusViewModel viewModel;
    
    public ImageView closeButton;
    
    public ImageView moreButton;
    public TextView titleText;

    
    public VideoView videoView;
    
    public ImageView playPauseButton;
    public AiPicDancePlayBinding binding;

    
    public ConstraintLayout fastProgressContainer;
    
    public ImageView fastStateIcon;
    public TextView progressText;
    public ProgressBar progressBar;

    
    public ConstraintLayout topBar;
    
    /**
     * Parsed in initView from the KEY_BUNDLE_DATA extra. Most playback and save paths read its
     * taskId or videoUrl without a null check, so they need a parsable extra.
     */
    public PicDanceHistoryEntity historyEntity;

    
    public ConstraintLayout bottomTools;
    
    public AiBoxVideoSeekBar seekBar;
    public LinearLayout saveLayout;
    public LinearLayout shareLayout;

    
    /**
     * Created lazily in onPlaybackStarted and posted on handler. Every pause path removes it so
     * progress stops moving while playback is halted.
     */
    public ProgressRunnable progressUpdater;
    /**
     * Set true only in onPlaybackStarted and cleared by pause, onPause and seek end. It decides
     * whether the play button pauses or resumes and whether showing the controls schedules an
     * auto-hide.
     */
    public boolean isPlaying;
    /**
     * Stays null until onPrepared runs. onResume uses null to mean nothing has loaded yet, and
     * adjustVideoLayout returns early while it is null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Last popup opened from the more button. onActivityResult forwards request 1001 results to
     * its helper.
     */
    public PopPicDanceToolMore toolMorePopup;
    public AiBoxDownloadFailedPageView downloadFailedView;

    /**
     * Video size, read from mediaPlayer the first time adjustVideoLayout sees a zero. After that
     * the first nonzero values are kept.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Runnable that hides the controls. It is reposted with a 5000 ms delay after removing any
     * pending copy, so only one countdown runs at a time.
     */
    public HideControlsTask hideControlsTask;
    /**
     * Main-looper handler created in initData. Progress and auto-hide runnables are posted and
     * removed only through it, so initData must run before any playback callback.
     */
    public Handler handler;
    /**
     * True while the top bar, bottom tools and play button are shown. A tap on viewClick toggles
     * between showControlsAnimated and hideControls based on this flag.
     */
    public boolean controlsVisible;
    /**
     * Playback position in milliseconds captured by onPause. onResume seeks back to it only when
     * it is greater than zero.
     */
    public int savedPosition;
    public long timestamp;
    /**
     * Reload attempts used so far, shared by onError and onPlayFailed and reset to zero by
     * onVideoReady. Values 0, 1 and 2 allow a reload; the fourth failure shows the failed page.
     */
    public int retryCount;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1001 belongs to the popup opened from the more button, so its helper
        // handles the returned data. After recreation there is no popup, and it is dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && toolMorePopup != null) {
            toolMorePopup.helper.uploadPickedImage(data);
        }
    }

    
    /**
     * Dispatches every click listener set in initData, dropping rapid repeat clicks through
     * isFastClick before any branch runs.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (androidx.appcompat.app.AppStateHelpers.isFastClick(v)) return;

        if (v == closeButton) {
            finish();
        } else if (v == moreButton) {
            // A new popup is built for each click and keeps the current task id and view model. It
            // is also stored so activity results can reach it.
            PopPicDanceToolMore more = new PopPicDanceToolMore(this);
            toolMorePopup = more;
            more.taskId = historyEntity.taskId;
            more.viewModel = viewModel;
            more.show(moreButton);
        } else if (v == saveLayout) {
            // Both save and share go to the pay page for non-VIP users and return before any
            // download starts.
            if (!UserManage.isVip()) {
                FuncLimitUtils.goPayPage(AiFeature.AI_PIC_DANCE.id);
                return;
            }
            PicDanceHistoryEntity en = historyEntity;

            if (en != null) {
                PicDanceManager.downloadVideo(en, new PicDanceManager.VideoPathListener() {
                    @Override
                    public final void onVideoPath(String path) {
                        if (historyEntity.videoUrl.equals(path)) {
                            return;
                        }
                        // Double-checked lazy creation of the shared LoadingHolder singleton under
                        // the class lock, so it exists before the file is opened.
                        if (LoadingHolder.instance == null) {
                            synchronized (LoadingHolder.class) {
                                if (LoadingHolder.instance == null) {
                                    LoadingHolder.instance = new LoadingHolder();
                                }
                            }
                        }
                        ExternalOpenUtil.openFile(AppContextHolder.getCurrentActivity(), path, "video/*");
                    }
                });
            }

        } else if (v == shareLayout) {
            if (!UserManage.isVip()) {
                FuncLimitUtils.goPayPage(AiFeature.AI_PIC_DANCE.id);
                return;
            }
            saveVideoToGallery();
        } else if (v == playPauseButton) {
            // Pausing removes both the progress updater and the pending auto-hide. Resuming goes
            // through onPlaybackStarted, which reposts both and flips isPlaying back.
            if (isPlaying) {
                videoView.pause();
                playPauseButton.setImageResource(R.mipmap.fullscreen_video_play);
                handler.removeCallbacks(progressUpdater);
                handler.removeCallbacks(hideControlsTask);
                isPlaying = false;
            } else {
                videoView.start();
                onPlaybackStarted();
            }
        } else if (v == binding.viewClick) {
            if (controlsVisible) {
                hideControls();
            } else {
                showControlsAnimated(true);
            }
        }
    }

    @NonNull
    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @NonNull
    @Override
    public final View createContentView() {
        // Lets the sensor choose orientation at first. adjustVideoLayout later locks portrait for
        // square, 9:16 and other non-16:9 videos.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;
        AppLog.debug("屏幕方向 = " + orientation);
        // While the activity is being created mediaPlayer is usually still null, so this
        // adjustVideoLayout call returns early unless a player was already prepared.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            adjustVideoLayout();
        }

        View rootView = getLayoutInflater().inflate(com.fentedex.libpicdance.R.layout.activity_ai_pic_dance_play, null, false);
        // Every child view is required; the first missing one aborts with its resource name
        int id;
        // Each lookup stores its id before the check, so breaking out of this block leaves id
        // naming the first missing view for the exception below.
        missingId:
        {
            id = com.fentedex.libpicdance.R.id.ai_box_video_seek_bar;
            AiBoxVideoSeekBar aiBoxVideoSeekBar = (AiBoxVideoSeekBar) ViewFinder.findChildViewById(id, rootView);
            if (aiBoxVideoSeekBar == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.ai_download_failed_view;
            AiBoxDownloadFailedPageView aiDownloadFailedView = (AiBoxDownloadFailedPageView) ViewFinder.findChildViewById(id, rootView);
            if (aiDownloadFailedView == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.container_bottom_tools;
            ConstraintLayout containerBottomTools = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (containerBottomTools == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.container_fast_progress;
            ConstraintLayout containerFastProgress = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (containerFastProgress == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.container_top_bar;
            ConstraintLayout containerTopBar = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (containerTopBar == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.img_fast_state;
            ImageView imgFastState = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imgFastState == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.img_page_close;
            ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imgPageClose == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.img_tool_more;
            ImageView imgToolMore = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imgToolMore == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.img_video_resume;
            ImageView imgVideoResume = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imgVideoResume == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.linear_save;
            LinearLayout linearSave = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (linearSave == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.linear_share;
            LinearLayout linearShare = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (linearShare == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.progress_video_bar;
            ProgressBar progressVideoBar = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
            if (progressVideoBar == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.tv_video_progress;
            TextView tvVideoProgress = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvVideoProgress == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.tv_video_title;
            TextView tvVideoTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvVideoTitle == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.video_view;
            VideoView videoViewChild = (VideoView) ViewFinder.findChildViewById(id, rootView);
            if (videoViewChild == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.view_click;
            View viewClick = ViewFinder.findChildViewById(id, rootView);
            if (viewClick == null) {
                break missingId;
            }
            id = com.fentedex.libpicdance.R.id.view_status_bar;
            View viewStatusBar = ViewFinder.findChildViewById(id, rootView);
            if (viewStatusBar == null) {
                break missingId;
            }
            ConstraintLayout root = (ConstraintLayout) rootView;
            // The binding is assigned only when all seventeen children were found, and the
            // inflated ConstraintLayout becomes the content view.
            binding = new AiPicDancePlayBinding(root, aiBoxVideoSeekBar, aiDownloadFailedView, containerBottomTools,
                    containerFastProgress, containerTopBar, imgFastState, imgPageClose, imgToolMore,
                    imgVideoResume, linearSave, linearShare, progressVideoBar, tvVideoProgress,
                    tvVideoTitle, videoViewChild, viewClick, viewStatusBar);
            return root;
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    
    @Override
    public final void initView() {
        // The extra is JSON text decoded into PicDanceHistoryEntity. The title is set only when
        // decoding produced an entity.
        String data = getIntent().getStringExtra("KEY_BUNDLE_DATA");
        GsonHelper helper = new GsonHelper();
        historyEntity = helper.fromJson(PicDanceHistoryEntity.class, data);

        
        if (historyEntity != null) {
            titleText.setText(historyEntity.style_name);
        }
    }

    
    @Override
    public final void initData() {
        StatusBarUtils.setLightStatusBar(this);

        Window window = getWindow();
        window.setNavigationBarColor(getColor(R.color.color_black_000));

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Sizes the placeholder status-bar view to the real status-bar height so the top bar
        // starts below it.
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;

        handler = new Handler(Looper.getMainLooper());

        ViewModelFactory factory = new ViewModelFactory();
        // Gets the view model from the provider scoped to this activity, so the same instance
        // survives configuration changes and observers are tied to this lifecycle.
        viewModel = new ViewModelProvider(this, factory).get(StatusViewModel.class);
        viewModel.loading.observe(this, new LoadingObserver(this));
        viewModel.result.observe(this, new ResultObserver(this));

        
        topBar = binding.containerTopBar;
        
        titleText = binding.tvVideoTitle;
        closeButton = binding.imgPageClose;
        moreButton = binding.imgToolMore;

        
        videoView = binding.videoView;
        
        playPauseButton = binding.imgVideoResume;

        
        fastProgressContainer = binding.containerFastProgress;
        fastStateIcon = binding.imgFastState;
        progressText = binding.tvVideoProgress;
        progressBar = binding.progressVideoBar;

        
        bottomTools = binding.containerBottomTools;
        
        seekBar = binding.aiBoxVideoSeekBar;
        // saveLayout is bound to the linear_share view and shareLayout to the linear_save view.
        // Clicks on linear_share therefore run the download-and-open branch in onClick, and clicks
        // on linear_save run saveVideoToGallery.
        saveLayout = binding.linearShare;
        shareLayout = binding.linearSave;

        downloadFailedView = binding.aiDownloadFailedView;
        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        binding.viewClick.setOnClickListener(this);

        playPauseButton.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        // The failed page's retry button also reports to this activity as its click listener.
        downloadFailedView.setOnDownloadRetryClickListener(this);

        // The controls start out shown, so the first tap on viewClick hides them.
        controlsVisible = true;

        UserBean userBean = UserManage.getUserBean();
        // When the watermark audit way applies, both the save and share rows are hidden.
        // onPlayReady later sets both rows visible again.
        if (UserManage.canShowForWay(AuditWay.WaterMark)) {
            binding.linearShare.setVisibility(View.GONE);
            binding.linearSave.setVisibility(View.GONE);
        }

    }

    
    /**
     * Runs when the base class reports expiry: it clears loading and posts UI action 20 on the
     * main thread.
     */
    @Override
    public final void onExpired() {
        hideLoading();
        runOnUiThread(new androidx.activity.CameraCaptureAndMiscActions(20, this));
    }

    @Override
    public final void releaseResources() {

    }

    
    /**
     * Stores the entry's video through PicDanceManager.downloadVideo with a VideoPathResolver that
     * shares the LoadingHolder. The holder is also passed to a DelayedTask run on the current
     * activity's UI thread.
     */
    public final void saveVideoToGallery() {
        if (LoadingHolder.instance == null) {
            synchronized (LoadingHolder.class) {
                if (LoadingHolder.instance == null) {
                    LoadingHolder.instance = new LoadingHolder();
                }
            }
        }
        final LoadingHolder holder = LoadingHolder.instance;
        // Below Android Q both storage permissions are required, and -1 is
        // PackageManager.PERMISSION_DENIED. If either is missing, the method asks or reminds and
        // returns without downloading.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1 || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == -1)) {
            // After a recorded denial the dialog is not requested again; a reminder explains why
            // storage access is needed. Request code 1002 is matched in
            // onRequestPermissionsResult.
            if (!PrefsUtils.getStorePermissionDenied()) {
                ActivityCompat.requestPermissions(this, ReminderDialogs.storagePermissions, 1002);
            } else {
                ReminderDialogs.showReminder(this, "请开启手机存储权限，为您提供保存视频到手机功能", null);
            }
            return;
        }
        PicDanceHistoryEntity entity = historyEntity;
        Activity activity = AppContextHolder.getCurrentActivity();
        activity.runOnUiThread(new DelayedTask(holder, 10, activity));

        PicDanceManager.downloadVideo(entity, new VideoPathResolver(holder, entity));
    }

    
    /**
     * Reports the failure reason as downFailed with msg appended, clears loading, and posts UI
     * action 19. Callers pass no_network, checkUrlError, or the player's what and extra codes.
     */
    public final void showDownloadFailed(String msg) {
        UserManage.reportError("downFailed", "&msg=" + msg);
        hideLoading();
        runOnUiThread(new androidx.core.widget.DanceRequestAndUiActions(19, this));
    }

    
    /**
     * Animates the top bar, bottom tools and play button back over 300 ms and marks the controls
     * visible. An auto-hide is scheduled only while playing, so paused video keeps its controls.
     */
    public final void showControlsAnimated(boolean init) {
        AppLog.debug("jdoe 显示控制器");

        
        ViewAnimatorHelper helper = new ViewAnimatorHelper();
        helper.init(this);
        helper.view = topBar;
        helper.animateTranslationY(0, -topBar.getMeasuredHeight(), 0.1F);
        helper.start(300);

        
        ViewAnimatorHelper bottomHelper = new ViewAnimatorHelper();
        bottomHelper.init(this);
        bottomHelper.view = bottomTools;
        bottomHelper.animateTranslationY(0, bottomTools.getMeasuredHeight(), 0.00F);
        bottomHelper.start(300);

        
        ViewAnimatorHelper playPauseHelper = new ViewAnimatorHelper();
        playPauseHelper.init(this);
        playPauseHelper.view = playPauseButton;
        playPauseHelper.animateAlpha(0, 0, 1.00F);
        playPauseHelper.start(300);

        controlsVisible = true;

        if (isPlaying) {
            if (hideControlsTask == null) {
                hideControlsTask = new HideControlsTask(this);
            }
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, 5000);
        }
    }

    
    /**
     * Mirrors showControlsAnimated with the start and end values reversed. The play button is set
     * GONE as soon as its fade is started, so it takes no clicks while hidden.
     */
    public final void hideControls() {
        AppLog.debug("jdoe 隐藏控制器");
        
        ViewAnimatorHelper helper = new ViewAnimatorHelper();
        helper.init(this);
        helper.view = topBar;
        helper.animateTranslationY(0, 0.00f, -topBar.getMeasuredHeight());
        helper.start(300);

        
        ViewAnimatorHelper bottomHelper = new ViewAnimatorHelper();
        bottomHelper.init(this);
        bottomHelper.view = bottomTools;
        bottomHelper.animateTranslationY(0, 0.00f, bottomTools.getMeasuredHeight());
        bottomHelper.start(300);

        
        ViewAnimatorHelper playPauseHelper = new ViewAnimatorHelper();
        playPauseHelper.init(this);
        playPauseHelper.view = playPauseButton;
        playPauseHelper.animateAlpha(0, 1.00F, 0);
        playPauseHelper.start(300);
        playPauseButton.setVisibility(View.GONE);

        controlsVisible = false;
    }

    
    /**
     * Picks the video source and starts playback. A true result from checkNetworkAndNotify ends at
     * the failed page with no_network before any loading is shown.
     */
    public final void loadVideo() {
        if (AppInfo.checkNetworkAndNotify()) {
            showDownloadFailed("no_network");
            return;
        }

        showLoading();

        // The play button stays hidden until onPlaybackStarted shows it again with the stop icon.
        playPauseButton.setVisibility(View.GONE);
        videoView.setOnCompletionListener(this);
        PicDanceRecordEntity entity = PicDanceManager.findRecord(historyEntity.taskId);
        if (entity != null) {
            String localUrl = entity.localServiceDancePath;
            // A usable local copy is played directly instead of the remote url
            if (PicDanceManager.isLocalFileValid(localUrl)) {
                String videoUrl = PicDanceManager.findRecord(historyEntity.taskId).localServiceDancePath;
                runOnUiThread(new UrlPlayRunnable(this, videoUrl));
                return;
            }
        }

        String videoUrl = historyEntity.videoUrl;
        // Only urls beginning with http, https included, go through
        // VideoCacheManager.checkVideoUrl with this activity as listener. Other values are played
        // straight through UrlPlayRunnable.
        if (videoUrl.startsWith("http")) {
            VideoCacheManager.getInstance().getClass();
            VideoCacheManager.checkVideoUrl(videoUrl, this);
        } else {
            runOnUiThread(new UrlPlayRunnable(this, videoUrl));
        }
    }

    
    /**
     * Sizes the VideoView from the video's aspect ratio, using exact float equality, so only exact
     * 1:1, 16:9 and 9:16 sizes get the fixed layouts. For example, 1920x1080 gives 1.7777778F and
     * takes the 16:9 branch, and 1080x1920 gives 0.5625F. A size such as 1000x562 falls to the
     * generic branch.
     */
    public final void adjustVideoLayout() {
        AppLog.info("jdoe 视频播放 mediaPlayer = " + mediaPlayer);

        if (mediaPlayer == null) {
            return;
        }
        videoWidth = videoWidth == 0 ? mediaPlayer.getVideoWidth() : videoWidth;
        videoHeight = videoHeight == 0 ? mediaPlayer.getVideoHeight() : videoHeight;
        AppLog.debug("jdoe 视频宽度 videoWidth - " + videoWidth);
        AppLog.debug("jdoe 视频高度 videoHeight - " + videoHeight);
        AppLog.debug("jdoe 视频尺寸 16比9 = 1.7777778");
        float videoRatio = (float) videoWidth / videoHeight; 
        AppLog.debug("jdoe 视频尺寸 videoRatio = " + videoRatio);


        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        if (videoRatio == 1.0F) {
            
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppLog.debug("jdoe 1:1 视频尺寸");
            float width = getResources().getDimension(R.dimen.dp_360);

            lp.width = lp.height = (int) width;

        } else if (videoRatio == 1.7777778F) {
            
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

            AppLog.debug("jdoe 16:9 视频尺寸");
            int orientation = getResources().getConfiguration().orientation;
            float width1 = getResources().getDimension(R.dimen.dp_360);

            float width = getResources().getDimension(R.dimen.dp_640);
            float height_16_9 = getResources().getDimension(R.dimen.dp_202_5);

            // In landscape, a 16:9 video is 640dp by 360dp. In portrait, it fills the width at
            // 202.5dp high.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                lp.width = (int) width;
                lp.height = (int) width1;
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = (int) height_16_9;
            }
        } else if (videoRatio == 0.5625F) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int orientation = getResources().getConfiguration().orientation;

            float width = getResources().getDimension(R.dimen.dp_202_5);
            float width1 = getResources().getDimension(R.dimen.dp_640);

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                lp.width = (int) width;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = (int) width1;
            }
        } else {
            // Any other ratio locks portrait, fills the width, and takes its height from
            // scaleByRatio using the screen width and the cached video size.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppLog.debug("jdoe 视频宽度 = " + lp.width);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            VideoCacheManager videoCacheManager = VideoCacheManager.getInstance();
            lp.height = (int) videoCacheManager.scaleByRatio(screenWidth, videoWidth, videoHeight);
        }
        videoView.setLayoutParams(lp);
    }

    
    /**
     * Common resume path after onPrepared, onResume, the play click and seek end. It shows the
     * stop icon, gives the seek bar the duration, restarts the five-second auto-hide and progress
     * updates, sets isPlaying, and re-runs the layout for the now-known video size.
     */
    public final void onPlaybackStarted() {

        playPauseButton.setVisibility(View.VISIBLE);
        playPauseButton.setImageResource(R.mipmap.fullscreen_video_stop);

        seekBar.setTotalTime(videoView.getDuration());
        seekBar.setOnSeekBarDragClickListener(this);

        
        if (hideControlsTask == null) {
            hideControlsTask = new HideControlsTask(this);
        }
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, 5000);

        
        if (progressUpdater == null) {
            progressUpdater = new ProgressRunnable(this);
        }

        handler.post(progressUpdater);
        isPlaying = true;
        adjustVideoLayout();
    }

    /**
     * Posts the seek target through PlaybackRunnable, restarts playback and progress through
     * onPlaybackStarted, and then posts UI action 19.
     */
    @Override
    public final void onSeekBarDragEnd(long progress) {
        String str = AppInfo.formatDuration(progress);
        AppLog.debug("jdoe SeekBar 松开播放 时长 = " + progress);
        AppLog.debug("jdoe SeekBar 松开播放 时长 = " + str);
        runOnUiThread(new PlaybackRunnable(this, progress, 2));

        
        handler.post(progressUpdater);
        isPlaying = false;
        videoView.start();
        onPlaybackStarted();
        AppLog.debug("jdoe SeekBar 松开播放 视频当前位置 = " + videoView.getCurrentPosition());
        runOnUiThread(new FileDownloadAndUiActions(19, this));
    }

    /**
     * Posts SeekRunnable with the drag position and stops progress updates and the auto-hide, so
     * neither changes the seek bar or hides the controls during the drag.
     */
    @Override
    public final void onSeekBarDragStart(long progress) {
        runOnUiThread(new SeekRunnable(this, progress, 0));
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(hideControlsTask);
    }

    /**
     * Returning true marks the error as handled, so the player does not go on to call
     * onCompletion. Each call spends one unit of retryCount until the budget is used up.
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        AppLog.debug("kwz  VideoPlayer Error: " + what + ", " + extra);
        if (retryCount < 3) {
            retryCount++;
            loadVideo();
        } else {
            showDownloadFailed("onError_callback_msg_" + what + ":" + extra);
        }
        return true; 
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Shows the loading indicator while the player buffers and hides it when buffering ends;
        // all other info codes only return true.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            showLoading();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            hideLoading();
        }
        return true;
    }

    
    /**
     * Clears loading, makes both action rows visible, and on the UI thread plays
     * historyEntity.videoUrl. The info, error and prepared listeners are set before start so the
     * first callbacks from this source reach the activity.
     */
    @Override
    public final void onPlayReady() {
        hideLoading();

        runOnUiThread(new Runnable() {
            @Override
            public final void run() {

                saveLayout.setVisibility(View.VISIBLE);
                shareLayout.setVisibility(View.VISIBLE);

                
                videoView.setVideoURI(Uri.parse(historyEntity.videoUrl));

                
                videoView.setOnInfoListener(CalleDorPlayActivity.this);
                videoView.setOnErrorListener(CalleDorPlayActivity.this);
                videoView.setOnPreparedListener(CalleDorPlayActivity.this);
                videoView.start();
            }
        });
    }

    /**
     * Uses the same three-reload budget as onError but reports checkUrlError when it runs out.
     */
    @Override
    public final void onPlayFailed() {
        if (retryCount < 3) {
            retryCount++;
            loadVideo();
        } else {
            showDownloadFailed("checkUrlError");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If both storage permissions are still not granted, the denial is recorded so
        // saveVideoToGallery shows the reminder next time. Otherwise the save is started again.
        if (requestCode == 1002) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                PrefsUtils.setStorePermissionDenied();
            } else {
                saveVideoToGallery();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the layout because the 16:9 and 9:16 branches size the view by the current
        // orientation.
        adjustVideoLayout();
    }

    
    @Override
    public final void onResume() {
        super.onResume();
        // With no prepared player the video is loaded from the start. Otherwise playback resumes
        // at the position saved by onPause.
        if (mediaPlayer == null) {
            loadVideo();
        } else {
            if (savedPosition > 0) {
                videoView.seekTo(savedPosition);
            }
            videoView.start();
            onPlaybackStarted();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        
        // Saves the position before pausing so onResume can seek back to it. Handler tasks are
        // removed so nothing updates or hides while the activity is paused.
        savedPosition = videoView.getCurrentPosition();
        videoView.pause();
        playPauseButton.setImageResource(R.mipmap.fullscreen_video_play);
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(hideControlsTask);

        isPlaying = false;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        AppLog.debug("jdoe 播放完成");
        // Stops progress updates at the end of the video and posts UI action 17 on the main
        // thread.
        handler.removeCallbacks(progressUpdater);

        runOnUiThread(new androidx.core.widget.ProtocolPageAndUiActions(17, this));
    }

    @Override
    public final void onVideoReady() {
        // A fresh ready signal restores the full retry budget, then posts UI action 15 and loads
        // the video again.
        this.retryCount = 0;
        runOnUiThread(new RedrawAndUiActions(15, this));
        loadVideo();
    }

    
    @Override
    public final void onPrepared(MediaPlayer mp) {
        
        // Keeps the prepared player so adjustVideoLayout can read its video size and onResume
        // knows loading has finished.
        mediaPlayer = mp;
        hideLoading();

        onPlaybackStarted();
        AppLog.debug("kwz  videoPlay_onPrepared");
    }
}
