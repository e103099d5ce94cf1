/*
 * Radio group listener for a two-option beauty row: checking the first button selects the item's
 * first option, checking the second button selects its second, and any other id passes null, which
 * selectOption ignores.
 */
package app.home.adapters;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.camera.filter.BeautyItem;

public final class RelationDualListener implements RadioGroup.OnCheckedChangeListener {
    public final BeautyOptionAdapter owner;

    public final RadioButton firstButton;
    public final BeautyItem item;
    public final RadioButton secondButton;

    public RelationDualListener(BeautyOptionAdapter data, RadioButton firstButton, BeautyItem item, RadioButton secondButton) {
        owner = data;
        this.firstButton = firstButton;
        this.item = item;
        this.secondButton = secondButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        // clearCheck reports id -1, which matches neither button, so clearing gives null.
        owner.selectOption(firstButton.getId() == id ? item.mList.get(0) : secondButton.getId() == id ? item.mList.get(1) : null);
    }
}
