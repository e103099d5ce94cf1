package com.fentedex.baselib.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.utils.CustomerServiceHelper;

/**
 * Top bar of the make screens: a back icon that closes the screen, the page title (pageTitle
 * attribute) and, while historyToolVisible is set, a history icon that opens the history page of
 * the feature funcId.
 */
public class AiBoxTopBarView extends LinearLayout implements View.OnClickListener {
    public final ImageView backIcon;
    public final TextView titleView;
    public final ImageView rightIcon;
    /**
     * Feature whose history the right icon opens; set by the screen that holds the bar.
     */
    public int funcId;

    public AiBoxTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = (int) (44 * context.getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AiBoxTopBarView);
        backIcon = new ImageView(context);
        backIcon.setScaleType(ImageView.ScaleType.CENTER);
        backIcon.setImageResource(R.mipmap.tab_return_btn);
        addView(backIcon, new LayoutParams(iconSize, iconSize));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF111111);
        titleView.setText(a.getString(R.styleable.AiBoxTopBarView_pageTitle));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIcon = new ImageView(context);
        rightIcon.setScaleType(ImageView.ScaleType.CENTER);
        rightIcon.setImageResource(R.mipmap.home_history_note);
        // The space is kept when the icon is hidden, so the title stays centred.
        rightIcon.setVisibility(a.getBoolean(R.styleable.AiBoxTopBarView_historyToolVisible, false) ? VISIBLE : INVISIBLE);
        addView(rightIcon, new LayoutParams(iconSize, iconSize));
        a.recycle();
        backIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backIcon) {
            Activity activity = AppContextHolder.getCurrentActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (v == rightIcon) {
            CustomerServiceHelper.getInstance().openHistoryPage(funcId);
        }
    }
}
