/*
 * Click handler that closes the pay panel overlay: it ignores rapid repeat taps, cancels pending
 * handler work, hides the panel and then tells the activity the overlay was dismissed.
 */
package app.activity.listeners;

import android.view.View;

import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

public final class DismissClickListener implements View.OnClickListener {
    private final PayVipActivity activity;

    public DismissClickListener(PayVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (androidx.appcompat.app.AppStateHelpers.isFastClick(view)) {
            return;
        }
        // Clearing every queued callback first stops delayed work, such as the action posted 1400
        // ms after the VIP icon animation starts, from running after the panel is hidden.
        activity.handler.removeCallbacksAndMessages(null);
        activity.binding.payPanel.setVisibility(View.GONE);
        activity.onOverlayDismissed();
    }
}
