/*
 * When run, hides the play screen's controls if they are showing, and otherwise does nothing; a
 * delayed post of this task therefore auto-hides the controls.
 */
package app.imgvideo;

import com.fentedex.libimgvideo.ui.AiImgVideoPlayActivity;

public final class ResumePlaybackTask implements Runnable {
    public final AiImgVideoPlayActivity activity;

    public ResumePlaybackTask(AiImgVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AiImgVideoPlayActivity activity = this.activity;
        if (activity.controlsVisible) {
            activity.hideControls();
        }
    }
}
