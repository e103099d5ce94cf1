/*
 * Lists renewal reasons as check boxes, each labelled with its entity's reason text and checked
 * only at selectedPosition. Clicks are wired through the base class's bindClickListener.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.RenewalReasonEntity;
import com.fentedex.onetapaicameraplus.R;

import java.lang.ref.WeakReference;

public final class RenewalReasonAdapter extends BaseRecyclerAdapter {
    /**
     * -1 matches no position, so nothing is checked until a caller sets this and rebinds.
     */
    public int selectedPosition = -1;

    public RenewalReasonAdapter(Activity activity) {
        super(activity);
        Context context = (Context) new WeakReference<>(activity).get();
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object object, int position) {
        RenewalReasonEntity entity = (RenewalReasonEntity) object;
        CheckBox checkBox = (CheckBox) holder.findView(R.id.renewal_reason);
        checkBox.setText(entity.reason);
        checkBox.setChecked(selectedPosition == position);
        bindClickListener(holder, checkBox, entity, position);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.home_impact_layout_item_renewal_reason_entry;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }
}
