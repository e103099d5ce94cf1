/*
 * Asks the fragment's presenter to fetch user info each time the observed Boolean changes,
 * whatever the new value is.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.presenters.UserInfoPresenter;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

/**
 * PersonalInfoObserver - 个人信息观察者类
 * 实现s_2接口，状态变化时通知Presenter刷新PersonalCenterFragment的用户信息
 */
public final class PersonalInfoObserver implements Observer {

    /** 引用PersonalCenterFragment对象 */
    public final PersonalCenterFragment fragment;

    /**
     * 构造函数，初始化PersonalInfoObserver实例
     * @param fragment PersonalCenterFragment对象
     */
    public PersonalInfoObserver(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 状态改变时被调用，无论值为何都通知Presenter刷新
     * @param obj 封装了Boolean值的Object对象
     */
    @Override
    public final void onChanged(Object obj) {
        Boolean isVip = (Boolean) obj;
        // The request does not depend on the value; the fragment itself is passed to the
        // presenter.
        fragment.getPresenter().fetchUserInfo(fragment);
    }
}
