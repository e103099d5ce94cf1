/*
 * Handles check changes on a guide item. It stores the new state in the entity so that later binds
 * restore it, mirrors the state onto the holder's check box, then asks the adapter's callback to
 * refresh its continue text.
 */
package app.home.adapters;

import android.widget.CompoundButton;

import app.guide.GuideFragment;
import com.fentedex.baselib.entities.GuideFuncEntity;

public final class GuideCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GuideVideoAdapter owner;
    public final GuideFuncEntity entity;
    public final GuideVideoAdapter.ViewHolder holder;

    public GuideCheckListener(GuideVideoAdapter owner, GuideFuncEntity entity, GuideVideoAdapter.ViewHolder holder) {
        this.owner = owner;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        entity.isSelected = isChecked;
        holder.checkBox.setChecked(isChecked);
        GuideVideoAdapter.Callback callback = owner.callback;
        // A null callback skips the refresh. A non-null callback must be a GuideFragment, or the
        // cast throws.
        if (callback != null) {
            ((GuideFragment) callback).updateContinueText();
        }
    }
}
