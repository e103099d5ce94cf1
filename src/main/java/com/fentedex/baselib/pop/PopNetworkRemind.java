/*
 * Shows a network error popup with a close and a retry control that report back through
 * NetworkRemindListener. Close dismisses and then calls onClose. Retry leaves the popup open and
 * calls onRetry, so the listener decides when to dismiss. Both taps pass through
 * AppStateHelpers.isFastClick first.
 */
package com.fentedex.baselib.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppStateHelpers;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

public class PopNetworkRemind extends BasePopupWindow implements View.OnClickListener {

    public ImageView closeButton;
    public TextView retryButton;

    /**
     * Assigned by the caller after construction; each click checks it for null, so an unset
     * listener only loses the callback.
     */
    public NetworkRemindListener listener;

    public PopNetworkRemind(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.network_error);
    }


    @Override
    public final void onViewCreated(View view) {
        closeButton = view.findViewById(R.id.close_dialog);
        closeButton.setOnClickListener(this);


        retryButton = view.findViewById(R.id.retry_network);
        retryButton.setOnClickListener(this);

    }

    @Override
    public final void onClick(View view) {
        if (view == closeButton) {
            // When AppStateHelpers.isFastClick returns true the tap is dropped: no f() and no
            // callback.
            if (AppStateHelpers.isFastClick(closeButton)) {
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        } else if (view == retryButton) {
            // A fast retry tap is dropped before the listener sees it, just like close.
            if (AppStateHelpers.isFastClick(retryButton)) {
                return;
            }
            if (listener != null) {
                listener.onRetry();
            }
        }


    }


    public interface NetworkRemindListener {

        /**
         * 关闭
         */
        void onClose();

        /**
         * 重试
         */
        void onRetry();

    }


}
