/*
 * Shows a login choice popup that closes on an outside touch. Every click dismisses it, and the
 * login row additionally opens LoginActivity through the host LoginFirstActivity's result
 * launcher.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.LoginActivity;
import com.fentedex.onetapaicameraplus.ui.LoginFirstActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * 登录弹窗
 */

public class PopPhoneLogin extends BasePopupWindow implements View.OnClickListener {

    public ConstraintLayout loginLayout;
    public TextView cancelButton;

    /**
     * May be null, in which case the login row only dismisses. When set, it is cast to
     * LoginFirstActivity on click.
     */
    public final LoginListener listener;

    public PopPhoneLogin(Context context, LoginListener loginListener) {
        super(context);
        listener = loginListener;
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_phone_login);
    }

    @Override
    public final void onViewCreated(View anchorView) {
        loginLayout = anchorView.findViewById(R.id.scanCodeLoginLayout);
        cancelButton = anchorView.findViewById(R.id.cancelTextView);
        loginLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setOutSideDismiss(true);
        setOutSideTouchable(true);
    }

    @Override
    public final void onClick(View v) {
        // Dismissing for every click means the cancel button needs no branch of its own.
        dismiss();
        if (v == loginLayout) {
            if (listener != null) {
                LoginFirstActivity activity = (LoginFirstActivity) listener;
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.loginLauncher.launch(intent);
                // Enter transition given by a raw resource id; 0 means no exit animation.
                activity.overridePendingTransition(2130771980, 0);
            }
        }
    }

    /**
     * A marker with no methods; implementers are expected to be LoginFirstActivity instances.
     */
    public interface LoginListener {
    }
}
