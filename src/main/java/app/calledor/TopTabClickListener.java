/*
 * Switches the selected top tab and loads that tab's templates. The click marks its position as
 * selected and rebinds every tab. Then, if the activity has already loaded its config, it releases
 * the playing videos, appends that category's style list to the template adapter, and posts a
 * delayed action on the template list.
 */
package app.calledor;

import android.view.View;

import androidx.appcompat.widget.RedrawAndUiActions;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.libpicdance.entities.DanceStyleNewConfigEntity;
import com.fentedex.libpicdance.ui.CalleDorMoreTemplateActivity;

public final class TopTabClickListener implements View.OnClickListener {
	public final TopTabAdapter adapter;
	public final int           position;
	public TopTabClickListener(final TopTabAdapter adapter, final int position) {
		this.adapter  = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(final View v) {
		adapter.selectedIndex =  position;
		adapter.notifyDataSetChanged();
		if (adapter.listener != null) {
			CalleDorMoreTemplateActivity activity =
				 ( CalleDorMoreTemplateActivity ) adapter.listener;
			// If the config has not loaded yet, only the tab highlight changes.
			if (activity.newConfig != null) {
				activity.releaseVideos();
				// position indexes the config's result list directly, so the tabs must be bound in
				// the same order as that list.
				activity.templateAdapter.appendItems(
					 activity.newConfig.getResult().get( position )
						  .getStyleVOList()
				);
				// The action is posted 500 ms after the append.
				activity.binding.recyclerTemplateList.postDelayed( new RedrawAndUiActions( 14, activity ), 500L );
			}
		}

	}
}
