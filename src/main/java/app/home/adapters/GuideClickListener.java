/*
 * Moves the selection highlight in GuideVideoAdapter when an item is tapped. It hides the overlay
 * cached for the old selectedPosition, shows the one for the tapped position and records the new
 * position. It then posts a BitmapSaveTask carrying the entity's video URL to the fragment's UI
 * thread.
 */
package app.home.adapters;

import android.view.View;

import app.guide.GuideFragment;
import app.picture.list.BaseFragment;
import com.fentedex.baselib.entities.GuideFuncEntity;
import tasks.BitmapSaveTask;

public final class GuideClickListener implements View.OnClickListener {
    public final GuideVideoAdapter owner;
    public final int position;
    public final GuideFuncEntity entity;

    public GuideClickListener(GuideVideoAdapter owner, int position, GuideFuncEntity entity) {
        this.owner = owner;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        GuideVideoAdapter owner = this.owner;
        int currentPosition = owner.selectedPosition;
        int position = this.position;
        // getCachedViews returns a new empty map when no overlay is cached for a position, so
        // either lookup can be null; both are checked below.
        View oldSelectorView = owner.getCachedViews(currentPosition).get(currentPosition);
        View viewById = owner.getCachedViews(position).get(position);
        if (oldSelectorView != null) {
            oldSelectorView.setVisibility(View.GONE);
        }
        if (viewById != null) {
            viewById.setVisibility(View.VISIBLE);
        }
        GuideVideoAdapter adapter = this.owner;
        adapter.selectedPosition = this.position;
        GuideVideoAdapter.Callback callback = adapter.callback;
        if (callback != null) {
            GuideFuncEntity entity = this.entity;
            // The callback must be a GuideFragment; a null entity skips posting the task.
            BaseFragment fragment = (GuideFragment) callback;
            if (entity != null) {
                String url = entity.videoUrl;
                fragment.fragmentActivity.runOnUiThread(new BitmapSaveTask(fragment, url, entity, 6));
            }
        }
    }
}
