/*
 * Adapts a path callback: when a path arrives, it passes that path and the file captured at
 * construction to the upload widget's resizeImage.
 */
package app.picture.upload;

import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaipicenhance.widgets.AiPictureUploadWidget;

import java.io.File;

/**
 * 路径回调，连同对应文件转交给上传控件处理。
 */
public final class PictureUploadListener implements MediaFileUtils.PathCallback {

    public final AiPictureUploadWidget widget;
    public final File imageFile;

    public PictureUploadListener(AiPictureUploadWidget widget, File imageFile) {
        this.widget = widget;
        this.imageFile = imageFile;
    }

    @Override
    public void onPath(String bitmapPath) {
        widget.resizeImage(bitmapPath, imageFile);
    }

}
