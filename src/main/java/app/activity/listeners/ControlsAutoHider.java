/*
 * Task that hides the video player's controls if they are still showing when it runs; if they are
 * already hidden, it does nothing.
 */
package app.activity.listeners;

import com.fentedex.onetapaicameraplus.ui.AiVideoPlayActivity;

public final class ControlsAutoHider implements Runnable {
    public final AiVideoPlayActivity activity;

    public ControlsAutoHider(AiVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.controlsVisible) {
            activity.hideControls();
        }
    }
}
