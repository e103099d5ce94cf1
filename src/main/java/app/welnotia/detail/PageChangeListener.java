/*
 * Keeps the detail activity's currentIndex and historyEntity in step with the page shown in a
 * ViewPager2.
 */
package app.welnotia.detail;

import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.libimg2img.entities.HistoryEntity;
import com.fentedex.libimg2img.ui.AiMpDrawImgDetailActivity;

import java.util.List;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final AiMpDrawImgDetailActivity activity;

    public PageChangeListener(AiMpDrawImgDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.currentIndex = position;
        // This relies on drawHistory having been set by HistoryCallback; if it is unset, a
        // NullPointerException follows. A position beyond the list throws
        // IndexOutOfBoundsException.
        List list = this.activity.drawHistory.list;
        this.activity.historyEntity = (HistoryEntity)list.get(position);
    }
}
