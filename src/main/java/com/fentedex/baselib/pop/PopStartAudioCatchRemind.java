/*
 * Shows a reminder popup whose check button and close icon both only dismiss it.
 */
package com.fentedex.baselib.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

public class PopStartAudioCatchRemind extends BasePopupWindow implements View.OnClickListener {

    public TextView checkButton;
    public ImageView closeButton;

    /**
     * Protected, so only subclasses or classes in this package can construct it.
     */
    protected PopStartAudioCatchRemind(android.content.Context context) {
        super(context);
        setContentView(onCreateContentView());
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_audio_catch_born_remind);
    }


    @Override
    public final void onViewCreated(View view) {
        checkButton = view.findViewById(R.id.tv_click_check);
        // Kept in a local variable, so this view cannot be reached once onViewCreated returns.
        TextView remindText = view.findViewById(R.id.tv_remind_msg);
        closeButton = view.findViewById(R.id.img_pop_close);
        checkButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }


    @Override
    public final void onClick(View v) {
        // Check and close are not told apart.
        dismiss();
    }

}
