package callbacks;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libmagicpaint.widgets.AiMpPictureUploadWidget;

/**
 * Told when the scaled copy of a picture picked in the magic paint upload widget has been
 * written. The widget keeps showing and previewing the source file, so an empty path (the copy
 * failed) only gets logged.
 */
public final class PictureSaveCallback implements MediaFileUtils.PathCallback {
    public final AiMpPictureUploadWidget widget;

    public PictureSaveCallback(AiMpPictureUploadWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onPath(String path) {
        if (path.isEmpty()) {
            AppLog.info("图片上传 - 压缩图片保存失败，继续使用原图：" + widget.picturePath);
            return;
        }
        AppLog.info("图片上传 - 压缩图片保存成功：" + path);
    }
}
