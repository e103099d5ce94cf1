/*
 * Popup asking the user to open the app settings for a permission. The constructor inflates the
 * layout, and onViewCreated then wires the cancel and confirm text views to onClick. Every click
 * dismisses the popup. Only the confirm view goes further: it reaches the hosting activity through
 * the listener and opens its app settings.
 */
package com.fentedex.baselib.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.R;
import com.fentedex.onetapaicameraplus.ui.PermissionSetActivity;

import app.activity.listeners.PermissionSetCallback;

import razerdp.basepopup.BasePopupWindow;

public class PermissionSetReminder extends BasePopupWindow implements View.OnClickListener{

    /**权限设置监听接口*/
    public interface PermissionSetListener {
    }

    public TextView tvPermissionName;
    public TextView tvPermissionRemind;
    public TextView tvCancel;
    public TextView tvCorrect;

    public PermissionSetReminder(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_permission_set_reminder);
        return inflate;
    }


    @Override
    public final void onClick(View v) {
        dismiss();
        // Cancel needs no branch of its own, because the dismiss above is all it does. The
        // listener's activity field is read through a cast, so the listener has to be a
        // PermissionSetCallback.
        if (v == tvCorrect) {
            if (listener != null) {
                PermissionSetActivity activity = ((PermissionSetCallback) listener).activity;
                activity.openAppSettings();
            }
        }
    }

    @Override
    public final void onViewCreated(View contentView) {
        tvPermissionName = (TextView) contentView.findViewById(R.id.tv_permission_name);
        tvPermissionRemind = (TextView) contentView.findViewById(R.id.tv_permission_remind);
        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvCorrect = (TextView) contentView.findViewById(R.id.tv_correct);
        tvCancel.setOnClickListener(this);
        tvCorrect.setOnClickListener(this);
    }

    /**权限设置监听*/
    public PermissionSetListener listener;

}
