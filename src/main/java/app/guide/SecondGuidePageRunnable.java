/*
 * Runnable that brings SecondGuideActivity's display up to date for the page at position: it shows
 * the back button past the first page, writes the page label and shows the fragment class taken
 * from the activity's page list.
 */
package app.guide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.guide.SecondGuideActivity;

public final class SecondGuidePageRunnable implements Runnable {
    public final SecondGuideActivity activity;
    public final int position;
    public SecondGuidePageRunnable(SecondGuideActivity secondGuideActivity, int position) {
        activity = secondGuideActivity;
        this.position = position;
    }
    @Override
    public void run() {
        // The back button is only ever made visible here; at position 0 it is left as it was.
        if (position > 0) {
            activity.binding.ivBack.setVisibility(View.VISIBLE);
        }
        // The label gets a 1-based index and the page count: position 0 with four pages passes "1"
        // and "4".
        activity.binding.tvPage.setText(activity.getString(R.string.second_guide_page, String.valueOf(position + 1), String.valueOf(activity.pages.size())));
        // The fragment is chosen by activity.pageIndex, not by position, so pageIndex must already
        // point at the page to show.
        activity.showFragment(
                activity.getSupportFragmentManager(),
                (Class) activity.pages.get(activity.pageIndex),
                activity.binding.flContainer.getId()
        );
    }
}
