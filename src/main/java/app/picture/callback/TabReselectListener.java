package app.picture.callback;

import com.google.android.material.tabs.TabLayout;

/**
 * Its only override, a(), is empty; other TabLayout.d_2 methods keep their interface defaults.
 */
public class TabReselectListener implements TabLayout.d_2 {
    @Override
    public final void a() {
    }
}
