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

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(
        RecyclerView.Recycler recycler,
        RecyclerView.State state,
        int widthSpec,
        int heightSpec
    ) {
        if (B() > 0) {
            final View containerView = recycler.d(0);
            // 通过 LayoutParams 和 RecyclerView 层级测量获取宽高信息
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) containerView.getLayoutParams();
            final Rect rect = b.J(containerView);
            // 加上装饰的左右间距
            final int w_in = widthSpec + rect.left + rect.right;
            // 加上装饰的上下间距
            final int h_in = heightSpec + rect.top + rect.bottom;
            final int w_to = RecyclerView.LayoutManager.getChildMeasureSpec(this.n, this.l, F() + G() + w_in, lp.width, e());
            final int h_to = RecyclerView.LayoutManager.getChildMeasureSpec(this.o, this.m, H() + E() + h_in, lp.height, f());
            if (this.C0(containerView, w_to, h_to, lp))
                containerView.measure(w_to, h_to);
            // 测量之后确定它的宽高
            final int mW = containerView.getMeasuredWidth();
            final int mH = containerView.getMeasuredHeight();
            RecyclerView.e(b, mW, mH);
            recycler.g(containerView);
        } else { // 直接调用父类的 onMeasure 方法
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
}
