package download;

import android.text.TextUtils;
import android.view.View;

import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaipicenhance.widgets.AiPictureUploadWidget;

import java.io.File;

/**
 * Receives the local path of a picture passed in by URL and shows it in the enhance upload widget,
 * scaled into cacheFile like a picture picked from the gallery.
 */
public final class PictureDownloadCallback implements MediaFileUtils.PathCallback {
    public final AiPictureUploadWidget widget;
    public final File cacheFile;

    public PictureDownloadCallback(AiPictureUploadWidget widget, File cacheFile) {
        this.widget = widget;
        this.cacheFile = cacheFile;
    }

    @Override
    public final void onPath(String path) {
        // The download runs on a worker thread, so the widget is updated on the main thread.
        widget.post(() -> {
            widget.progressView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            widget.picturePath = path;
            widget.uploadedGroup.setVisibility(View.VISIBLE);
            widget.resizeImage(path, cacheFile);
        });
    }
}
