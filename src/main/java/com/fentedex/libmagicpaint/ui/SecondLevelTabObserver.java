/*
 * Rebuilds the second-level tab row each time a second-level list arrives, for example after a
 * first-level tab change. It drops the old listeners and tabs, adds one custom tab per level and
 * makes sure each level id has a cached AiMpModelDataFragment. It then attaches a new
 * SecondLevelTabListener and selects the tab matching the intent's second-level id. The cache
 * lives on the activity and survives each rebuild, so returning to a level reuses its fragment.
 */
package com.fentedex.libmagicpaint.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiMpModelSecondLevelEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 绑定二级标题列表的观察结果
 */
public final class SecondLevelTabObserver implements Observer {
    public final AiMpCommendModelActivity activity;

    public SecondLevelTabObserver(AiMpCommendModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        HttpResult result = (HttpResult) object;
        if (result == null || result.code == 0) return;

        // 清除之前的监听和Tab
        activity.secondLevelTabs.clearOnTabSelectedListeners();
        activity.secondLevelTabs.removeAllTabs();

        //读取传入的二级目录id对应的索引
        int levelId = activity.getIntent().getIntExtra("KEY_SECOND_LEVEL_ID", 0);
        int initialIndex = 0;

        LayoutInflater inflater = LayoutInflater.from(activity);
        List<AiMpModelSecondLevelEntity.SecondLevelListDTO> levels = ((AiMpModelSecondLevelEntity) result.result).secondLevelList;

        // 缓存页面，key = level id
        if (activity.tabAdapterCache == null) {
            activity.tabAdapterCache = new HashMap<>();
        }

        // An empty list returns after clearing, leaving no tabs and not showing the loading
        // indicator.
        if (levels.isEmpty()) {
            return;
        }

        // Loading is shown here but is not hidden anywhere in this method.
        activity.showLoading();

        AiMpModelSecondLevelEntity.SecondLevelListDTO level;
        for (int i = 0; i < levels.size(); i++) {
            level = levels.get(i);

            View tabView = inflater.inflate(R.layout.layout_commend_model_tab_second_level, activity.secondLevelTabs, false);
            TextView tabName = tabView.findViewById(R.id.tv_tab_name);
            tabName.setText(level.title);

            TabLayout.Tab tab = activity.secondLevelTabs.newTab();
            tab.setCustomView(tabView);

            activity.secondLevelTabs.addTab(tab);

            // When several levels share the intent's id, the last one wins because the loop does
            // not stop.
            if (level.id == levelId) {
                AppLog.debug("目录索引 - 有相同的二级目录 id = " + levelId);
                initialIndex = i;
            }

            // Fragments are created only for ids not yet cached, so a level seen before keeps its
            // fragment and its state.
            AiMpModelDataFragment fragment = activity.tabAdapterCache.get(level.id);
            if (fragment == null) {
                fragment = new AiMpModelDataFragment();
                activity.tabAdapterCache.put(level.id, fragment);
            }
        }

        activity.secondLevelAdapter = new SecondLevelTabListener(activity, levels);
        activity.secondLevelTabs.addOnTabSelectedListener(activity.secondLevelAdapter);

        AppLog.log("目录索引 - 选中的二级目录索引 = " + initialIndex + " 二级目录 id = " + levelId);

        // 如果是第一个tab默认选中的，那么onTabSelected不会回调，也就不会显示对应的页面，手动调用
        if (initialIndex == 0) {
            activity.secondLevelAdapter.onTabSelected(activity.secondLevelTabs.getTabAt(initialIndex));
        }
        activity.secondLevelTabs.selectTab(activity.secondLevelTabs.getTabAt(initialIndex), true);
    }
}
