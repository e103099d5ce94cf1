/*
 * Follows a Boolean edit-mode value and stores it in MainActivity's cameraRunning. On true, it
 * animates the tab layout's pop layout over its measured height, but only when the left layout is
 * not visible. On false, it calls slideUpPanel instead.
 */
package app.ui.home;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;
import com.fentedex.onetapaicameraplus.widgets.AiMainPageTabLayout;

import app.listeners.TabAnimatorEndListener;

/**
 * EditModeObserver - 编辑模式观察者
 * 功能：监听编辑模式状态变化，并控制标签栏的动画显示或收起
 */
public final class EditModeObserver implements Observer {

    /** 持有MainActivity引用，用于访问标签栏控制 */
    public final MainActivity activity;

    /**
     * 构造方法，初始化并持有MainActivity的引用
     * @param activity MainActivity实例
     */
    public EditModeObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 接收编辑模式状态变更时的处理方法
     * @param obj 编辑模式状态值，Boolean类型
     */
    @Override
    public final void onChanged(Object obj) {
        Boolean isEdit = (Boolean) obj;
        Log.i("devtrace", "是否开启编辑模式 = " + isEdit);

        // 记录编辑模式状态
        activity.cameraRunning = isEdit;

        if (isEdit) {
            // 编辑模式开启时，若leftLayout未显示则执行位移动画
            AiMainPageTabLayout tabLayout = activity.tabLayout;
            // If the left layout is already visible, no animation is started at all.
            if (tabLayout.leftLayout.getVisibility() != View.VISIBLE) {
                ViewAnimatorHelper animatorHelper = new ViewAnimatorHelper();
                animatorHelper.init(tabLayout.context);
                // The pop layout is stored as the helper's view while the third argument is
                // evaluated, before animateTranslationY runs, and that layout's measured height is
                // passed as the far end of the translation.
                animatorHelper.animateTranslationY(200, 0.0F, (animatorHelper.view = tabLayout.popLayout).getMeasuredHeight());
                // The end listener is attached after the animation is configured but before start,
                // so it is in place when the animation ends.
                animatorHelper.animatorListener = new TabAnimatorEndListener(tabLayout);
                animatorHelper.start(0);
            }
        } else {
            // 编辑模式关闭时，收起面板
            activity.tabLayout.slideUpPanel();
        }
    }
}
