/*
 * Stores the inverse of the observed flag as showPersonCenter, so true hides the personal center
 * and false shows it, and logs the stored value.
 */
package com.fentedex.libpicredraw.ui.fragment;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppLog;

/**
 * AI换图历史页面，观察个人中心的显示状态
 */
public final class PersonalCenterObserver implements Observer {
    public final IxnoZaHistoryFragment fragment;

    public PersonalCenterObserver(IxnoZaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean noShow = (Boolean) obj;
        AppLog.info(new StringBuilder("wdc getPersonalCenterLiveData()=").append(!noShow.booleanValue()).toString());
        fragment.showPersonCenter = !noShow;
    }
}
