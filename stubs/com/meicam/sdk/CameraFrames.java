package com.meicam.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.File;

/**
 * Part of the Meishe SDK stand-in (com.meicam.sdk, not served): the stand-in's camera device. It
 * has no lens; its frames are the picture named by the system property nvs.camera.picture (a file
 * path; the start command sets it from -Dcamera=FILE). Without that picture there is no device.
 * A frame is the picture cropped to the window, mirrored for the front camera (index 1), brightened
 * by the beauty and whitening intensities, reddened by the reddening one and toned by a chosen
 * filter's intensity.
 */
final class CameraFrames {
    static final String PROPERTY = "nvs.camera.picture";
    private static String loadedPath;
    private static Bitmap picture;

    private CameraFrames() {
    }

    static synchronized Bitmap picture() {
        String path = System.getProperty(PROPERTY, "");
        if (!path.equals(loadedPath)) {
            loadedPath = path;
            picture = path.isEmpty() || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
        }
        return picture;
    }

    static void draw(Canvas canvas, int width, int height, NvsStreamingContext context) {
        Bitmap frame = picture();
        if (frame == null || width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.max(width / (float) frame.getWidth(), height / (float) frame.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - frame.getWidth() * scale) / 2f, (height - frame.getHeight() * scale) / 2f);
        if (context.cameraIndex() == 1) {
            matrix.postScale(-1f, 1f, width / 2f, height / 2f);
        }
        float beauty = context.fxFloat("Advanced Beauty Intensity") + context.fxFloat("Beauty Whitening");
        float red = 40f * context.fxFloat("Beauty Reddening");
        float filter = context.fxString("Lut Data File Path").isEmpty() ? 0f : context.fxFloat("Lut Intensity");
        ColorMatrix colors = new ColorMatrix();
        colors.setSaturation(1f - 0.6f * filter);
        float lift = 40f * beauty;
        colors.postConcat(new ColorMatrix(new float[]{
                1, 0, 0, 0, lift + red + 30f * filter,
                0, 1, 0, 0, lift + 10f * filter,
                0, 0, 1, 0, lift - 20f * filter,
                0, 0, 0, 1, 0}));
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colors));
        canvas.drawBitmap(frame, matrix, paint);
    }
}
