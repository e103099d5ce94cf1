/*
 * Handles taps on a history row's check area, with behaviour set by the adapter's editing flag at
 * tap time. In editing mode it flips the entity's checked flag, mirrors it on the row's CheckBox
 * and tells the fragment listener that the choice changed. Outside editing it opens the play
 * screen, and only for finished tasks. The adapter, entity and CheckBox are captured when the row
 * is bound, so the listener acts on the entity that row last bound.
 */
package calnovik.history;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libaipicsing.ui.fragment.CalnoVikHistoryFragment;

import json.JsonParser;

/**
 * 选中点击事件 监听器
 */
public final class CheckClickListener implements View.OnClickListener {

    public final PicSingHistoryAdapter adapter;
    public final CalnoVikHistoryItemEntity entity;
    public final CheckBox checkBox;

    public CheckClickListener(PicSingHistoryAdapter adapter, CalnoVikHistoryItemEntity entity, CheckBox checkBox) {
        this.adapter = adapter;
        this.entity = entity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        boolean selectedMode = adapter.editing;
        final CalnoVikHistoryItemEntity entity = this.entity;
        if (selectedMode) {
            // Status 50 rows can never be selected here, which matches setAllSelected and
            // bindItem, as both also keep them unchecked.
            if (entity.taskStatus != 50) {
                entity.checked = !(entity.checked);
                checkBox.setChecked(entity.checked);
                final PicSingHistoryAdapter.ActionListener listener = adapter.listener;
                if (listener != null) {
                    ((CalnoVikHistoryFragment) listener).onChooseChange();
                }
            } else {
                Toast.makeText(adapter.context, "制作中的照片不可删除", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Outside editing only status 100 reacts, and a tap on a row with any other status is
            // ignored.
            if (entity.taskStatus != 100) {
                return;
            }
            final PicSingHistoryAdapter.ActionListener listener = adapter.listener;
            if (listener != null) {
                CalnoVikHistoryFragment fragment = (CalnoVikHistoryFragment) listener;
                Intent intent = new Intent(fragment.fragmentActivity, CalnoVikPlayActivity.class);
                intent.putExtra("KEY_BUNDLE_DATA", JsonParser.toJson(entity));
                fragment.pickLauncher.launch(intent);
            }
        }
    }

}
