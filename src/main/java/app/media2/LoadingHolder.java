/*
 * Holds the loading popup that the save and open callbacks close when it is set.
 */
package app.media2;

import com.fentedex.baselib.widgets.LoadingPopView;

/**
 * 加载状态持有者
 *
 * 保存加载弹窗的实例。
 */
public final class LoadingHolder {
    public LoadingPopView loadingView;
    /**
     * 静态实例 - volatile确保多线程环境下的可见性
     */
    public static volatile LoadingHolder instance;

}
