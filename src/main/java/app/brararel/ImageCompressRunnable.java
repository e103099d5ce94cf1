/*
 * Runs on the UI thread once compression reports back, and resumes submission with either the
 * compressed or the original image.
 */
package app.brararel;

import com.fentedex.baselib.mgr.AppLog;

public final class ImageCompressRunnable implements Runnable {
    public final ImageCompressCallback callback;
    public final String path;
    public ImageCompressRunnable(ImageCompressCallback callback, String imgPath) {
        this.callback = callback;
        this.path = imgPath;
    }
    @Override
    public void run() {
        // An empty path means compression failed, so imgPath keeps the original image. In both
        // branches isCheckImgSlideSize is set to true before validateAndSubmit is called again.
        if (path.isEmpty()) {
            AppLog.info(
                "wdc 压缩图片下载失败,直接上传原图");
            callback.entity.isCheckImgSlideSize = true;
            ((ImgVideoFragment) callback.host).validateAndSubmit();
        } else {
            AppLog.info("wdc 压缩图片下载成功");
            callback.entity.imgPath = path;
            callback.entity.isCheckImgSlideSize = true;
            ((ImgVideoFragment) callback.host).validateAndSubmit();
        }
    }
}
