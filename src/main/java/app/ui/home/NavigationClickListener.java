/*
 * Maps an integer code, fixed at construction, to a click action. Code 0 posts the string event
 * clearPage on the default EventBus. Every other code opens AiConsumptionActivity from the current
 * activity.
 */
package app.ui.home;

import android.app.Activity;
import android.view.View;

import com.fentedex.onetapaicameraplus.ui.AiConsumptionActivity;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * 导航点击监听器类，实现OnClickListener接口，用于处理视图点击事件
 * 根据预设的action参数执行不同的页面跳转或事件触发操作
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * 操作类型常量，用于标识不同的点击行为
     */
    public final int action;

    /**
     * 构造函数
     * @param action 操作类型标识符，决定点击后的具体行为
     */
    public NavigationClickListener(int action) {
        this.action = action;
    }

    /**
     * 点击事件处理方法
     * 根据action类型执行相应的操作：触发事件总线或启动新Activity
     * @param view 被点击的视图对象
     */
    @Override
    public final void onClick(View view) {
        // Only 0 is a named case, so the back button in ChatTypeSelectFragment, which is built
        // with 0, clears the page, while any other code navigates.
        switch (action) {
            case 0:
                // 触发事件总线，发送"clearPage"事件
                int i = ChatTypeSelectFragment.DEFAULT_ACTION;
                org.greenrobot.eventbus.EventBus.getDefault().post("clearPage");
                break;
            default:
                // 启动AiConsumptionActivity页面
                int i2 = TalreViaPersonalCenterFuncContainer.MODE_NONE;
                Activity activity = AppContextHolder.getCurrentActivity();// 获取当前Activity上下文
                int i3 = AiConsumptionActivity.INITIAL_PAGE;
                // The page is started from whichever activity is current, not from the clicked
                // view's context.
                android.support.v4.media.DatabaseAndScreenHelpers.startActivity(activity, AiConsumptionActivity.class);// 启动新Activity
                break;
        }
    }
}
