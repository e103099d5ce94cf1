/*
 * Scroll listener for the home recycler: on every scroll change it asks the AiHomeAdapter to
 * recompute video visibility.
 */
package app.listeners;

import android.view.View;

import app.home.adapters.AiHomeAdapter;
import com.fentedex.onetapaicameraplus.widgets.TalreViaHomeDataRecycler;

// 滚动监听
public final class HomeScrollListener implements View.OnScrollChangeListener {
    public final TalreViaHomeDataRecycler recycler;

    public HomeScrollListener(TalreViaHomeDataRecycler recycler) {
        this.recycler = recycler;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AiHomeAdapter adapter = recycler.getAdapter();
        // getAdapter may return null when no adapter is set, and this check skips the update in
        // that case.
        if (adapter != null) {
            adapter.updateVideoVisibility();
        }
    }
}
