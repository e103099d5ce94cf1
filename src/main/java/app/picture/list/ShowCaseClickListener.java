package app.picture.list;

import android.view.View;

/**
 * Click on a child view of a showcase tab in its second row. It goes to the adapter's
 * dataRemoveCallback.
 */
public final class ShowCaseClickListener implements View.OnClickListener {

    public final int position;

    public final View view;

    public final BaseRecyclerAdapter adapter;

    public final BaseViewHolder holder;

    public final Object data;

    public ShowCaseClickListener(int position, View view, BaseRecyclerAdapter adapter, BaseViewHolder holder, Object data) {
        this.position = position;
        this.view = view;
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (adapter.dataRemoveCallback != null) {
            adapter.dataRemoveCallback.onChildClick(holder, view, data, position);
        }
    }
}
