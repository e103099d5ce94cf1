package app.picture.list;

import android.view.View;

/**
 * Long click on a view of a list item, bound by BaseRecyclerAdapter.bindLongClickListener. It goes
 * to the adapter's itemLongClickCallback with the id of the pressed view.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int position;

    public final View view;

    public final BaseRecyclerAdapter adapter;

    public final BaseViewHolder holder;

    public final Object data;

    public ItemLongClickListener(int position, View view, BaseRecyclerAdapter adapter, BaseViewHolder holder, Object data) {
        this.position = position;
        this.view = view;
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemLongClickCallback != null) {
            adapter.itemLongClickCallback.onChildLongClick(holder, view.getId(), data);
        }
        // The long click is consumed, so no click follows it.
        return true;
    }
}
