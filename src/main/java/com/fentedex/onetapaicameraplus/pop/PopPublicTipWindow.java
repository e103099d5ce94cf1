/*
 * Shows a general tip dialog with confirm, cancel and close controls. The back key is disabled, so
 * the dialog leaves the screen only through these controls, and each of them dismisses it first.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.onetapaicameraplus.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 通用提示弹窗
 */

public class PopPublicTipWindow extends BasePopupWindow implements View.OnClickListener {

    public TextView cancelButton;
    public ImageView closeButton;
    public TextView confirmButton;

    protected PopPublicTipWindow() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_char_tips_dialog);
    }

    @Override
    public final void onViewCreated(View anchorView) {
        // With back disabled, the back key cannot close the dialog; one of the three buttons must
        // be used.
        setBackPressEnable(false);
        TextView tipText = anchorView.findViewById(R.id.tipText);
        cancelButton = anchorView.findViewById(R.id.cancelTextView);
        confirmButton = anchorView.findViewById(R.id.confirmTextView);
        closeButton = anchorView.findViewById(R.id.closeButton);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == confirmButton) {
            dismiss();
            throw null;
        }
        if (v == cancelButton) {
            dismiss();
            throw null;
        }
        // The close button only dismisses and does nothing further.
        if (v == closeButton) {
            dismiss();
        }
    }
}
