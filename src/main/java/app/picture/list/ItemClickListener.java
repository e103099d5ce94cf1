package app.picture.list;

import android.view.View;

import app.home.adapters.AiHomeAdapter;

/**
 * Click on a view of a list item. Bound by BaseRecyclerAdapter.bindClickListener, a tap on the
 * child view goes to the adapter's itemChangeCallback. Bound by AiHomeAdapter to a whole home
 * item, a tap goes to itemLongClickCallback with the adapter's section type, as the comparison
 * image does.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int position;

    public final View view;

    public final BaseRecyclerAdapter adapter;

    public final BaseViewHolder holder;

    public final Object data;

    /**
     * The section type of a home item, or -1 for a child view bound by bindClickListener.
     */
    public final int tabType;

    public ItemClickListener(int position, View view, BaseRecyclerAdapter adapter, BaseViewHolder holder, Object data) {
        this.position = position;
        this.view = view;
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
        this.tabType = -1;
    }

    public ItemClickListener(AiHomeAdapter adapter, BaseViewHolder holder, int tabType, Object data, int position) {
        this.position = position;
        this.view = holder.itemView;
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
        this.tabType = tabType;
    }

    @Override
    public void onClick(View v) {
        if (tabType != -1) {
            if (adapter.itemLongClickCallback != null) {
                adapter.itemLongClickCallback.onChildLongClick(holder, tabType, data);
            }
            return;
        }
        if (adapter.itemChangeCallback != null) {
            adapter.itemChangeCallback.onItemChildLongClick(holder, view, data, position);
        }
    }
}
