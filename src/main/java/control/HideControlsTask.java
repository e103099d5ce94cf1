package control;

import com.fentedex.libpicdance.ui.CalleDorPlayActivity;

/**
 * Hides the play screen's controls some seconds after they were shown.
 */
public final class HideControlsTask implements Runnable {
    public final CalleDorPlayActivity activity;

    public HideControlsTask(CalleDorPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // If the controls are already hidden, a late run does nothing.
        if (this.activity.controlsVisible) {
            this.activity.hideControls();
        }
    }
}
