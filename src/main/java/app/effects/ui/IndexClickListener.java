/*
 * Click handler tied to one fixed index. A click on the index that is already selected does
 * nothing. Otherwise it calls switchGroupVisibility with the old index and then the new one, and
 * records the new index as selected.
 */
package app.effects.ui;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final EffectListAdapter adapter;
    public final int index;

    public IndexClickListener(EffectListAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // 如果点中的就是当前位置,则不做处理
        if (adapter.selectedPosition == index) {
            return;
        }
        // 前一个参数为原来的位置, 后一个参数为新的位置
        adapter.switchGroupVisibility(adapter.selectedPosition, index);
        // 更新
        adapter.selectedPosition = index;
    }
}
