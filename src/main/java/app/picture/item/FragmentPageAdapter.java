/*
 * Supplies ViewPager2 pages from the fragments list, which callers must fill before the pager asks
 * for a page.
 */
package app.picture.item;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentPageAdapter extends FragmentStateAdapter {

    public final ArrayList fragments = new ArrayList();


    public FragmentPageAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }


    @Override
    public final int getItemCount() {
        // Reports a single page, so only fragments.get(0) is requested and the list needs at least
        // one entry.
        return 1;
    }

    @Override
    public final Fragment createFragment(int i) {
        return (Fragment) fragments.get(i);
    }
}
