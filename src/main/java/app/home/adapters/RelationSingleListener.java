/*
 * Radio group listener for the one-option beauty row: checking its button selects the item's first
 * option through selectOption, and any other id, such as -1 from clearCheck, passes null, which is
 * ignored.
 */
package app.home.adapters;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.camera.filter.BeautyItem;

public final class RelationSingleListener implements RadioGroup.OnCheckedChangeListener {

    public final BeautyOptionAdapter owner;

    public final RadioButton button;
    public final BeautyItem item;

    public RelationSingleListener(BeautyOptionAdapter data, RadioButton button, BeautyItem item) {
        owner = data;
        this.button = button;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        owner.selectOption(button.getId() == id ? item.mList.get(0) : null);
    }

}
