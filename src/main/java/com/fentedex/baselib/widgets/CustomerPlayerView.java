/*
 * The player controller calls attach with its ControlWrapper and then reports each play state to
 * onPlayStateChanged. Only the play state is acted on; the visibility, player state, progress and
 * lock callbacks do nothing. The cover fills the whole frame and is cropped to keep its aspect
 * ratio.
 */
package com.fentedex.baselib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Cover over a video player: coverImage shows the video's first picture until playback starts,
 * and comes back when the player is idle again or fails. Added to a player controller as a
 * control component, it follows the player's state.
 */
public class CustomerPlayerView extends FrameLayout implements IControlComponent {

    public final ImageView coverImage;
    public ControlWrapper controlWrapper;

    public CustomerPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // CENTER_CROP fills the frame and trims the edges instead of leaving bars around the
        // picture.
        addView(coverImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // The controller adds the view returned here to its own view tree, so this frame itself is
        // the component.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // While the video is playing, paused, buffering or finished, the cover stays hidden, so a
        // paused or ended video keeps showing its last frame.
        switch (playState) {
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                coverImage.setVisibility(GONE);
                break;
            // Every state not listed above brings the cover back over the player.
            default:
                coverImage.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
