/*
 * Thumb image for InterpreterSeekBar, with a fixed 22 dp square size. It claims every touch, so
 * the parent bar keeps receiving the whole gesture while the thumb does nothing with the events
 * itself.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.ImageLayoutUtils;

import java.lang.ref.WeakReference;

/**
 * @类名 InterpreterSeekBarButton
 * @文件路径 com.fentedex.onetapaicameraplus.widgets
 * **/
public class InterpreterSeekBarButton extends AppCompatImageView {

    public InterpreterSeekBarButton(Context context) {
        this (context, null);
    }

    public InterpreterSeekBarButton(Context context, @Nullable AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public InterpreterSeekBarButton(Context context, @Nullable AttributeSet attrs, int interpreterSeekbarBtnStyle) {
        super (context, attrs, interpreterSeekbarBtnStyle);

        Context c = new WeakReference<>(context).get();

        // The size is fixed as layout params here, so the parent measures the thumb to 22 dp
        // whatever is set in XML.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams (
                ImageLayoutUtils.dpToPx (22),
                ImageLayoutUtils.dpToPx (22)
        );

        setLayoutParams (lp);

        // icon
        setImageResource (2131755252);

        // No measure pass has run yet, so this logs 0.
        AppLog.log ("img btn width - > " + getMeasuredWidth ());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Claiming the down makes the gesture's moves and lift keep passing through the parent's
        // dispatchTouchEvent, where the dragging is done.
        return true;
    }
}
