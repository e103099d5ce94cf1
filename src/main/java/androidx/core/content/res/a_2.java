package androidx.core.content.res;

import app.home.adapters.AiHomeAdapter;
import app.ui.home.HomeFragment;

import com.fentedex.baselib.entities.home.AiHomeDataMainEntity;
import com.fentedex.onetapaicameraplus.widgets.TalreViaHomeDataRecycler;

/**
 * Merged lambda Runnable: b picks the action; a and c are the captured objects, cast to the types
 * that case expects.
 */
public final class a_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public a_2(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 12: {
                // One home section: a horizontal list of the section's items under its title. The
                // tag carries the section type, which HomeFragment.onResume looks for.
                HomeFragment homeFragment = (HomeFragment) this.a;
                AiHomeDataMainEntity entity = (AiHomeDataMainEntity) this.c;
                TalreViaHomeDataRecycler section = new TalreViaHomeDataRecycler(homeFragment.getFragmentActivity());
                section.setTag(entity.getType());
                section.setCurrentType(entity.getType());
                section.getSecondaryLabel().setText(entity.getTitle());
                AiHomeAdapter adapter = new AiHomeAdapter(homeFragment.getFragmentActivity(), entity.getType());
                adapter.itemLongClickCallback = section;
                adapter.updateItems(entity.getList(), true, entity.getList().size(), false);
                section.setAdapter(adapter);
                section.getSwipeRecycler().setAdapter(adapter);
                homeFragment.aiHomeData.addView(section);
                return;
            }
            default:
                return;
        }
    }
}
