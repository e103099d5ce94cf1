/*
 * Reacts to second-level tab changes on the recommend-model screen by switching the fragment shown
 * in the activity's container. Selecting a tab restyles its title and looks up the cached
 * AiMpModelDataFragment for that level's id. It gives the fragment the first- and second-level ids
 * as arguments, then either adds it or shows it while hiding the others, all in one transaction.
 * Unselecting restores the plain title colours. The fragments come from tabAdapterCache, which
 * SecondLevelTabObserver fills before attaching this listener.
 */
package com.fentedex.libmagicpaint.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiMpModelSecondLevelEntity;

import java.util.Iterator;
import java.util.List;

import app.picture.callback.TabReselectListener;
import util.StringFormatUtil;

public final class SecondLevelTabListener extends TabReselectListener {
    public final AiMpCommendModelActivity activity;
    /**
     * Kept in the same order as the tabs, since a tab's position indexes this list directly.
     */
    public final List<AiMpModelSecondLevelEntity.SecondLevelListDTO> levels;

    public SecondLevelTabListener(AiMpCommendModelActivity activity, List<AiMpModelSecondLevelEntity.SecondLevelListDTO> levels) {
        this.activity = activity;
        this.levels = levels;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();

        View customView = tab.getCustomView();
        TextView tabName = customView.findViewById(R.id.tv_tab_name);
        tabName.setTextColor(activity.getColor(R.color.color_95C5F7));
        tabName.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.color_2F363E)));

        AiMpModelSecondLevelEntity.SecondLevelListDTO entity = levels.get(index);
        int secondLevelId = entity.id;

        Bundle bundle = new Bundle();
        // selectedIndex holds the first-level id set by FirstLevelTabListener, not a tab position.
        bundle.putInt("KEY_FIRST_LEVEL_ID", activity.selectedIndex);
        bundle.putInt("KEY_SECOND_LEVEL_ID", secondLevelId);

        AiMpModelDataFragment fragData = activity.tabAdapterCache.get(secondLevelId);
        if (fragData == null) {
            // fragData在创建Tab时已经缓存，这里一般读取不到空值
            return;
        }

        // The fragment tag is built from the tab position, not from the level id.
        String tag = StringFormatUtil.format("fragData_", index);
        FragmentManager fm = activity.getSupportFragmentManager();
        int containerId = activity.binding.fragmentContainer.getId();
        FragmentTransaction transaction = fm.beginTransaction();

        // 判断页面是否已经添加过
        List<Fragment> fragments = fm.getFragments();
        Iterator<Fragment> iterator = fragments.iterator();
        boolean added = false;
        while (iterator.hasNext()) {
            if (fragData.equals(iterator.next())) {
                added = true;
                break;
            }
        }

        if (!added) {
            // A new fragment gets its arguments before it is added, while it is not yet attached.
            fragData.setArguments(bundle);
            BaseBindActivity.hideOtherFragments(fm, transaction, fragData);
            transaction.add(containerId, fragData, tag);
        } else {
            BaseBindActivity.hideOtherFragments(fm, transaction, fragData);
            // An already-added fragment gets the current ids again, and it is shown only if it was
            // hidden.
            fragData.setArguments(bundle);
            if (fragData.isHidden()) {
                transaction.show(fragData);
            }
        }
        // commit schedules the transaction, so the switch is applied later on the main thread, not
        // within this call.
        transaction.commit();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        TextView tabName = customView.findViewById(R.id.tv_tab_name);
        tabName.setTextColor(activity.getColor(com.fentedex.baselib.R.color.color_888888));
        tabName.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.color_1C1C1C)));
    }
}
