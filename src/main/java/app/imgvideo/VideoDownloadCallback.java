package app.imgvideo;

import android.text.TextUtils;

import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;

/**
 * Local copy of a finished video. The record then plays from the copy; an empty path means the
 * copy failed, and the record keeps playing from its URL.
 */
public final class VideoDownloadCallback implements MediaFileUtils.PathCallback {
    public final ImgVideoHistoryFragment fragment;
    public final AiImgVideoHistoryEntity.ListDTO dto;

    public VideoDownloadCallback(ImgVideoHistoryFragment fragment, AiImgVideoHistoryEntity.ListDTO dto) {
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public void onPath(String path) {
        if (TextUtils.isEmpty(path)) {
            AppLog.info("wdc 文件下载失败 = " + dto.id);
            return;
        }
        AppLog.info("wdc 文件下载完成 = " + path);
        dto.videoFilePath = path;
    }
}
