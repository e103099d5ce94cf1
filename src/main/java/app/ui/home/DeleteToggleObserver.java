/*
 * Sets the visibility of MainActivity's delete button from a Boolean value and logs the value.
 * True hides the button and false shows it.
 */
package app.ui.home;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;
import com.fentedex.onetapaicameraplus.widgets.AiMainPageTabLayout;

/**
 * DeleteToggleObserver - 删除状态观察者类
 * 功能：监听删除功能是否允许的状态变化，并相应更新删除按钮的可见性
 */
public final class DeleteToggleObserver implements Observer {
    
    /** 持有MainActivity的引用，用于访问TabLayout等UI组件 */
    public final MainActivity activity;

    /**
     * 构造函数
     * @param activity MainActivity实例，用于后续UI操作
     */
    public DeleteToggleObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 当被观察对象发生变化时回调此方法
     * @param obj 变化后的值，Boolean类型的allowed标志，表示是否允许删除
     */
    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null Boolean, because the if below unboxes it.
        Boolean allowed = (Boolean) obj;
        Log.i("devtrace", "是否允许删除 = " + allowed);
        AiMainPageTabLayout tabLayout = activity.tabLayout;
        if (allowed) {
            tabLayout.deleteButton.setVisibility(View.GONE);
        } else {
            tabLayout.deleteButton.setVisibility(View.VISIBLE);
        }
    }
}
