package com.fentedex.onetapaicameraplus.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * The options dialog fills the screen, so a tap outside its buttons and sliders lands on the
 * content view itself; that tap closes the dialog.
 */
public final class TopMoreTouchListener implements View.OnTouchListener {
    public final TopMoreDialog dialog;

    public TopMoreTouchListener(TopMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && dialog.dialog != null) {
            dialog.dialog.dismiss();
            return true;
        }
        return false;
    }
}
