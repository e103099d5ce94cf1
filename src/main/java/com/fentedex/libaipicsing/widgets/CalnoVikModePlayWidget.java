/*
 * Plays a chosen audio file through the shared AudioRecordUtils instance and shows its progress
 * two ways: a mask view that narrows from its starting width toward zero, and a label with the
 * time remaining. initViews inflates the layout and builds both the binding and the repeating
 * progressUpdater. prepareAudio must run next: it loads the file, records the mask's full width
 * and works out how many pixels the mask loses per 10 ms. The play button switches between playing
 * with the 10 ms updater loop and pausePlayback, and resetPlayback restores the full width and the
 * duration label. The registered AudioExecuteListener is cast to CalnoVikModeUploadWidget, which
 * is told when audio is loaded (a point update) and when it is cancelled (resetView, zero points).
 */
package com.fentedex.libaipicsing.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.AudioRecordUtils;
import com.fentedex.libaipicsing.R;
import com.fentedex.libaipicsing.pop.PopVideoNoSound;
import com.fentedex.libaipicsing.pop.PopVideoTooLong;

import app.media.SwitchRunnable;

import playbinding.AiPicSingModePlayBinding;

import com.fentedex.baselib.mgr.AppContextHolder;

import timefmt.TimeFormatter;

import views.ViewFinder;

import java.lang.ref.WeakReference;

/**
 * 音频播放的widget
 */
public class CalnoVikModePlayWidget extends FrameLayout implements View.OnClickListener, AudioRecordUtils.AudioCallback {

    public final Context context;
    public AiPicSingModePlayBinding binding;
    public View maskView; // 播放进度遮罩
    public TextView timeText; // 剩余播放时长
    public String audioFilePath;
    public AudioRecordUtils audioRecordUtils;
    public AudioExecuteListener audioExecuteListener;

    public CalnoVikModePlayWidget(Context c) {
        this(c, null);
    }

    public CalnoVikModePlayWidget(Context c, AttributeSet attributeSet) {
        this(c, attributeSet, 0);
    }

    public CalnoVikModePlayWidget(Context c, AttributeSet a, int d) {
        super(c, a, d);
        context = new WeakReference<>(c).get();
        initViews();
    }

    public final int[] audioTrackIcons = {R.mipmap.dance_sing_audiotrack_1,
            R.mipmap.dance_sing_audiotrack_2,
            R.mipmap.dance_sing_audiotrack_3,
            R.mipmap.dance_sing_audiotrack_4,
            R.mipmap.dance_sing_audiotrack_5}; // 轨道图标

