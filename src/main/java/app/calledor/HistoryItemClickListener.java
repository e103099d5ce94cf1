/*
 * Handles taps on a history row, and its behavior depends on the adapter's editMode flag. In edit
 * mode a tap toggles the entry's checked flag and mirrors it onto the checkbox, then asks the
 * history fragment to refresh its delete button. Entries with taskStatus 50 cannot be selected; a
 * toast explains instead. Outside edit mode, only entries with taskStatus 100 respond: they are
 * serialized to JSON and opened in the play activity through the fragment's launcher.
 */
package app.calledor;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import json.JsonParser;

import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;
import com.fentedex.libpicdance.ui.fragment.PicDanceHistoryFragment;

public final class HistoryItemClickListener implements View.OnClickListener {
	public final PicDanceHistoryAdapter adapter;
	public final PicDanceHistoryEntity  entity;
	public final CheckBox               checkBox;
	
	public HistoryItemClickListener(PicDanceHistoryAdapter adapter, PicDanceHistoryEntity entity, CheckBox checkBox) {
		this.adapter = adapter;
		this.entity  = entity;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.editMode) {
			// Status 50 entries stay unselectable; the toast says that photos still in production
			// cannot be deleted.
			if (entity.taskStatus != 50) {
				// The entity's flag is flipped first and the checkbox only mirrors it, so the two
				// cannot drift apart.
				entity.checked = !(entity.checked);
				checkBox.setChecked(entity.checked);
				if (adapter.listener != null) {
					((PicDanceHistoryFragment) adapter.listener).updateDelButtonState();
				}
			} else {
				Toast.makeText(adapter.context, "制作中的照片不可删除", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Other statuses do nothing outside edit mode. A null listener also blocks the launch,
			// because the fragment supplies both the activity and the launcher.
			if (entity.taskStatus == 100 && adapter.listener != null) {
				PicDanceHistoryFragment fragment = (PicDanceHistoryFragment) adapter.listener;
				Intent intent = new Intent(fragment.fragmentActivity, CalleDorPlayActivity.class);
				intent.putExtra("KEY_BUNDLE_DATA", JsonParser.toJson(entity));
				fragment.pickImageLauncher.launch(intent);
			}
		}
	}
}
