/*
 * Shows a confirm dialog whose message and confirm action the caller sets through showMessage,
 * while the cancel button dismisses it through onClick.
 */
package com.fentedex.baselib.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

public class PopReminder extends BasePopupWindow implements View.OnClickListener {

    public TextView messageText;
    public TextView confirmButton;
    public TextView cancelButton;
    public String message;


    public PopReminder(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_layout_reminder);
    }

    @Override
    public final void onViewCreated(View view) {
        messageText = view.findViewById(R.id.tv_dialog_msg);
        confirmButton = view.findViewById(R.id.tv_correct);
        cancelButton = view.findViewById(R.id.tv_cancel);
        // Only cancel uses this class as listener. Confirm gets the caller's listener in
        // showMessage, so confirm does not dismiss unless that listener does.
        cancelButton.setOnClickListener(this);
    }


    /**
     * Must be called after construction because it uses the views bound in onViewCreated. It also
     * turns off outside-touch dismissal.
     */
    public final void showMessage(String message, View.OnClickListener listener) {
        this.message = message;
        messageText.setText(message);
        confirmButton.setOnClickListener(listener);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
    }

    @Override
    public final void onClick(View v) {
        dismiss();
    }


}
