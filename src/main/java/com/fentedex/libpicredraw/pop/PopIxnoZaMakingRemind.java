/*
 * Reminder popup with a check button and a close icon, and a tap on either one dismisses it. Only
 * the check button goes further, calling closePage on the listener when one is set.
 */
package com.fentedex.libpicredraw.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fentedex.libpicredraw.R;
import com.fentedex.libpicredraw.ui.fragment.MellaZoRedrawFragment;

import razerdp.basepopup.BasePopupWindow;

/**
 * The check button casts listener to MellaZoRedrawFragment to call closePage(), so listener must be
 * that fragment.
 */
public class PopIxnoZaMakingRemind extends BasePopupWindow implements View.OnClickListener {
    /**
     * Empty marker type with no callbacks, so the listener is used only through the cast in
     * onClick.
     */
    public interface OnRemindListener {

    }

    public TextView  checkView;
    public ImageView closeView;
    public OnRemindListener listener;


    public PopIxnoZaMakingRemind(FragmentActivity context) {
        super(context);
        setContentView(onCreateContentView());
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.pop_pic_redraw_making_remind);
    }

    @Override
    public void onViewCreated(View content) {
        checkView = content.findViewById(R.id.tv_click_check);
        closeView = content.findViewById(R.id.img_pop_close);
        checkView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first for both views, so the close icon needs no branch of its own.
        dismiss();
        if (v == checkView) {
            if (listener != null) {
                ((MellaZoRedrawFragment) listener).closePage();
            }
        }
    }
}
