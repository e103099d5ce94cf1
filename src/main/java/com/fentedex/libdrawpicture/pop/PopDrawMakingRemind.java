/*
 * Builds a popup from the pop_draw_making_remind layout and sends clicks on its confirm text and
 * its close image to one handler. The optional OnConfirmListener, assigned through the public
 * field, is called only for the confirm text.
 */
package com.fentedex.libdrawpicture.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.libdrawpicture.R;

import razerdp.basepopup.BasePopupWindow;

public class PopDrawMakingRemind extends BasePopupWindow implements View.OnClickListener {

    public OnConfirmListener listener;

    public TextView confirmText;
    public ImageView closeButton;

    public PopDrawMakingRemind(BaseBindActivity context) {
        super(context);
    }

    @Override
    public View m() {
        return f(R.layout.pop_draw_making_remind);
    }

    @Override
    public void u(View view) {
        confirmText = (TextView) view.findViewById(R.id.tv_click_check);
        closeButton = (ImageView) view.findViewById(R.id.img_pop_close);

        confirmText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // g() runs first on every click, from either view; the listener then fires only for
        // confirmText, and only if one was assigned.
        g();
        if (v == confirmText && listener != null) {
            listener.onConfirm();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
