/*
 * Tap-to-focus on the camera preview. Each touch closes the beauty and filter panels and moves the
 * focus square to the touch point. When autofocus is supported, the streaming context then focuses
 * on that square's area.
 */
package app.activity.listeners;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.fentedex.onetapaicameraplus.ui.CameraActivity;

/**
 * 点击对焦触摸监听器
 */
public final class FocusTouchListener implements View.OnTouchListener {
    public final CameraActivity activity;

    public FocusTouchListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Panels close on every touch, even one too near the edge to move the focus square.
        activity.removeFragment("fragment_beauty_tag");
        activity.removeFragment("fragment_filter_tag");
        // getWidth returns an int, so this is integer division before widening: a 101 px square
        // gives 50.
        float half = activity.binding.focusView.
                getWidth() / 2;

        // Touches closer than half the square to any preview edge are ignored, which keeps the
        // whole square inside the preview.
        if ((motionEvent.getX() - half) >= 0
                && (motionEvent.getX() + half <= activity.previewView.getWidth())
                && (motionEvent.getY() - half) >= 0
                && (motionEvent.getY() + half <= activity.previewView.getHeight())) {

            activity.binding.focusView.setX(motionEvent.getX() - half);
            activity.binding.focusView.setY(motionEvent.getY() - half);
            RectF rectF = new RectF();
            rectF.set(activity.binding.focusView.getX(),
                    activity.binding.focusView.getY(), (activity.binding.focusView.getX() + activity.binding.focusView
                            .getWidth()), (activity.binding.focusView.getY() + activity.binding.focusView
                            .getHeight()));
            activity.binding.focusView.startAnimation(activity.fadeAnimation);
            // Without autofocus support, only the square is moved and animated.
            if (activity.autoFocusSupported) {
                activity.streamingContext
                        .startAutoFocus(new RectF(rectF));
                activity.streamingContext.StartContinuousFocus();
            }
        }
        // Returns false so the touch is not consumed and the view's own handling still runs.
        return false;
    }
}
