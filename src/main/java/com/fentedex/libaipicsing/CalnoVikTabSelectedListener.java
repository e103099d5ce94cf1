package com.fentedex.libaipicsing;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.entities.calnovik.CalnoVikSelfMode;
import com.fentedex.baselib.mgr.UserManage;

import app.picture.callback.TabReselectListener;

/**
 * Tabs of the photo sing make screen. Position 0 shows every template; position 1 opens the upload
 * module, where the user brings an own audio track (self mode) and the header stops scrolling.
 * The selected tab's label takes the highlighted colours.
 */
public final class CalnoVikTabSelectedListener extends TabReselectListener {
    public final CalnoVikMakeActivity activity;

    public CalnoVikTabSelectedListener(CalnoVikMakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tabName = customView.findViewById(R.id.tv_tab_name);
            tabName.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.color_363535)));
            tabName.setTextColor(activity.getColor(R.color.color_F6F6F6));
        }
        if (tab.getPosition() == 0) {
            activity.filterByType(-1);
        } else {
            // Upload tab: the template list gives way to the upload module.
            activity.isSelfMode = true;
            activity.binding.nestedScrollView.setVisibility(View.GONE);
            activity.binding.containerUploadModule.setVisibility(View.VISIBLE);
            activity.binding.appBarLayout.setExpanded(false, true);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) activity.binding.collapseLayout.getLayoutParams();
            layoutParams.setScrollFlags(0);
            activity.binding.collapseLayout.setLayoutParams(layoutParams);
            // The points of a saved own track are shown; without one there is nothing to charge.
            CalnoVikSelfMode selfMode = UserManage.getPicSingSelfMode();
            activity.updatePointsDisplay(selfMode == null ? 0 : selfMode.points);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tabName = customView.findViewById(R.id.tv_tab_name);
            tabName.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(com.fentedex.baselib.R.color.color_trans_0)));
            tabName.setTextColor(activity.getColor(com.fentedex.baselib.R.color.color_888888));
        }
    }
}
