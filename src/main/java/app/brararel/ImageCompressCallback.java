/*
 * Receives the path produced by image compression and posts it to the current activity's UI
 * thread. There, ImageCompressRunnable updates the check entity and resubmits through the host.
 */
package app.brararel;

import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libimgvideo.entities.ImgCheckEntity;

import contract.ImgVideoView;
import com.fentedex.baselib.mgr.AppContextHolder;

/** 压缩图片后再提交 */
public final class ImageCompressCallback implements MediaFileUtils.PathCallback {
    public final ImgCheckEntity entity;
    public final ImgVideoView host;
    public ImageCompressCallback(ImgCheckEntity entity, ImgVideoView host) {
        this.entity = entity;
        this.host = host;
    }
    @Override
    public void onPath(String imgPath) {
        AppContextHolder.getCurrentActivity().runOnUiThread(new ImageCompressRunnable(this, imgPath));
    }
}
