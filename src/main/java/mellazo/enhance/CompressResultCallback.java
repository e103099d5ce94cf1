/*
 * Takes the result of an image compression and passes one path to the enhance fragment's
 * uploadImage. A non-empty path means the compressed file is uploaded; an empty one means the
 * original path given at construction is uploaded instead.
 */
package mellazo.enhance;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;

public final class CompressResultCallback implements MediaFileUtils.PathCallback {

    public final MellaZoEnhanceFragment enhanceFragment;
    public final String fallbackPath;

    public CompressResultCallback(MellaZoEnhanceFragment enhanceFragment, String fallbackPath) {
        this.enhanceFragment = enhanceFragment;
        this.fallbackPath = fallbackPath;
    }

    @Override
    public final void onPath(String str) {
        AppLog.info("dev filePath=" + str);
        // Only the empty string counts as failure, so any returned characters are treated as a
        // usable compressed path.
        if (!str.isEmpty()) {
            AppLog.info("dev 压缩图片下载成功");
            enhanceFragment.uploadImage(str);
            return;
        }
        AppLog.info("dev 压缩图片下载失败,直接上传原图");
        enhanceFragment.uploadImage(fallbackPath);
    }
}
