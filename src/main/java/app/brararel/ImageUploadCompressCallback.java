/*
 * Receives the compressed image path for an upload and posts it to the current activity's UI
 * thread. There, ImageUploadCompressRunnable writes it into the check entity and resubmits through
 * the host.
 */
package app.brararel;

import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libimgvideo.entities.ImgCheckEntity;

import contract.ImgVideoView;
import com.fentedex.baselib.mgr.AppContextHolder;

public final class ImageUploadCompressCallback implements MediaFileUtils.PathCallback {
    public final ImgCheckEntity entity;
    public final ImgVideoView host;
    public ImageUploadCompressCallback(ImgCheckEntity entity, ImgVideoView host) {
        this.entity = entity;
        this.host = host;
    }
    @Override
    public void onPath(String imgPath) {
        AppContextHolder.getCurrentActivity().runOnUiThread(new ImageUploadCompressRunnable(this, imgPath));
    }
}
