package bitmap;

import android.graphics.Bitmap;

import com.fentedex.baselib.utils.MediaFileUtils;

/**
 * Background task built as new BitmapSaveTask(path, bitmap, callback, kind). Kind 1 writes the
 * bitmap as a PNG to path; the path goes to the callback.
 */
public final class BitmapSaveTask implements Runnable {
    public final String path;
    public final Bitmap bitmap;
    public final MediaFileUtils.PathCallback callback;
    public final int kind;

    public BitmapSaveTask(String path, Bitmap bitmap, MediaFileUtils.PathCallback callback, int kind) {
        this.path = path;
        this.bitmap = bitmap;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                MediaFileUtils.saveBitmapAsPng(bitmap, callback, path);
                break;
        }
    }
}
