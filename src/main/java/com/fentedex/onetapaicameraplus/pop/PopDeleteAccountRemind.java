/*
 * Delete-account confirmation popup with matching fade-in and fade-out alpha animations.
 * onViewCreated points the confirm and cancel views at the same onClick and enables dismissal on
 * an outside tap.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimationBuilder;

import com.fentedex.onetapaicameraplus.R;

import razerdp.basepopup.BasePopupWindow;

public class PopDeleteAccountRemind extends BasePopupWindow implements View.OnClickListener {
    public TextView confirmView;
    public TextView cancelView;

    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_delete_account_remind);
    }
    @Override
    public Animation onCreateShowAnimation() {
        // AlphaConfig.IN here and AlphaConfig.OUT in the dismiss hook make the popup fade in both
        // directions.
        AnimationBuilder builder = new AnimationBuilder();
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public void onViewCreated(View contentView) {
        confirmView = contentView.findViewById(R.id.confirm_delete);
        cancelView = contentView.findViewById(R.id.cancel);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // An outside tap closes the popup just as the buttons do.
        setOutSideDismiss(true);
    }

    @Override
    public void onClick(View view) {
        // Confirm and cancel both only dismiss; this class neither tells them apart nor performs
        // the deletion.
        this.dismiss();
    }
    @Override
    public Animation onCreateDismissAnimation() {
        AnimationBuilder builder = new AnimationBuilder();
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    protected PopDeleteAccountRemind() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }
}
