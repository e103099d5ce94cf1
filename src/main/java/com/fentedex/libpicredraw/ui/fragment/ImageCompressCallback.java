/*
 * Receives the path of the compressed PNG written for SinglePhotoResultCallback and makes it the
 * redraw fragment's current image path.
 */
package com.fentedex.libpicredraw.ui.fragment;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;

/**
 * AI换图页面，图片压缩完成回调使用的 PathCallback 实现。
 * @see SinglePhotoResultCallback#onActivityResult(Object)
 */
public final class ImageCompressCallback implements MediaFileUtils.PathCallback {
    public final MellaZoRedrawFragment fragment;

    public ImageCompressCallback(MellaZoRedrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPath(String str) {
        // An empty path keeps the picked file's path that SinglePhotoResultCallback already
        // stored.
        if (str.isEmpty()) {
            return;
        }
        AppLog.debug("压缩图片下载成功");
        fragment.imagePath = str;
    }
}
