/*
 * Shows a before/after picture pair with a small button image near the bottom-right corner. Two
 * full-size image views are stacked with the muscle picture on top. Pressing down inside the
 * button's bounds hides the muscle picture so the normal picture beneath shows, and lifting or
 * cancelling the touch shows it again. onLayout places the button by hand after the constraint
 * pass, and onTouchEvent hit-tests against the bounds that pass produced.
 */
package com.fentedex.libaimuscle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.libaimuscle.R;

import java.lang.ref.WeakReference;

public class LorveBexPicturePreviewWidget extends ConstraintLayout {

    public final Context context;
    public ImageView normalPictureView;
    public ImageView musclePictureView;
    public ImageView previewButton;

    public boolean previewEnabled = true;

    public LorveBexPicturePreviewWidget(Context context) {
        this(context, null);
    }

    public LorveBexPicturePreviewWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorveBexPicturePreviewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = new WeakReference<>(context).get();

        normalPictureView = new ImageView(this.context, attrs, defStyleAttr);
        musclePictureView = new ImageView(this.context, attrs, defStyleAttr);
        previewButton = new ImageView(this.context, attrs, defStyleAttr);

        normalPictureView.setId(R.id.img_normal_pic);
        musclePictureView.setId(R.id.img_muscle_pic);
        previewButton.setId(R.id.img_preview_btn);

        previewButton.setImageResource(R.mipmap.db_img);

        int previewButtonSizePx = (int) this.context.getResources().getDimension(com.fentedex.baselib.R.dimen.dp_40);
        normalPictureView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        musclePictureView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        previewButton.setLayoutParams(new LayoutParams(previewButtonSizePx, previewButtonSizePx));

        // Add order sets draw order: the normal picture at the bottom, the muscle picture above
        // it, and the button on top.
        addView(normalPictureView);
        addView(musclePictureView);
        addView(previewButton);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The button is a square of the width in its layout params. Its right edge sits the dp_14
        // margin in from the screen width, and its bottom edge sits the dp_40 gap above the
        // widget's bottom. With a 100 px button, 40 px margin, 100 px gap, 1080 px screen and 1500
        // px tall widget, this gives right 1040, left 940, top 1300 and bottom 1400. The x values
        // come from the screen width, so the button only lands at the widget's right edge when the
        // widget spans the screen from x 0.
        ImageView imageView = findViewById(R.id.img_preview_btn);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int margin = (int) context.getResources().getDimension(com.fentedex.baselib.R.dimen.dp_14);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int buttonMargin = (int) context.getResources().getDimension(com.fentedex.baselib.R.dimen.dp_40);
        int widgetHeight = getMeasuredHeight();

        int right1 = screenWidth - margin;
        int left1 = right1 - layoutParams.width;
        int bottom1 = widgetHeight - (buttonMargin + layoutParams.width);
        int top1 = bottom1 + layoutParams.width;
        imageView.layout(left1, bottom1, right1, top1);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float pointerX = event.getX();
                float pointerY = event.getY();
                // getLeft, getTop and the others are in this widget's coordinates, the same space
                // as getX and getY. The strict comparisons count a touch exactly on an edge as
                // outside.
                float previewStartX = previewButton.getLeft();
                float previewEndX = previewButton.getRight();
                float previewStartY = previewButton.getTop();
                float previewEndY = previewButton.getBottom();
                if (pointerX > previewStartX && pointerX < previewEndX && pointerY > previewStartY && pointerY < previewEndY) {
                    musclePictureView.setVisibility(GONE);
                    // Returning true claims the gesture, so the matching UP or CANCEL reaches this
                    // method and restores the picture.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                musclePictureView.setVisibility(VISIBLE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setOnMusclePictureClickListener(OnMusclePictureClickListener listener) {

    }

    public interface OnMusclePictureClickListener {
        void onClick();
    }
}
