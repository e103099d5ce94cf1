/*
 * Mirrors a history row's checkbox into its entity's checked flag, then tells the adapter's
 * selection listener that the selection changed; that listener must be an IxnoZaHistoryFragment.
 */
package app.ixnoza.adapter;

import android.widget.CompoundButton;

import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;
import com.fentedex.libpicredraw.ui.fragment.IxnoZaHistoryFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final IxnoZaAdapter owner;
    public final IxnoZaHistoryEntity entity;

    public CheckedChangeListener(IxnoZaAdapter adapter, IxnoZaHistoryEntity ixnoZaHistoryEntity) {
        owner = adapter;
        entity = ixnoZaHistoryEntity;
    }

    @Override
    final public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag is written before notifying, so the fragment reads the new state.
        entity.checked = isChecked;
        if (owner.selectionListener != null) {
            ((IxnoZaHistoryFragment) owner.selectionListener).onChooseChange();
        }
    }
}
