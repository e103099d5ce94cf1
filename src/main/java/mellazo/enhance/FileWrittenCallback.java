/*
 * Handles a written image path. For a non-empty path it logs the file size and posts a UI action
 * to the fragment, which it reaches through its GalleryResultCallback owner. It then records the
 * path as normalFilePath and submits it for audit. An empty or null path does nothing.
 */
package mellazo.enhance;

import android.text.TextUtils;

import androidx.appcompat.widget.RedrawAndUiActions;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;

import java.io.File;

/** 图片写入成功，提交图像审核 **/
public final class FileWrittenCallback implements MediaFileUtils.PathCallback {

    public final GalleryResultCallback callbackOwner;

    public FileWrittenCallback(GalleryResultCallback callbackOwner) {
        this.callbackOwner = callbackOwner;
    }

    @Override
    /** 异步回调 **/
    public final void onPath(String str) {
        AppLog.info("写入成功 文件路径 = " + str);
        if (!TextUtils.isEmpty(str)) {
            File file = new File(str);
            // Size in megabytes, computed as bytes / 1024 / 1024; e.g. 3,145,728 bytes logs 3.0mb.
            AppLog.info("写入成功 文件大小 = " + ((((float) file.length()) / 1024.0f) / 1024.0f) + "mb");
            MellaZoEnhanceFragment fragment = this.callbackOwner.enhanceFragment;
            fragment.fragmentActivity.runOnUiThread(new RedrawAndUiActions(10, this));
            fragment.normalFilePath = str;
            fragment.resultViewModel.uploadForAudit(str);
            return;
        }
    }
}
