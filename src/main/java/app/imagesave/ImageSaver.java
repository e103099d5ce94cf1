package app.imagesave;

import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.MediaFileUtils;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * 图片处理：网络地址（http*）先下载到本地，再交给外部打开
 */
public final class ImageSaver {
    public static volatile ImageSaver instance;

    public final void saveImage(String path) {
        AppContextHolder.getContext();
        // The http prefix test also matches https; path must not be null.
        if (path.startsWith("http")) {
            MediaFileUtils.downloadFileFromUrl(path, MediaFileUtils.getTalreViaDir("ai_muscle"), new MediaFileUtils.PathCallback() {
                @Override
                public void onPath(String localPath) {
                    ExternalOpenUtil.openFile(AppContextHolder.getContext(),localPath,"image/*");
                }
            });
        } else {
            ExternalOpenUtil.openFile(AppContextHolder.getContext(),path,"image/*");
        }
    }

}
