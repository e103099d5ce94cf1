/*
 * Mirrors pager swipes onto the tab strip of the history screen.
 */
package app.activity.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.onetapaicameraplus.ui.AiBoxHistoryPagerActivity;

/**
 * ViewPager 页面变化监听器
 */
public final class AiBoxPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final AiBoxHistoryPagerActivity activity;

    public AiBoxPageChangeListener(AiBoxHistoryPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // An already-selected tab gets a reselect callback rather than a select, so this does not
        // loop with the tab listener.
        activity.tabLayout.selectTab(activity.tabLayout.getTabAt(position), true);
    }
}
