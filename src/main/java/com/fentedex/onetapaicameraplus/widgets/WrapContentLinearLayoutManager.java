/*
 * Sizes the RecyclerView to the measured size of its first item instead of using the specs the
 * parent offers, and falls back to LinearLayoutManager's normal measuring when the adapter is
 * empty. The first item is taken from the recycler and measured with the child specs a layout
 * manager would give it, counting padding and item decoration insets as used space. The view is
 * then handed back to the recycler.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 以第一个子View的测量尺寸作为自身尺寸的线性布局
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    /**
     * Orientation and reverse layout stay at the LinearLayoutManager defaults.
     */
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * While there are items, widthSpec and heightSpec are ignored, so the result may be larger or
     * smaller than the space the parent offered.
     */
    @Override
    public final void onMeasure(
        RecyclerView.Recycler recycler,
        RecyclerView.State state,
        int widthSpec,
        int heightSpec
    ) {
        if (getItemCount() > 0) {
            final View containerView = recycler.getViewForPosition(0);
            // 通过 LayoutParams 和 RecyclerView 层级测量获取宽高信息
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) containerView.getLayoutParams();
            final Rect rect = new Rect();
            // Fills rect with the insets that every ItemDecoration adds around this child.
            calculateItemDecorationsForChild(containerView, rect);
            // 加上装饰的左右间距
            final int w_in = rect.left + rect.right;
            // 加上装饰的上下间距
            final int h_in = rect.top + rect.bottom;
            // Example: width 400, padding 8+8 and insets 4+4 leave 376, so a MATCH_PARENT child
            // under an EXACTLY width gets an exact 376.
            final int w_to = RecyclerView.LayoutManager.getChildMeasureSpec(getWidth(), getWidthMode(), getPaddingLeft() + getPaddingRight() + w_in, lp.width, canScrollHorizontally());
            final int h_to = RecyclerView.LayoutManager.getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom() + h_in, lp.height, canScrollVertically());
            containerView.measure(w_to, h_to);
            // 测量之后确定它的宽高
            final int mW = containerView.getMeasuredWidth();
            final int mH = containerView.getMeasuredHeight();
            // Only the child's own measured size is used, so padding and decoration insets are not
            // added back.
            setMeasuredDimension(mW, mH);
            // Returns the child to the recycler so it is not left detached after measuring.
            recycler.recycleView(containerView);
        } else { // 直接调用父类的 onMeasure 方法
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
}
