/*
 * Reacts to first-level category tab changes on the recommend-model screen. Selecting a tab
 * highlights its title, stores that level's id in the activity's selectedIndex and requests the
 * level's second-level list. The reply reaches the view model through SecondLevelDataCallback.
 * Unselecting a tab only greys its title again.
 */
package com.fentedex.libmagicpaint.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.net.DataService;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiMpModelFirstLevelEntity;
import com.fentedex.libmagicpaint.viewmodel.AiMpModelViewModel;
import com.fentedex.libmagicpaint.viewmodel.SecondLevelDataCallback;

import java.util.List;

import okhttp3.FormBody;

import app.picture.callback.TabReselectListener;

public final class FirstLevelTabListener extends TabReselectListener {
    public final AiMpCommendModelActivity activity;
    /**
     * Kept in tab order, because a tab's position is used directly as an index into this list.
     */
    public final List<AiMpModelFirstLevelEntity.FirstLevelListDTO> levels;

    public FirstLevelTabListener(AiMpCommendModelActivity activity, List<AiMpModelFirstLevelEntity.FirstLevelListDTO> levels) {
        this.activity = activity;
        this.levels = levels;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();

        View customView = tab.getCustomView();
        TextView tabName = customView.findViewById(R.id.tv_tab_name);
        tabName.setTextColor(activity.getColor(R.color.color_95C5F7));

        AiMpModelFirstLevelEntity.FirstLevelListDTO entity = levels.get(index);

        // 获取第二层级目录
        activity.selectedIndex = entity.id;

        AiMpModelViewModel viewModel = activity.viewModel;
        // The id is sent as text in a form body; for example, id 7 becomes firstLevelId=7. The
        // request is queued, so the second-level tabs are rebuilt only when its reply arrives.
        FormBody body = new FormBody.Builder().add("firstLevelId", String.valueOf(activity.selectedIndex)).build();
        DataService.Companion.getEnqueue("https://api.example/talrevia/magic/second_level", body,
                new SecondLevelDataCallback(viewModel));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        TextView tabName = customView.findViewById(R.id.tv_tab_name);
        tabName.setTextColor(activity.getColor(com.fentedex.baselib.R.color.color_888888));
    }
}
