/*
 * Builds its two children in code and reads every layout attribute once in the constructor. Sizes
 * are scaled by screen density, so the defaults are a 16 dp icon, 12 dp text and a 2 dp gap. After
 * construction only the count label changes, through setPointsCount and setPointsTextColor; the
 * icon and both sizes keep their layout values.
 */
package com.fentedex.baselib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.baselib.R;

/**
 * Points badge of the make screens: the points icon followed by the number of points one run of
 * the feature costs. Icon, icon size, text size, text colour and the starting count come from the
 * layout attributes.
 */
public class AiBoxPointsView extends LinearLayout {
    public final ImageView iconView;
    public final TextView countView;

    public AiBoxPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AiBoxPointsView);
        // The fallback is 16 dp in pixels; on a screen with density 2 the icon is 32 by 32 px.
        int iconSize = a.getDimensionPixelSize(R.styleable.AiBoxPointsView_pointsIconSize, (int) (16 * density));
        iconView = new ImageView(context);
        // A resource id of 0 means the attribute is absent, so the icon stays empty but still
        // takes its square of space.
        int iconRes = a.getResourceId(R.styleable.AiBoxPointsView_pointsIconRes, 0);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        addView(iconView, new LayoutParams(iconSize, iconSize));
        countView = new TextView(context);
        // getDimension already returns pixels, so the size is set with the pixel unit; with the sp
        // unit it would be scaled a second time.
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.AiBoxPointsView_android_textSize, 12 * density));
        countView.setTextColor(a.getColor(R.styleable.AiBoxPointsView_android_textColor, 0xFF111111));
        // The count is shown as a plain decimal with no formatting, 0 when the attribute is
        // absent.
        countView.setText(String.valueOf(a.getInt(R.styleable.AiBoxPointsView_pointsCount, 0)));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A start margin follows the layout direction, so the gap stays between icon and number in
        // right-to-left layouts too.
        textParams.setMarginStart((int) (2 * density));
        addView(countView, textParams);
        // Recycled only after the last read; the TypedArray must not be touched after this.
        a.recycle();
    }

    public void setPointsCount(int count) {
        countView.setText(String.valueOf(count));
    }

    public void setPointsTextColor(int color) {
        countView.setTextColor(color);
    }
}
