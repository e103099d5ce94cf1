/*
 * Runs one of two deferred UI updates chosen by kind. Kind 0 removes the item at position value
 * from a history fragment's adapter. Kind 1 and any other kind refresh a guide activity for page
 * number value. The target must be of the class that its kind expects, or the cast throws.
 */
package com.fentedex.libmagicpaint.ui;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.onetapaicameraplus.ui.guide.SecondDrawGuideActivity;

public final class DelayedUiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DelayedUiRunnable(int value, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AiNorteMexHistoryFragment fragment = (AiNorteMexHistoryFragment) target;
                fragment.adapter.removeItem(value);
                break;
            case 1:
            default:
                SecondDrawGuideActivity activity = (SecondDrawGuideActivity) target;
                // The back button is only ever made visible here, never hidden, so page 0 keeps
                // whatever visibility it already had.
                if (value > 0) {
                    activity.binding.backButton.setVisibility(View.VISIBLE);
                }
                if (value == 1 || value == 2 || value == 3) {
                    activity.binding.lottieView.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.lottieView.setVisibility(View.GONE);
                }
                // The counter shows value + 1 out of the page count; for example, value 2 with 5
                // pages passes "3" and "5". The fragment shown is chosen by activity.pageIndex,
                // not by value.
                activity.binding.pageCounter.setText(activity.getString(2131886259, String.valueOf(value + 1), String.valueOf(activity.pages.size())));
                activity.showFragment(activity.getSupportFragmentManager(), (Class) activity.pages.get(activity.pageIndex), activity.binding.containerLayout.getId());
        }
    }
}
