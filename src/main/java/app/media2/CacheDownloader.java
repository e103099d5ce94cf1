/*
 * Makes sure the source image for a cache key exists on disk and is recorded with
 * CropImageManager. The local path is built from the URL. If that file already exists, a record is
 * inserted only when none is found for this key and URL. Otherwise the URL and target path go to
 * the shared executor, and CacheKeyListener inserts the record once a non-empty path comes back.
 */
package app.media2;

import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CropImageManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.MultiTaskRunnable;

/**
 * 缓存下载器 - 负责资源的下载与缓存管理
 */
public final class CacheDownloader {
    
    /**
     * 下载资源并缓存
     * @param cacheKey 缓存键值
     * @param imageUrl 下载地址
     */
    public static void download(int cacheKey, String imageUrl) {
        // 根据下载地址构建本地存储路径
        String localPath = CropImageManager.buildLocalPath(imageUrl);
        // 检查文件是否已存在
        if (MediaFileUtils.fileExists(localPath)) {
            // 文件已存在，记录日志
            AppLog.log("wdc lg_\u5df2\u4fdd\u5b58");
            // The lookup is keyed by the remote URL, while the insert below stores the local path.
            CropImageEntity cachedImagePath = CropImageManager.findCropImageByPath(cacheKey, imageUrl);
            // 如果尚未缓存，则将本地文件插入缓存管理器
            if (cachedImagePath == null) {
                CropImageManager.getInstance().getClass();
                CropImageManager.insertSourceImage(cacheKey, localPath);
            }
            return;
        }
        // 创建缓存键监听器
        CacheKeyListener listener = new CacheKeyListener(cacheKey);
        // 提交执行器执行下载任务
        MediaFileUtils.getExecutor().execute(new MultiTaskRunnable(imageUrl, localPath, listener, 0));
    }
}
