package lorvebex.download;

import android.text.TextUtils;
import android.view.View;

import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaimuscle.widgets.LorveBexPictureUploadWidget;

import java.io.File;

/**
 * Receives the local path of a picture passed in by URL and shows it in the upload widget, scaled
 * into cacheFile like a picture picked from the gallery.
 */
public final class PictureDownloadCallback implements MediaFileUtils.PathCallback {
    public final LorveBexPictureUploadWidget widget;
    public final File cacheFile;

    public PictureDownloadCallback(LorveBexPictureUploadWidget widget, File cacheFile) {
        this.widget = widget;
        this.cacheFile = cacheFile;
    }

    @Override
    public final void onPath(String path) {
        // The download runs on a worker thread, so the widget is updated on the main thread.
        widget.post(() -> {
            widget.loadingView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            widget.picturePath = path;
            widget.uploadedGroup.setVisibility(View.VISIBLE);
            widget.compressAndUpload(path, cacheFile);
        });
    }
}
