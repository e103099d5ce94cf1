/*
 * Opens the play screen for a finished task when the row's success panel is tapped. It acts only
 * outside editing mode, only for status 100, and only when a listener is set. Its launch steps
 * match the non-editing path of CheckClickListener.
 */
package calnovik.history;

import android.content.Intent;
import android.view.View;

import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libaipicsing.ui.fragment.CalnoVikHistoryFragment;

import json.JsonParser;

/**
 * 播放点击事件 监听器
 */
public final class PlayClickListener implements View.OnClickListener {

    public final PicSingHistoryAdapter adapter;
    public final CalnoVikHistoryItemEntity entity;

    public PlayClickListener(PicSingHistoryAdapter adapter, CalnoVikHistoryItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        // Editing is read at tap time, so a row bound before editing started still ignores taps
        // once editing is switched on.
        if (adapter.editing) {
            return;
        }
        final CalnoVikHistoryItemEntity entity = this.entity;
        if (entity.taskStatus != 100) {
            return;
        }
        final PicSingHistoryAdapter.ActionListener listener = adapter.listener;
        if (listener != null) {
            // The listener must be an CalnoVikHistoryFragment, or this cast throws
            // ClassCastException. The entity is sent as JSON under KEY_BUNDLE_DATA.
            CalnoVikHistoryFragment fragment = (CalnoVikHistoryFragment) listener;
            Intent intent = new Intent(fragment.fragmentActivity, CalnoVikPlayActivity.class);
            intent.putExtra("KEY_BUNDLE_DATA", JsonParser.toJson(entity));
            fragment.pickLauncher.launch(intent);
        }
    }

}
