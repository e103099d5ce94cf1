/*
 * Runs one of three deferred playback actions picked by kind. Kind 0 starts a looping progress
 * animation on an AiComparisonImageView that stops while the view is detached. Kind 1 seeks the
 * player of CalnoVikPlayActivity to position, and any other kind seeks the player of
 * CalleDorPlayActivity. In both seek cases the activity's video view is used instead when the
 * player call throws.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;

import kotlin.jvm.internal.Intrinsics;

import app.anim.ProgressUpdateListener;

public final class PlaybackRunnable implements Runnable {
    public final int kind;
    public final KeyEvent.Callback target;
    /**
     * Milliseconds: a seek target for the activity kinds and the animation duration for kind 0.
     */
    public final long position;

    /**
     * Kind 0 with a fixed duration of 3000 ms.
     */
    public PlaybackRunnable(final AiComparisonImageView aiComparisonImageView) {
        this.kind = 0;
        this.position = 3000L;
        this.target = aiComparisonImageView;
    }

    /**
     * kind 1 expects a CalnoVikPlayActivity and any other value a CalleDorPlayActivity; passing a
     * different activity type fails with ClassCastException in run.
     */
    public PlaybackRunnable(final BaseBindActivity baseBindActivity, final long position, final int kind) {
        this.kind = kind;
        this.target = baseBindActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                final CalleDorPlayActivity calleDorPlayActivity = (CalleDorPlayActivity)this.target;
                final long position = this.position;
                final int default_STATE = CalleDorPlayActivity.DEFAULT_STATE;
                calleDorPlayActivity.getClass();
                try {
                    // API 26+ offers the long-based seek
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // SEEK_CLOSEST moves to the frame nearest position rather than to a sync
                        // frame.
                        calleDorPlayActivity.mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
                    }
                    else {
                        // Older releases take an int, so position is narrowed; values above
                        // Integer.MAX_VALUE, about 24.8 days in milliseconds, would wrap.
                        calleDorPlayActivity.mediaPlayer.seekTo((int)position);
                    }
                }
                catch (final Exception ex) {
                    // Any exception from the player, such as an illegal-state error, is printed,
                    // and the same position is then sent to the video view.
                    ex.printStackTrace();
                    calleDorPlayActivity.videoView.seekTo((int)position);
                }
                break;
            }
            case 1: {
                final CalnoVikPlayActivity calnoVikPlayActivity = (CalnoVikPlayActivity)this.target;
                final long position2 = this.position;
                final int default_RETRY_COUNT = CalnoVikPlayActivity.DEFAULT_RETRY_COUNT;
                calnoVikPlayActivity.getClass();
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Same seek and fallback as the default branch, against
                        // CalnoVikPlayActivity's player and video view.
                        calnoVikPlayActivity.mediaPlayer.seekTo(position2, MediaPlayer.SEEK_CLOSEST);
                    }
                    else {
                        calnoVikPlayActivity.mediaPlayer.seekTo((int)position2);
                    }
                }
                catch (final Exception ex2) {
                    ex2.printStackTrace();
                    calnoVikPlayActivity.videoView.seekTo((int)position2);
                }
                break;
            }
            case 0: {
                final AiComparisonImageView aiComparisonImageView = (AiComparisonImageView)this.target;
                final long position3 = this.position;
                final int default_MODE = AiComparisonImageView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(aiComparisonImageView, "this$0");
                // The value rises linearly from 0 to 1 and falls back within one duration. The
                // repeat count of -1 makes it loop until cancelled, which happens when the view
                // is detached from its window; it starts again if the view is re-attached.
                final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f, 0.0f });
                ofFloat.setInterpolator(new LinearInterpolator());
                // Each animation frame is delivered to a ProgressUpdateListener that holds the
                // view.
                ofFloat.addUpdateListener(new ProgressUpdateListener(2, aiComparisonImageView));
                ofFloat.setRepeatCount(-1);
                // With the 3000 ms duration and three evenly spaced keyframes, the value climbs
                // from 0 to 1 over the first 1500 ms and returns to 0 over the next 1500 ms.
                ofFloat.setDuration(position3);
                ofFloat.start();
                // A new animator and attach listener are added on every run, so running this task
                // twice on one view leaves two animations driving it.
                aiComparisonImageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(final View view) {
                        // isStarted stops a re-attach from restarting an animator that is already
                        // running.
                        if (!ofFloat.isStarted()) {
                            ofFloat.start();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(final View view) {
                        ofFloat.cancel();
                    }
                });
                break;
            }
        }
    }
}
