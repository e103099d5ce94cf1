/*
 * Reacts to a Boolean value: when it is true, a task is posted on the fragment's main handler to
 * run 200 ms later; when it is false, nothing happens.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

/**
 * DelayedRefreshObserver - 延迟任务观察者
 * 功能：收到为true的标志时，延迟200ms投递任务
 */
public final class DelayedRefreshObserver implements Observer {
    
    /** fragment - PersonalCenterFragment实例 */
    public final PersonalCenterFragment fragment;

    /**
     * 构造方法
     * @param fragment PersonalCenterFragment实例
     */
    public DelayedRefreshObserver(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 接收到数据变化时触发，值为true时延迟200ms执行任务
     * @param obj Boolean标志
     */
    @Override
    public final void onChanged(Object obj) {
        // 检查传入的Boolean标志
        boolean shouldRefresh = ((Boolean) obj).booleanValue();
        
        // A new task is created for each true value, so two true values in quick succession post
        // two tasks.
        if (shouldRefresh) {
            // 延迟200毫秒执行
            fragment.mainHandler.postDelayed(
                new androidx.activity.PictureScanAndUiActions(29, this),
                200L
            );
        }
    }
}
