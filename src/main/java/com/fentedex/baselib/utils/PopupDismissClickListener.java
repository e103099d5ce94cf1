/*
 * Decline handler for a PopReminder: on click it closes the popup, then reports false through the
 * AgreeCallback, so the callback runs after the window is gone. The callback must not be null.
 */
package com.fentedex.baselib.utils;

import android.view.View;

import com.fentedex.baselib.pop.PopReminder;

import razerdp.basepopup.BasePopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final PopReminder popup;
    public final DialogUtils.AgreeCallback callback;

    @Override
    public final void onClick(View view) {
        BasePopupWindow window = popup; // PopReminder extends BasePopupWindow
        DialogUtils.AgreeCallback callback = this.callback;
        window.dismiss();
        callback.onResult(false);
    }

    public PopupDismissClickListener(PopReminder popup, DialogUtils.AgreeCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }
}
