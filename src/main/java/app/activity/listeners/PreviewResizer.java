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
        int height = act.binding.bottomPanel.getHeight();
        // The leftover height, e.g. 2400 − 1800 gives 600.
        int previewHeight = (totalHeight - barHeight);
        ConstraintLayout.b_2 rel3 = (ConstraintLayout.b_2) act.previewView.getLayoutParams();
        // previewView's height is set to barHeight.
        rel3.height = barHeight;
        act.previewView.setLayoutParams(rel3);
        // bottomPanel only ever grows. It takes the leftover height only when that exceeds its
        // current height.
        if (previewHeight > height) {
            ConstraintLayout.b_2 rel4 = (ConstraintLayout.b_2) act.binding.bottomPanel.getLayoutParams();
            rel4.height = previewHeight;
            act.binding.bottomPanel.setLayoutParams(rel4);
        }
    }
}
