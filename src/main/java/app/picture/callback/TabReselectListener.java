/*
 * Tab listener whose final, empty reselect handler makes reselecting a tab do nothing.
 */
package app.picture.callback;

import com.google.android.material.tabs.TabLayout;

public abstract class TabReselectListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
