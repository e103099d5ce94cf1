package pointtask;

import android.app.Activity;

import com.fentedex.libaipicsing.CalnoVikMakeActivity;

/**
 * Posted to the UI thread when a screen's points change. Kind 1: the photo sing make screen shows
 * the points of its own uploaded audio template.
 */
public final class UpdatePointsRunnable implements Runnable {

    public final int points;

    public final Activity activity;

    public final int kind;

    public UpdatePointsRunnable(int points, Activity activity, int kind) {
        this.points = points;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((CalnoVikMakeActivity) activity).updatePointsDisplay(points);
        }
    }
}
