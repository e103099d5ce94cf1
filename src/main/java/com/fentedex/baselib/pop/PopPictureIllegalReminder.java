/*
 * Shows a reminder popup over a backdrop colour taken from resources. Its OK button and close icon
 * both use this class as listener, and either one dismisses the popup.
 */
package com.fentedex.baselib.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

public class PopPictureIllegalReminder extends BasePopupWindow implements View.OnClickListener {

    public TextView okButton;
    public ImageView closeButton;

    public PopPictureIllegalReminder(Activity activity) {
        // The activity is also used to read the backdrop colour, so it must be non-null.
        super(activity);
        // Color passed to setBackgroundColor() comes from color_trans_black_70.
        setBackgroundColor(activity.getColor(R.color.color_trans_black_70));
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_picture_illegal_reminder);
    }

    @Override
    public final void onViewCreated(View view) {
        okButton = view.findViewById(R.id.tv_ok);
        closeButton = view.findViewById(R.id.img_pop_close);

        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }


    @Override
    public final void onClick(View v) {
        // Any registered view dismisses the popup; OK and close are not told apart.
        dismiss();
    }
}
