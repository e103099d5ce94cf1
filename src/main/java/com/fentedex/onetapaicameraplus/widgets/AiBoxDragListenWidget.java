/*
 * Plays audio in step with a horizontally scrolling waveform, and lets the user drag the waveform
 * to pick a playback point. A main-thread Handler reposts a task that scrolls the scroll view.
 * onScrollChange turns each new scroll offset into a position in ms and updates the remaining-time
 * label. A press stops the auto-scroll, and later touch events call resumePlayback, which seeks
 * the player to that position and restarts scrolling. When the position reaches duration, or the
 * view can scroll no further right, playback pauses and the scroll returns to 0. Call
 * updateDuration only after sourceDuration is set, because duration is copied from it there.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.listeners.TaskRunnable;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.AudioRecordUtils;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.onetapaicameraplus.R;

import dragbinding.DragListenBinding;

import views.ViewFinder;

import java.lang.ref.WeakReference;

/**
 * Plays audio while its waveform scrolls itself at 1 px every 40 ms. The scroll offset maps to a
 * playback position at 25 px per second, and timeText shows the time that remains.
 */
public class AiBoxDragListenWidget extends FrameLayout
        implements View.OnScrollChangeListener, AudioRecordUtils.RecordCallback, View.OnTouchListener {
    public final Context context;
    public AiBoxClipCornerImageView coverImage;
    public LinearLayout waveformView;
    public AiBoxNoFlingHorScrollView scrollView;
    public TextView timeText;
    public DragListenBinding binding;

    /**
     * Bound to the main looper, so scrollTask runs on the UI thread and can move views directly.
     */
    public Handler handler;
    public Runnable scrollTask;

    /**
     * Length in ms that the remaining time is measured against; it stays 0 until updateDuration
     * copies sourceDuration into it.
     */
    public int duration;
    public int sourceDuration;
    /**
     * Playback position in ms, taken from the last positive scroll offset; resumePlayback seeks
     * here.
     */
    public int position;

    public MediaPlayer mediaPlayer;

    /**
     * Touch-down coordinates, used on later moves to tell a mostly vertical gesture from a
     * horizontal drag.
     */
    public float downX;
    public float downY;
    public int audioTrackImgRes;

    public AiBoxDragListenWidget(Context context) {
        this(context, null);
    }

    public AiBoxDragListenWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiBoxDragListenWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = new WeakReference<>(context).get();

        handler = new Handler(Looper.getMainLooper());

        // Inflated without attaching, so the required children can be checked before the root is
        // added to this frame.
        View view = LayoutInflater.from(this.context).inflate(R.layout.drag_listen, this, false);
        // id always holds the view being looked up, so when a check fails the exception below
        // names the first missing view.
        int id = R.id.cover_image;
        AiBoxClipCornerImageView coverImage = (AiBoxClipCornerImageView) ViewFinder.findChildViewById(id, view);
        if (coverImage != null) {
            id = R.id.root;
            LinearLayout waveformView = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (waveformView != null) {
                id = R.id.scrollView;
                AiBoxNoFlingHorScrollView scrollView = (AiBoxNoFlingHorScrollView) ViewFinder.findChildViewById(id, view);
                if (scrollView != null) {
                    id = R.id.time_text;
                    TextView timeText = (TextView) ViewFinder.findChildViewById(id, view);
                    if (timeText != null) {
                        id = R.id.waveform_view;
                        // waveform_view only has to exist; the LinearLayout with id root is the
                        // view stored as waveformView.
                        if (ViewFinder.findChildViewById(id, view) != null) {
                            binding = new DragListenBinding((ConstraintLayout) view, coverImage, waveformView, scrollView, timeText);

                            this.scrollView = scrollView;
                            this.timeText = timeText;
                            this.waveformView = waveformView;
                            this.coverImage = coverImage;

                            // Both listeners go on the scroll view: touches drive pause and
                            // resume, and scroll changes drive the position and the time label.
                            scrollView.setOnTouchListener(this);
                            this.scrollView.setOnScrollChangeListener(this);

                            addView(binding.getRoot());

                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setOnDragPlayListener(OnDragPlayListener listener) {
    }

    /**
     * Returning false lets the scroll view handle the gesture itself, so a horizontal drag moves
     * the waveform and, through onScrollChange, the position; returning true consumes the move.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();

                AppLog.log("debugtag MOVE x = " + x);
                AppLog.log("debugtag MOVE y = " + y);
                AppLog.log("debugtag MOVE getMeasuredWidth() = " + getMeasuredWidth());
                AppLog.log("debugtag MOVE getMeasuredHeight() = " + getMeasuredHeight());

                // 触点靠近滑动窗口两端20px以内时，恢复播放
                if (x <= 20 || getMeasuredWidth() - x <= 20) {
                    resumePlayback();
                    return true;
                }

                // 以竖直方向移动为主时，恢复播放
                float deltaX = Math.abs(x - downX);
                float deltaY = Math.abs(y - downY);
                // Example: a move 10 px across and 15 px down gives 10/15 ≈ 0.67, which is at most
                // 1, so playback resumes; when deltaY is 0 the move never counts as vertical.
                if (deltaY > 0 && deltaX / deltaY <= 1) {
                    resumePlayback();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();

                // Pressing stops the 1 px steps so they do not fight the user's drag.
                handler.removeCallbacks(scrollTask);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Lifting the finger resumes from whatever position the last positive scroll
                // change set.
                resumePlayback();
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }

    /**
     * Does nothing while mediaPlayer is null. Otherwise it seeks first so the audio matches the
     * scroll offset, starts the player only if it is stopped, and restarts the scroll.
     */
    public final void resumePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            startAutoScroll();
        }
    }

    public void setAudioTrackImgRes(int audioTrackImgRes) {
        this.audioTrackImgRes = audioTrackImgRes;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-scroll follows the player, so it restarts only while the audio still plays.
        if (scrollTask != null && mediaPlayer != null && mediaPlayer.isPlaying()) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task stays assigned after removal, so onAttachedToWindow can tell that scrolling had
        // been started.
        if (scrollTask != null) {
            handler.removeCallbacks(scrollTask);
        }
        super.onDetachedFromWindow();
    }

    /**
     * The width logs are for diagnosis only; the auto-scroll then continues from the current
     * offset.
     */
    public final void updateDuration() {
        duration = sourceDuration;

        int width = waveformView.getMeasuredWidth();
        int width2 = scrollView.getMeasuredWidth();
        int width3 = coverImage.getMeasuredWidth();

        AppLog.log(String.format("debugtag 音频波形图宽度 width = %s", width));
        AppLog.log(String.format("debugtag 音频滑动控件 width = %s", width2));
        AppLog.log(String.format("debugtag 音频图片控件 width = %s", width3));
        AppLog.log(String.format("debugtag 音频时长 duration = %s", duration));

        startAutoScroll();
    }

    public final void startAutoScroll() {
        // Removing the old task first keeps a single repost chain, so calling this twice does not
        // double the scroll speed.
        if (scrollTask != null) {
            handler.removeCallbacks(scrollTask);
        }

        // 每次滚动1px，间隔40ms
        long scrollDelay = (long) Math.ceil(10.0f / 3.0f) * 10L;

        scrollTask = new Runnable() {
            @Override
            public void run() {
                scrollView.scrollBy(1, 0);
                // The task reposts itself with no end condition; only removeCallbacks stops it,
                // including when the widget leaves the window.
                handler.postDelayed(this, scrollDelay);
            }
        };
        // The first step runs as soon as the main thread is free; later steps follow every
        // scrollDelay ms.
        handler.post(scrollTask);
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // An offset of 0 leaves position and the label unchanged; this includes the callback
        // caused by scrollTo(0, 0) below.
        if (scrollX > 0) {
            // This is 25 px per second: scrollX 45 gives 1800 ms.
            position = (int) (scrollX / 25f * 1000);

            // Remaining ms: with duration 5000 and scrollX 125, position is 125 / 25 × 1000 = 5000
            // and offset is 0, so the end branch runs.
            int offset = (duration - position);

            if (offset <= 0) {
                AppLog.log("debugtag 停止播放");

                // At the end the label shows the full length rather than 0, and the waveform
                // rewinds to its start.
                String timeText = AppInfo.formatDuration(sourceDuration);
                this.timeText.setText(timeText);

                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    ContextCompat.getMainExecutor(context).execute(new TaskRunnable(0, this));
                }

                scrollView.scrollTo(0, 0);
                return;
            }

            String timeText2 = AppInfo.formatDuration(offset);
            timeText.setText(timeText2);
        }

        // Covers a waveform shorter than duration at 25 px per second: once the view can scroll no
        // further right, the same reset runs even though time remains.
        if (!v.canScrollHorizontally(1)) {
            AppLog.log("debugtag 停止播放");

            String timeText = AppInfo.formatDuration(sourceDuration);
            this.timeText.setText(timeText);

            if (mediaPlayer != null) {
                mediaPlayer.pause();
                ContextCompat.getMainExecutor(context).execute(new TaskRunnable(0, this));
            }

            scrollView.scrollTo(0, 0);
        }
    }

    public static interface OnDragPlayListener {
        void onDragPlay();
    }
}
