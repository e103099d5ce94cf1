/*
 * Receives the local path once a video download finishes and only writes that path to the info
 * log.
 */
package com.fentedex.baselib.pop;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;

public final class DownloadResultCallback implements MediaFileUtils.PathCallback {
    @Override
    public final void onPath(String localPath) {
        AppLog.info("圆角视频弹窗（做同款弹窗）视频下载成功 filePath = " + localPath);
    }
}
