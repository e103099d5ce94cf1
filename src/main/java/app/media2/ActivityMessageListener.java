package app.media2;

import android.app.Activity;

import com.fentedex.baselib.utils.MediaFileUtils;

import o0.DelayedTask;

/**
 * ActivityMessageListener - 路径回调监听器
 * 功能：收到路径后切换到关联Activity的UI线程处理
 */
public final class ActivityMessageListener implements MediaFileUtils.PathCallback {

    /** 加载状态持有者 */
    public final LoadingHolder holder;

    /** 关联的Activity上下文 */
    public final Activity activity;

    /**
     * 构造方法
     * @param holder   加载状态持有者
     * @param activity 关联的Activity上下文
     */
    public ActivityMessageListener(LoadingHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    /**
     * 路径回调
     * @param path 文件的本地路径
     */
    @Override
    public final void onPath(String path) {
        // 切换到UI线程处理
        this.activity.runOnUiThread(new DelayedTask(this, 8, path));
    }
}
