/*
 * Page-change callback whose onPageSelected does nothing, so selecting a ViewPager2 page causes no
 * action here.
 */
package ai.drawpic.task;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int position) {
    }
}
