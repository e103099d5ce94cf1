package app.picture.list;

import android.view.View;

/**
 * Click on a whole list item, set by BaseRecyclerAdapter on every bind. It goes to the adapter's
 * itemClickCallback.
 */
public final class ItemViewClickListener implements View.OnClickListener {

    public final BaseRecyclerAdapter adapter;

    public final BaseViewHolder holder;

    public final Object item;

    public final int position;

    public ItemViewClickListener(BaseRecyclerAdapter adapter, BaseViewHolder holder, Object item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickCallback != null) {
            adapter.itemClickCallback.onItemLongClick(holder, item, position);
        }
    }
}
