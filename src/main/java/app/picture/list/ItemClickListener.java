package app.picture.list;

import android.view.View;

import app.home.adapters.AiHomeAdapter;

/**
 * Click on a list item, in one of three forms picked by kind:
 * 0, bound by BaseRecyclerAdapter.bindClickListener to a child view: the tap goes to the
 * adapter's itemChangeCallback;
 * 1, bound by AiHomeAdapter to a whole home item: the tap goes to itemLongClickCallback with the
 * adapter's section type, as the comparison image does;
 * 2, bound by an adapter to a whole item: the tap goes to itemClickCallback and dataLoadCallback.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int kind;

    public final int position;

    public final View view;

    public final BaseRecyclerAdapter adapter;

    public final BaseViewHolder holder;

    public final Object data;

    /**
     * The section type of a home item (kind 1).
     */
    public final int tabType;

    public ItemClickListener(int position, View view, BaseRecyclerAdapter adapter, BaseViewHolder holder, Object data) {
        this.kind = 0;
        this.position = position;
        this.view = view;
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
        this.tabType = 0;
    }

    public ItemClickListener(AiHomeAdapter adapter, BaseViewHolder holder, int tabType, Object data, int position) {
        this.kind = 1;
        this.position = position;
        this.view = holder.itemView;
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
        this.tabType = tabType;
    }

    public ItemClickListener(BaseRecyclerAdapter adapter, BaseViewHolder holder, Object data, int position) {
        this.kind = 2;
        this.position = position;
        this.view = holder.itemView;
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
        this.tabType = 0;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                if (adapter.itemChangeCallback != null) {
                    adapter.itemChangeCallback.onItemChildLongClick(holder, view, data, position);
                }
                break;
            case 1:
                if (adapter.itemLongClickCallback != null) {
                    adapter.itemLongClickCallback.onChildLongClick(holder, tabType, data);
                }
                break;
            default:
                if (adapter.itemClickCallback != null) {
                    adapter.itemClickCallback.onItemLongClick(holder, data, position);
                }
                // The camera's filter panel (ChatTypeSelectFragment) listens through dataLoadCallback.
                if (adapter.dataLoadCallback != null) {
                    adapter.dataLoadCallback.onItemClick(data, position);
                }
                break;
        }
    }
}
