/*
 * Shows each inspiration example as a row of its description text, and hands taps to an
 * ItemClickListener built from the adapter, holder, item and position.
 */
package welnotia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fentedex.baselib.entities.aidrawpic.PictureExampleResultBean;
import com.fentedex.libdrawpicture.R;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;
import app.picture.list.ItemClickListener;

import java.lang.ref.WeakReference;

public final class InspirationAdapter extends BaseRecyclerAdapter {

    @Override
    public final int getItemLayoutId(int position) {
        return R.layout.ai_draw_picture_inspiration_item_layout;
    }

    public InspirationAdapter(Context context) {
        super(context);
        new WeakReference<>(context).get();
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object data, int position) {
        // The cast requires the adapter's items to be PictureExampleResultBean; any other type
        // throws ClassCastException while binding.
        PictureExampleResultBean itemData = (PictureExampleResultBean) data;
        ((TextView) holder.findView(R.id.tv_inspiration)).setText(itemData.getDescription());
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, itemData, position));
    }
}
