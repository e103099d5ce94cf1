package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view of the video play screen (layout activity_ai_video_play): the platform VideoView,
 * which the screen can also move to a share of the video that its seek bar shows.
 */
public class AiBoxVideoView extends VideoView {

    public AiBoxVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves playback to the given share of the video, from 0 to 1. Only meaningful once the video
     * is prepared, when its duration is known.
     */
    public void setProgress(float percent) {
        seekTo((int) (getDuration() * percent));
    }
}
