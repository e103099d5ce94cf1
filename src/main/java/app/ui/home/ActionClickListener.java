/*
 * Maps an integer code, fixed at construction, to a click action. Code 0 posts the string event
 * "clearPage" on the default EventBus. Code 1 opens PayVipActivity from the current activity. Any
 * other code calls onRetry on the share callback held by UserManage, when one is registered.
 */
package app.ui.home;

import android.app.Activity;
import android.view.View;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

import com.fentedex.baselib.mgr.AppContextHolder;

import app.picture.callback.RetryListener;

/**
 * ActionClickListener - 通用点击事件处理类
 * 功能：统一处理多种类型的视图点击事件，并根据预定义的action值执行相应操作
 */
public final class ActionClickListener implements View.OnClickListener {
    
    /** 点击操作类型标识 */
    public final int action;

    /**
     * 构造方法，创建点击监听器实例
     * @param action 点击操作类型标识
     */
    public ActionClickListener(int action) {
        this.action = action;
    }

    /**
     * 点击事件处理方法
     * @param view 被点击的视图对象
     */
    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are named cases, so every other code, negative ones included, falls through
        // to the retry branch.
        switch (action) {
            case 0:
                // 发送清理页面事件
                int ii = ChatTypeFragment.DEFAULT_ACTION;
                org.greenrobot.eventbus.EventBus.getDefault().post("clearPage");
                break;
            case 1:
                // 启动PayVipActivity页面
                int i = TalreViaPersonalCenterFuncContainer.MODE_NONE;
                Activity activity = AppContextHolder.getCurrentActivity();
                boolean z = PayVipActivity.fromGuide;
                // The page is started from whichever activity is current, not from the clicked
                // view's context.
                android.support.v4.media.DatabaseAndScreenHelpers.startActivity(activity, PayVipActivity.class);
                break;
            default:
                // 回调已注册的监听器
                int iii = TalreViaPersonalCenterFuncContainer.MODE_NONE;
                RetryListener listener = UserManage.onShareCallback;
                if (listener != null) {
                    // When no callback is registered, the click has no effect.
                    listener.onRetry();
                }
                break;
        }
    }
}