    public final void initViews() {
        audioRecordUtils = AudioRecordUtils.getInstance(context);

        // Inflated with attachToRoot false so the root can go to the binding first and be added by
        // addView below. In the nested checks, id always holds the last view looked up, so the
        // exception at the end names exactly the view that was missing.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_ai_pic_sing_mode_play, this, false);
//        逐个查找布局中的控件，缺失时抛出异常
        int id = R.id.img_audio_wave;
        ImageView audioWave = (ImageView) ViewFinder.findChildViewById(id, root);
        if (audioWave != null) {
            id = R.id.img_music_cancel;
            ImageView musicCancel = (ImageView) ViewFinder.findChildViewById(id, root);
            if (musicCancel != null) {
                id = R.id.img_music_play;
                ImageView musicPlay = (ImageView) ViewFinder.findChildViewById(id, root);
                if (musicPlay != null) {
                    id = R.id.tv_play_time;
                    TextView playTime = (TextView) ViewFinder.findChildViewById(id, root);
                    if (playTime != null) {
                        id = R.id.view_play_mask;
                        View playMask = ViewFinder.findChildViewById(id, root);
                        if (playMask != null) {
                            AiPicSingModePlayBinding b = new AiPicSingModePlayBinding((ConstraintLayout) root,
                                    audioWave, musicCancel, musicPlay, playTime, playMask);
                            binding = b;
                            playBtn = b.imgMusicPlay;
                            maskView = b.viewPlayMask;
                            timeText = playTime;
                            cancelBtn = musicCancel;

                            playBtn.setOnClickListener(this);
                            cancelBtn.setOnClickListener(this);
//        初始化进度条更新器
                            progressUpdater = new Runnable() {

                                @Override
                                public void run() {
                                    // Remaining time in ms decides the mask width, so the mask
                                    // shrinks from originalWidth to 0 as playback advances. For
                                    // example, with 30000 ms of audio and a 600 px mask, pxPer10Ms
                                    // is 0.2; after 10000 ms have played, 20000 ms remain,
                                    // ms10Count is 2000 and the width is 400 px.
                                    int currentPosition = audioRecordUtils.getCurrentPosition();
                                    currentPosition = audioRecordUtils.getAudioDuration() - currentPosition;
                                    float ms10Count = (float) currentPosition / 10;
                                    int maskWidth = (int) (pxPer10Ms * ms10Count);
                                    AppLog.log("获取遮罩的 ms10Count = " + ms10Count);
                                    AppLog.log("获取遮罩的 遮罩的宽度 *= " + pxPer10Ms * ms10Count);
                                    AppLog.log("获取遮罩的 遮罩的宽度 = " + maskWidth);
                                    maskView.getLayoutParams().width = maskWidth;
                                    // Integer division truncates to whole seconds, so 20999 ms
                                    // remaining shows as formatSeconds(20). The runnable then
                                    // reposts itself, so it keeps running until pausePlayback,
                                    // resetPlayback or cancel removes it.
                                    timeText.setText(TimeFormatter.formatSeconds(currentPosition / 1000));
//                每隔 10ms 执行一次更新 UI 监视音频进度
                                    postDelayed(this, 10);
                                }
                            };
                            // Clearing first means a second call (from cancel) replaces the layout
                            // instead of stacking a new copy on top of the old one.
                            removeAllViews();
                            addView(binding.rootView);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Must follow initViews, and the mask must be at full width when this is called, because its
     * current width becomes originalWidth, the value resetPlayback restores.
     */
    public final void prepareAudio(String audioFilePath) {
        this.audioFilePath = audioFilePath;
        // Loading the file comes first, so that getAudioDuration on the next line returns this
        // file's length.
        audioRecordUtils.initAudioConfig(audioFilePath, this); // 初始化音乐配置
        int musicDuration = audioRecordUtils.getAudioDuration(); // 获取音频时长
        originalWidth = maskView.getLayoutParams().width; // 获取遮罩的原始宽度
        AppLog.log("获取遮罩的 音频时长 = " + musicDuration);
        AppLog.log("获取遮罩的 宽度 = " + originalWidth);
        float pxPerMsS;
        // A step is computed only when the width is positive. Otherwise pxPer10Ms keeps its
        // previous value, which is 0 on a new widget and makes the updater set the mask width to
        // 0.
        if (originalWidth > 0) {
//            算出每毫秒的长度
            pxPerMsS = (float) originalWidth / musicDuration;
            AppLog.log("获取遮罩的 pxPerMs = " + pxPerMsS);
//            每10ms的长度
            pxPer10Ms = pxPerMsS * 10;
            AppLog.log("获取遮罩的 步长 px/10ms = " + pxPer10Ms);

        }
        // Truncated to whole seconds, and the same value is shown and passed to updateModePoints,
        // so a 30999 ms file counts as 30 seconds.
        int mss = audioRecordUtils.getAudioDuration() / 1000; // 换成秒
        String musicDurationStr = TimeFormatter.formatSeconds(mss);
        post(new SwitchRunnable(this, 9, musicDurationStr));
        if (audioExecuteListener != null) {
            // The listener must be an CalnoVikModeUploadWidget and the current activity a
            // BaseBindActivity, otherwise these casts throw.
            CalnoVikModeUploadWidget widget = (CalnoVikModeUploadWidget) audioExecuteListener;
            ((BaseBindActivity) AppContextHolder.getCurrentActivity()).hideLoading();
            widget.playWidget.post(new androidx.core.widget.ProtocolPageAndUiActions(16, widget));
            widget.post(new androidx.core.widget.DanceRequestAndUiActions(15, widget));
            widget.updateModePoints(mss);
        }
    }

    public int originalWidth; // 原始的遮罩宽度
    public Runnable progressUpdater; // 进度条更新器
    public float pxPer10Ms; // 每10ms  px 的数值
    public PopVideoTooLong tooLongPopup; // 视频时长太长的弹窗
    public PopVideoNoSound noSoundPopup; // 提示没有声音的弹窗

    /**
     * Calls initAudioConfig again on the stored path, skipping it when the path is null or empty,
     * then restores the full-length label and the mask width saved by prepareAudio.
     */
    public final void resetPlayback() {
        AppLog.log("原始的遮罩宽度 originalWidth = " + originalWidth);
//        重置播放
        isPlaying = false;
        playBtn.setImageResource(R.mipmap.music_voice_play);
        removeCallbacks(progressUpdater);
        if (!TextUtils.isEmpty(audioFilePath)) {
            audioRecordUtils.initAudioConfig(audioFilePath, this);
        }
        String durationStr = TimeFormatter.formatSeconds(audioRecordUtils.getAudioDuration() / 1000);
        timeText.setText(durationStr);
        maskView.getLayoutParams().width = originalWidth;
    }

    /**
     * Removing the updater freezes the mask and label at the point where playback paused, so play
     * can resume the loop from there.
     */
    public final void pausePlayback() {
//        暂停播放
        isPlaying = false;
        playBtn.setImageResource(R.mipmap.music_voice_play);
        audioRecordUtils.pauseAudio();
        removeCallbacks(progressUpdater);
    }

    public interface AudioExecuteListener {
    }

    public void setOnAudioExecuteListener(AudioExecuteListener l) {
        this.audioExecuteListener = l;
    }

    /**
     * Toggled by the play button and cleared by pause, reset and cancel.
     */
    public boolean isPlaying; // 是否正在播放
    public ImageView playBtn, cancelBtn;

    public String getAudioFilePath() {
        return audioFilePath;
    }

    @Override
    public final void onClick(View v) {
        // isPlaying is flipped first, so its new value picks the branch: true starts playback and
        // posts the updater, false hands off to pausePlayback.
        if (v == playBtn) {
            isPlaying = !isPlaying;
            playBtn.setImageResource(isPlaying ? R.mipmap.music_voice_stop : R.mipmap.music_voice_play);
            if (isPlaying) {
                playBtn.setImageResource(R.mipmap.music_voice_stop);
                isPlaying = true;
                audioRecordUtils.playAudio();
                post(progressUpdater);
            } else {
                pausePlayback();
            }
        } else if (v == cancelBtn) {
//            重置布局
            isPlaying = false;
            // Must come before initViews, which replaces progressUpdater with a new runnable,
            // leaving this one impossible to remove afterwards.
            removeCallbacks(progressUpdater);
            initViews();
            audioRecordUtils.stopAudioPlay();
            AudioExecuteListener l = audioExecuteListener;
            if (l != null) {
                ((CalnoVikModeUploadWidget) l).resetView();
                ((CalnoVikModeUploadWidget) l).updateModePoints(0);
                // Only the path held by AudioRecordUtils is cleared, and only when a listener is
                // set; this widget's own audioFilePath field keeps its value.
                audioRecordUtils.audioFilePath = ""; // 设置音频文件为空
            }
        }
    }
}
