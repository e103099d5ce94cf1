/*
 * Handles the server reply to deleting characters in edit mode. It hides the loading indicator
 * and, on a non-null result, removes each checked character from the adapter's list, refreshes the
 * list, re-selects a stored character and leaves edit mode. The adapter's checkedStates map
 * supplies the item ids, and its items list and selectedPosition are changed in place, so this
 * observer and the activity work on the same adapter state. A null result only hides the loading
 * indicator and keeps edit mode on.
 */
package com.fentedex.libmagicpaint.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.entities.AiMpCharacterEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 编辑模式下删除角色的观察结果
 */
public final class CharacterDeleteObserver implements Observer {
    public final AiMpCharacterManageActivity activity;

    public CharacterDeleteObserver(AiMpCharacterManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        HttpResult result = (HttpResult) object;

        activity.hideLoading();

        if (result != null) {
            Toast.makeText(activity, "记录删除成功", Toast.LENGTH_SHORT).show();

            HashMap<Integer, Integer> selectedItems = activity.adapter.checkedStates; // value = item id
            // Entries with a null key or value are skipped, and an id with no match from position
            // 1 onward leaves the list unchanged.
            Iterator<Integer> iterator = selectedItems.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                if (key == null) continue;
                Integer itemId = selectedItems.get(key);
                if (itemId == null) continue;

                //根据itemId找到对应的条目，从下标1开始查找
                List<AiMpCharacterEntity> items = activity.adapter.items;
                AiMpCharacterEntity entity = null;
                for (int i = 1; i < items.size(); i++) {
                    AiMpCharacterEntity candidate = items.get(i);
                    if (candidate.getId() == itemId.intValue()) {
                        entity = candidate;
                        break;
                    }
                }

                if (entity != null) {
                    // Removal is by object, and the search restarts for each id, so the index
                    // shift after a removal does not affect later lookups.
                    items.remove(entity);
                }
            }

            activity.adapter.notifyDataChanged();
            List<AiMpCharacterEntity> items = activity.adapter.items;

            // Re-selection only runs when more than one item remains. For example, with 4 items
            // left and selectedPosition 5, selectedPosition becomes 3, and that character's id and
            // image become the stored selection.
            if (items.size() > 1) {
                if (items.size() <= activity.adapter.selectedPosition) {
                    activity.adapter.selectedPosition = items.size() - 1;
                    activity.adapter.notifyDataChanged();
                }
                AiMpCharacterEntity selectEntity = items.get(activity.adapter.selectedPosition);
                UserManage.setSelectFigureId(selectEntity.getId());
                UserManage.setSelectedFigureImgUrl(selectEntity.getImg());
                activity.adapter.notifyDataChanged();
            }

            activity.exitEditMode();
        }
    }
}
