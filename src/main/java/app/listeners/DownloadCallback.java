/*
 * Path callback for a downloaded compressed image: a non-empty local path is logged and stored as
 * the AiMpExpandFuncView's imageUrl.
 */
package app.listeners;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.onetapaicameraplus.widgets.AiMpExpandFuncView;

// 压缩图片下载完成，记录本地路径
public final class DownloadCallback implements MediaFileUtils.PathCallback {
    public final AiMpExpandFuncView view;

    public DownloadCallback(AiMpExpandFuncView view) {
        this.view = view;
    }

    @Override
    public void onPath(String path) {
        // An empty path returns early and leaves imageUrl as it was.
        if (path.isEmpty()) {
            return;
        }
        AppLog.info("\u538b\u7f29\u56fe\u7247\u4e0b\u8f7d\u6210\u529f");
        view.imageUrl = path;
    }
}
