/*
 * Shows a reminder popup with a check button and a close button. Tapping either one dismisses the
 * popup, and the check button also notifies the confirmListener that callers assign directly to
 * the public field.
 */
package com.fentedex.baselib.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * 【画画页面】提醒弹窗
 */
public class PopDrawMakingRemind extends BasePopupWindow implements View.OnClickListener {
    public TextView checkView;
    public ImageView closeButton;
    public OnRemindConfirmListener confirmListener;

    public PopDrawMakingRemind(BaseBindActivity context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View root = createPopupById(R.layout.pop_draw_making_remind);
        return root;
    }

    @Override
    public final void onViewCreated(View rootView) {
        checkView = rootView.findViewById(R.id.tv_click_check);
        closeButton = rootView.findViewById(R.id.img_pop_close);

        checkView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Dismissal runs first for both buttons. The listener is optional: when it is null, the
        // check button only closes the popup.
        dismiss();
        if (v == checkView) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
    }

    /**
     * Callback fired after the popup has been dismissed by a tap on the check view.
     */
    public interface OnRemindConfirmListener {
        void onConfirm();
    }
}
