/*
 * Restyles the activity's tabs as they are selected or unselected, and changes the activity's mode
 * from the selected tab's label text. On selection it reads the label from the tab's custom view
 * and picks a branch by which of two fixed substrings the label contains. In the upload case it
 * changes the activity's flag and views directly instead of calling switchMode. Both callbacks do
 * nothing for a tab without a custom view.
 */
package com.fentedex.libaipicsing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.mgr.UserManage;

import app.picture.callback.TabReselectListener;

public final class CalnoVikMakeTabListener extends TabReselectListener {
    public final CalnoVikMakeActivity activity;

    public CalnoVikMakeTabListener(CalnoVikMakeActivity calnoVikMakeActivity) {
        this.activity = calnoVikMakeActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        CalnoVikMakeActivity activity = this.activity;
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tabName = (TextView) customView.findViewById(R.id.tv_tab_name);
            tabName.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.color_363535)));
            tabName.setTextColor(activity.getColor(com.fentedex.baselib.R.color.color_F6F6F6));
            String name = tabName.getText().toString();
            // The match is on a substring of the label as displayed, so changing the tab text
            // changes which branch runs; a label with neither substring falls through to mode -1.
            if (name.contains("\u7167\u7247")) {
                // photo tab
                activity.switchMode(1);
            } else if (name.contains("\u4e0a\u4f20")) {
                // upload tab: show the upload module and stop the header from scrolling
                activity.isUploadMode = true;
                activity.binding.aiModePlay.setVisibility(View.GONE);
                activity.binding.aiModeUpload.setVisibility(View.VISIBLE);
                // Collapse the header with animation first; clearing the scroll flags afterwards
                // stops the collapsing layout from scrolling back out while uploading.
                activity.binding.appBarLayout.setExpanded(false, true);
                AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) activity.binding.collapseLayout.getLayoutParams();
                layoutParams.setScrollFlags(0);
                activity.binding.collapseLayout.setLayoutParams(layoutParams);
                // With no user bean, the top bar is reset and its points set to zero, so the
                // points shown below are zero.
                if (UserManage.getUserBean() == null) {
                    activity.binding.aiTopBar.reset();
                    activity.binding.aiTopBar.setModePoints(0);
                }
                activity.showModePoints(activity.binding.aiTopBar.getModePoints());
            } else {
                activity.switchMode(-1);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Context context = this.activity;
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tabName = (TextView) customView.findViewById(R.id.tv_tab_name);
            // Undoes the selected styling by setting a transparent tint and grey text.
            tabName.setBackgroundTintList(ColorStateList.valueOf(context.getColor(com.fentedex.baselib.R.color.color_trans_0)));
            tabName.setTextColor(context.getColor(com.fentedex.baselib.R.color.color_888888));
        }
    }
}
