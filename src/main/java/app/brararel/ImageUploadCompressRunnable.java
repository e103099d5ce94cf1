/*
 * Runs on the UI thread after upload compression finishes, then continues submission with
 * whichever image path the entity ends up holding.
 */
package app.brararel;

import com.fentedex.baselib.mgr.AppLog;

public final class ImageUploadCompressRunnable implements Runnable {
    public final ImageUploadCompressCallback callback;
    public final String path;
    public ImageUploadCompressRunnable(ImageUploadCompressCallback callback, String imgPath) {
        this.callback = callback;
        this.path = imgPath;
    }
    @Override
    public void run() {
        // An empty path is the failure case: the entity's original imgPath is kept. Either way,
        // isCheckImgSlideSize becomes true before validateAndSubmit runs again.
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
