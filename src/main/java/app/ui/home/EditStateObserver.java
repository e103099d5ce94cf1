/*
 * Passes each PageAction it observes to the personal center fragment by posting a
 * DispatchRunnable, built with code 14, on the UI thread of the fragment's activity.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

import app.picture.list.BaseFragment;

import app.feature.PageAction;

/**
 * EditStateObserver - 编辑状态观察者类
 * 功能：观察页面动作变化并在UI线程中处理
 */
public final class EditStateObserver implements Observer {
    
    /** fragment - PersonalCenterFragment实例，用于处理页面动作 */
    public final PersonalCenterFragment fragment;

    /**
     * 构造函数
     * @param fragment PersonalCenterFragment实例，用于处理页面操作
     */
    public EditStateObserver(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 接收页面动作并在UI线程中处理
     * @param obj 接收到的页面动作对象
     */
    @Override
    public final void onChanged(Object obj) {
        PageAction action = (PageAction) obj;
        BaseFragment baseFragment = fragment;
        int position = PersonalCenterFragment.DEFAULT_TAB_INDEX;
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise. The fragment and action are captured at the moment of observation.
        baseFragment.fragmentActivity.runOnUiThread(new l1.DispatchRunnable(baseFragment, 14, action));
    }
}
