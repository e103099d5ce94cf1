/*
 * Opens a history entry whose taskStatus is 100 in the play activity when its play control is
 * tapped. The entity is passed as JSON under KEY_BUNDLE_DATA, and the activity is started through
 * the fragment's launcher.
 */
package app.calledor;

import android.content.Intent;
import android.view.View;

import json.JsonParser;

import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;
import com.fentedex.libpicdance.ui.fragment.PicDanceHistoryFragment;

public final class HistoryPlayClickListener implements View.OnClickListener {
	public final PicDanceHistoryAdapter adapter;
	public final PicDanceHistoryEntity  entity;
	
	public HistoryPlayClickListener(PicDanceHistoryAdapter adapter, PicDanceHistoryEntity entity) {
		this.adapter = adapter;
		this.entity  = entity;
	}
	
	@Override
	public void onClick(View v) {
		// In edit mode taps are reserved for selection, so playback never starts from here.
		if (adapter.editMode) {
			return;
		}
		if (entity.taskStatus == 100 && adapter.listener != null) {
			PicDanceHistoryFragment fragment = (PicDanceHistoryFragment) adapter.listener;
			Intent intent = new Intent(fragment.fragmentActivity, CalleDorPlayActivity.class);
			intent.putExtra("KEY_BUNDLE_DATA", JsonParser.toJson(entity));
			fragment.pickImageLauncher.launch(intent);
		}
	}
}
