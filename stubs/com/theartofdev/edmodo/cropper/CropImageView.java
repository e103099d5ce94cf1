// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo, not served here):
// only the members the app calls. It shows the picked image, keeps a crop rectangle in image
// pixels (the whole image until one is set) and cuts that rectangle out of the bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private Rect cropRect;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes the image behind the uri and shows it; the crop rectangle goes back to the whole
     * image.
     */
    public void setImageUriAsync(Uri uri) {
        Bitmap decoded = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bitmap = decoded;
        cropRect = decoded == null ? null : new Rect(0, 0, decoded.getWidth(), decoded.getHeight());
        setImageBitmap(decoded);
    }

    /**
     * Sets the crop rectangle in image pixels, clipped to the image.
     */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            cropRect = rect;
            return;
        }
        Rect clipped = new Rect(rect);
        if (!clipped.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            clipped.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        cropRect = clipped;
    }

    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    /**
     * The part of the image inside the crop rectangle, or null without an image.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = cropRect == null || cropRect.isEmpty() ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) : cropRect;
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }
}
