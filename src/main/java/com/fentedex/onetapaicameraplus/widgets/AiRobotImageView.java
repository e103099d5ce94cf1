/*
 * Image view that sizes itself from two layout attributes, loads a fixed drawable and keeps itself
 * moving up and down with a looping translation animation started in the constructor.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.onetapaicameraplus.R;

import java.lang.ref.WeakReference;

public class AiRobotImageView extends AppCompatImageView {
    public Context context;
    public int width;
    public int height;

    public AiRobotImageView(@NonNull Context context) {
        this(context, null);
    }

    public AiRobotImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiRobotImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = new WeakReference<>(context).get();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AiRobotImageView);

        // Indices 0 and 1 of the styleable are read as pixel sizes; the fallback is the field's
        // current value, 0, so a missing attribute gives a size of 0 in that direction.
        width = typedArray.getDimensionPixelSize(0, width);
        height = typedArray.getDimensionPixelSize(1, height);

        // TypedArray implements AutoCloseable from API 31, so close is used there and recycle
        // below it; either way the array is released before the sizes are applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            typedArray.close();
        } else {
            typedArray.recycle();
        }

        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        ImageLoadUtils.loadImageIfAlive(this.context, this, 2131755115);

        // Endless floating motion up and down.
        ViewAnimatorHelper animator = new ViewAnimatorHelper();
        animator.init(this.context);
        animator.view = this;
        // Offsets in one 3000 cycle go up to -20, back through 0, down to 10 and back to 0;
        // neighbouring values all differ by 5, so with evenly spaced values the linear
        // interpolator keeps the speed constant.
        animator.animateTranslationY(
                3000,
                0.0F,
                -5.0F,
                -10.0F,
                -15.0F,
                -20.0F,
                -15.0F,
                -10.0F,
                -5.0F,
                0.0F,
                5.0F,
                10.0F,
                5.0F,
                0.0F
        );
        animator.repeatCount = -1;
        animator.interpolator = new LinearInterpolator();
        animator.start(0);
    }
}
