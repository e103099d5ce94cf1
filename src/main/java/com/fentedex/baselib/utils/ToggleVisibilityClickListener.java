/*
 * Click listener chosen by kind. Kind 0 dismisses a PopReminder and opens this app's system
 * settings page for a result, using requestCode; ReminderDialogs.showReminder wires it with 1002.
 * Any other kind flips a RadioGroup between shown and hidden and toggles the matching
 * BeautyOptionAdapter row.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import com.fentedex.baselib.pop.PopReminder;

import app.home.adapters.BeautyOptionAdapter;

import razerdp.basepopup.BasePopupWindow;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int requestCode;

    /**
     * Argument order is requestCode, kind, target, payload; for the toggle kind, requestCode is
     * the row position.
     */
    public ToggleVisibilityClickListener(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.payload = obj2;
        this.requestCode = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BasePopupWindow popReminder = (PopReminder) this.target;
                Context context = (Context) this.payload;
                int i = this.requestCode;
                popReminder.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                ((Activity) context).startActivityForResult(intent, i);
                break;
            }
            default: {
                BeautyOptionAdapter beautyOptionAdapter = (BeautyOptionAdapter) this.target;
                RadioGroup radioGroup = (RadioGroup) this.payload;
                beautyOptionAdapter.getClass();
                // Only VISIBLE counts as shown: a GONE or INVISIBLE group becomes VISIBLE on the
                // next click.
                if (radioGroup.getVisibility() == View.VISIBLE) {
                    radioGroup.setVisibility(View.GONE);
                } else {
                    radioGroup.setVisibility(View.VISIBLE);
                }
                beautyOptionAdapter.toggleSelection(this.requestCode);
                break;
            }
        }
    }
}
