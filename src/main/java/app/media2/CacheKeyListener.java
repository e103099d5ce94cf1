package app.media2;

import android.text.TextUtils;

import com.fentedex.baselib.mgr.CropImageManager;
import com.fentedex.baselib.utils.MediaFileUtils;

/**
 * 缓存键监听器 - 处理特定key对应的文件路径回调
 */
public final class CacheKeyListener implements MediaFileUtils.PathCallback {

    /** 缓存的键值标识 */
    public final int key;

    /**
     * 构造方法 - 初始化缓存键
     * @param key 缓存键
     */
    public CacheKeyListener(int key) {
        this.key = key;
    }

    /**
     * 路径回调 - 文件路径获取完成后处理
     * @param path 本地文件路径
     */
    @Override
    public final void onPath(String path) {
        // 判断路径有效性
        if (!TextUtils.isEmpty(path)) {
            // 将路径插入缓存管理器
            CropImageManager.getInstance().getClass();
            // TextUtils.isEmpty is true for both null and "", so a failed or empty result leaves
            // nothing cached under this key.
            CropImageManager.insertSourceImage(this.key, path);
        }
    }
}
