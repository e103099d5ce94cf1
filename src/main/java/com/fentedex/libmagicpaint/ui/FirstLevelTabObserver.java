/*
 * Builds the first-level tab row from the category reply and picks the tab to open. Each level
 * gets an inflated custom tab view showing its title. A FirstLevelTabListener over the same list
 * is then attached and stored on the activity. Finally the tab matching the id passed in the
 * intent is selected, which triggers loading of its second-level list. A null result or code 0
 * leaves the tabs untouched.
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
import com.fentedex.libmagicpaint.entities.AiMpModelFirstLevelEntity;

import java.util.List;

/**
 * 绑定一级标题列表的观察结果
 */
public final class FirstLevelTabObserver implements Observer {
    public final AiMpCommendModelActivity activity;

    public FirstLevelTabObserver(AiMpCommendModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        HttpResult result = (HttpResult) object;
        if (result == null || result.code == 0) return;

        //读取传入的一级目录id对应的索引
        int levelId = activity.getIntent().getIntExtra("KEY_FIRST_LEVEL_ID", 0);
        // This stays 0 when no level matches the intent's id, and when several match, the last one
        // wins because the loop does not stop.
        int initialIndex = 0;

        LayoutInflater inflater = LayoutInflater.from(activity);
        List<AiMpModelFirstLevelEntity.FirstLevelListDTO> levels = ((AiMpModelFirstLevelEntity) result.result).firstLevelList;

        AiMpModelFirstLevelEntity.FirstLevelListDTO entity;
        for (int i = 0; i < levels.size(); i++) {
            entity = levels.get(i);
            if (entity.id == levelId) {
                initialIndex = i;
            }

            View tabView = inflater.inflate(R.layout.layout_commend_model_tab_first_level, activity.firstLevelTabs, false);
            TextView tabName = tabView.findViewById(R.id.tv_tab_name);
            tabName.setText(entity.title);

            TabLayout.Tab tab = activity.firstLevelTabs.newTab();
            tab.setCustomView(tabView);

            activity.firstLevelTabs.addTab(tab);
        }

        activity.firstLevelAdapter = new FirstLevelTabListener(activity, levels);
        // The listener is attached only after all tabs are added, so the automatic selection of
        // the first added tab is never reported to it.
        activity.firstLevelTabs.addOnTabSelectedListener(activity.firstLevelAdapter);

        AppLog.log("目录索引 - 选中的一级目录索引 = " + initialIndex + " 一级目录 id = " + levelId);

        // 如果是第一个tab默认选中的，那么onTabSelected不会回调，也就不会读取第二层级列表，手动调用
        if (initialIndex == 0) {
            activity.firstLevelAdapter.onTabSelected(activity.firstLevelTabs.getTabAt(initialIndex));
        }
        // For example, when the intent's id matches position 2, only selectTab runs, and the
        // listener fires once for that tab.
        activity.firstLevelTabs.selectTab(activity.firstLevelTabs.getTabAt(initialIndex), true);
    }
}
