/*
 * Toolbar subclass whose only change is in layout: after the normal Toolbar pass places every
 * child, the first child is moved back to the top-left corner at its measured size.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

public class AiCustomToolbar extends Toolbar {
    public AiCustomToolbar(@NonNull Context context) {
        this(context, null);
    }

    public AiCustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiCustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Context resolvedContext = new WeakReference<>(context).get();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // The super call runs first so every child gets its regular position; the lines below then
        // override only child 0, and reversing the order would let Toolbar's own placement win.
        super.onLayout(changed, l, t, r, b);

        // Pin the first child to the top-left corner at its measured size.
        View child = getChildAt(0);
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        child.layout(0, 0, childWidth, childHeight);
    }
}
