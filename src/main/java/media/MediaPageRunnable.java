package media;

import android.view.View;

import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.guide.SecondMusicGuideActivity;

/**
 * Posted page change of the music guide (kind 2): past the first page the back arrow shows, the
 * animation shows on the video page (index 3) only, the page number updates and the page's
 * fragment is shown. The fragment is taken from the activity's pageIndex.
 */
public final class MediaPageRunnable implements Runnable {
    public final int position;
    public final Object target;
    public final int kind;

    public MediaPageRunnable(int position, Object target, int kind) {
        this.position = position;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SecondMusicGuideActivity activity = (SecondMusicGuideActivity) target;
        if (position > 0) {
            activity.binding.ivBack.setVisibility(View.VISIBLE);
        }
        activity.binding.animView.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        activity.binding.tvPage.setText(activity.getString(R.string.page_indicator, String.valueOf(position + 1),
                String.valueOf(activity.pages.size())));
        activity.showFragment(activity.getSupportFragmentManager(), activity.pages.get(activity.pageIndex),
                activity.binding.flContainer.getId());
    }
}
