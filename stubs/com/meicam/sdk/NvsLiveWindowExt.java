package com.meicam.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Meishe SDK's live preview window (com.meicam.sdk, not served). While the
 * stand-in's camera previews into it, it draws that camera's frame (CameraFrames); a screenshot is
 * what the view itself draws.
 */
public class NvsLiveWindowExt extends View {
    public NvsLiveWindowExt(Context context) {
        super(context);
    }

    public NvsLiveWindowExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        NvsStreamingContext context = NvsStreamingContext.previewingInto(this);
        if (context != null) {
            CameraFrames.draw(canvas, getWidth(), getHeight(), context);
        }
    }

    public Bitmap takeScreenshot() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
