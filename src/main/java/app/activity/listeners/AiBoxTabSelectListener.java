/*
 * Drives the history screen from tab taps. A selected tab leaves edit mode, records its index,
 * turns the pager to it and recolours itself. A deselected tab goes back to the idle colours.
 */
package app.activity.listeners;

import android.content.res.ColorStateList;
import android.widget.TextView;

import app.picture.callback.TabReselectListener;
import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.AiBoxHistoryPagerActivity;

/**
 * Tab 选中监听器
 */
public final class AiBoxTabSelectListener extends TabReselectListener {
    public final AiBoxHistoryPagerActivity activity;

    public AiBoxTabSelectListener(AiBoxHistoryPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Edit mode is switched off before the page changes, so the newly chosen tab starts
        // outside it.
        if (activity.editMode) {
            activity.setEditMode(false);
        }
        activity.currentIndex = tab.getPosition();
        // The pager listener calls selectTab in return, but setting the page it is already on
        // fires no new page selection, so the two do not bounce.
        activity.viewPager.setCurrentItem(activity.currentIndex);
        AppLog.debug("tab选中 vp = " + activity.currentIndex);
        // Each tab needs a custom view holding R.id.tab_txt for this lookup and cast to work.
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_txt);
        textView.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.QMUI_COLOR_WHITE)));
        textView.setTextColor(activity.getColor(R.color.text_color));
        // Posts a ProtocolPageAndUiActions task with code 19 and this listener, run 100 ms later
        // on the main handler.
        activity.mainHandler.postDelayed(new androidx.core.widget.ProtocolPageAndUiActions(19, this), 100);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_txt);
        textView.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.bt_clr)));
        textView.setTextColor(activity.getColor(R.color.tab_text));
    }
}
