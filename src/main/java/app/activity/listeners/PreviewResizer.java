/*
 * Sets the camera preview's height to barHeight and grows the banner container to fill what is
 * left of totalHeight. The banner is never made smaller here.
 */
package app.activity.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.onetapaicameraplus.ui.CameraActivity;

public final class PreviewResizer implements Runnable {
    public final int totalHeight;
    public final CameraActivity activity;
    public final int barHeight;

    public PreviewResizer(CameraActivity activity, int totalHeight, int barHeight) {
        this.activity = activity;
        this.totalHeight = totalHeight;
        this.barHeight = barHeight;
    }

    @Override
    public void run() {
        CameraActivity act = activity;
        int totalHeight = this.totalHeight;
        int barHeight = this.barHeight;
        // Read when the task runs, so the height is 0 if the banner has not been laid out yet.
        int height = act.binding.bannerContainer.getHeight();
        int previewHeight = (totalHeight - barHeight);
        ConstraintLayout.LayoutParams rel3 = (ConstraintLayout.LayoutParams) act.previewView.getLayoutParams();
        rel3.height = barHeight;
        act.previewView.setLayoutParams(rel3);
        // Example: a total of 2000 and a bar of 1500 leave 500; a 300 px banner becomes 500, while
        // a 600 px one stays as it is.
        if (previewHeight > height) {
            ConstraintLayout.LayoutParams rel4 = (ConstraintLayout.LayoutParams) act.binding.bannerContainer.getLayoutParams();
            rel4.height = previewHeight;
            act.binding.bannerContainer.setLayoutParams(rel4);
        }
    }
}
