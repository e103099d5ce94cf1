/*
 * Feeds ViewPager2 pages from the items list: the page count is the list size and each position
 * returns the fragment already stored there rather than a new one, so items must hold every page
 * before its position is requested.
 */
package app.imagecheck;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ItemFragmentAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> items = new ArrayList<>();

    public ItemFragmentAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return items.get(position);
    }
}
