/*
 * A popup with a checkbox that reports its state when the popup closes. The back text and an
 * outside touch both dismiss it. On dismiss, if a listener was given, it is cast to
 * ImgVideoFragment and receives setGuruChecked with mode and the checkbox state, so the listener
 * must be that fragment.
 */
package com.fentedex.libimgvideo.pop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.brararel.ImgVideoFragment;

import com.fentedex.libimgvideo.R;

import razerdp.basepopup.BasePopupWindow;

public class PopDSMode extends BasePopupWindow implements View.OnClickListener {
    public TextView backView;
    public CheckBox checkBox;
    /**
     * Sent back unchanged with the checkbox state; it is 0 unless a caller assigns it.
     */
    public int mode;
    public ModeListener listener;

    public PopDSMode(FragmentActivity context,  ModeListener listener) {
        super(context);
        this.listener = listener;
        setOutSideDismiss(true);
        setOutSideTouchable(true);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_ds_mode);
    }

    @Override
    public final void onViewCreated(View view) {
        backView = view.findViewById(R.id.tv_back);
        checkBox  = view.findViewById(R.id.checkbox_ds);
        backView.setOnClickListener(this);

    }

    @Override
    public final void onClick(View v) {
        // Only backView is registered, so only the back text reaches this.
        dismiss();
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        if(listener != null){
            // checkBox is bound in onViewCreated, which must have run before dismissal.
            boolean checked = checkBox.isChecked();
            ((ImgVideoFragment) listener).setGuruChecked(mode,checked);
        }

    }

    /**
     * Declares no methods; it serves only as the constructor's parameter type.
     */
    public interface ModeListener {
    }

}
