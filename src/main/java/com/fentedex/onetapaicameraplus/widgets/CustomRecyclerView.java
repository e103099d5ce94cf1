/*
 * Lays out a RecyclerView at the full height of its content, whatever height limit the parent
 * passes in.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @类名 CustomRecyclerView
 * @文件路径 com.fentedex.onetapaicameraplus.widgets
 * @描述 Custom recyclerview
 * **/
public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Width is passed through, but i2 is replaced by AT_MOST with a very large bound, so the
        // list takes its full content height. Shifting MAX_VALUE right by 2 keeps the number
        // inside the size bits of a MeasureSpec, so it does not spill into the two mode bits.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
