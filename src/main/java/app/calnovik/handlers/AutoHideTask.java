/*
 * Runnable that hides the play activity's controls, and does so only while its controlsVisible
 * flag says they are currently shown.
 */
package app.calnovik.handlers;

import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;

public final class AutoHideTask implements Runnable {
    public final CalnoVikPlayActivity activity;

    public AutoHideTask(CalnoVikPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.controlsVisible) {
            this.activity.hideControls();
        }
    }
}
