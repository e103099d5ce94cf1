/*
 * Shows an update notice popup with a check button and a close icon, and both simply dismiss it;
 * remindText is bound so callers can set the message.
 */
package com.fentedex.baselib.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

public class PopServiceUpdate extends BasePopupWindow implements View.OnClickListener {


    public ImageView closeButton;
    public TextView checkButton;
    /**
     * Bound in onViewCreated but given no text here, so the layout's text shows unless a caller
     * sets it.
     */
    public TextView remindText;


    public PopServiceUpdate(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_service_update);
    }


    @Override
    public final void onViewCreated(View view) {
        checkButton = view.findViewById(R.id.tv_click_check);
        remindText = view.findViewById(R.id.tv_remind_msg);
        closeButton = view.findViewById(R.id.img_pop_close);
        checkButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }


    @Override
    public final void onClick(View v) {
        // Check and close behave the same way; nothing happens beyond dismissing.
        dismiss();
    }

}
