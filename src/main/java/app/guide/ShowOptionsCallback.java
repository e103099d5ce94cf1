/*
 * Print callback for GenderFragment's promptText. When the text finishes, it fades in the option
 * group over 500 ms and the button row over 2000 ms, then connects their listeners to the
 * fragment.
 */
package app.guide;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

public final class ShowOptionsCallback implements AiBoxPrinterEditText.OnPrintCallback {

    public final GenderFragment fragment;

    public ShowOptionsCallback(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrintFinished() {
        GenderFragment fragment = this.fragment;
        Animation groupAnimation = new AlphaAnimation(0, 1);
        groupAnimation.setDuration(500);
        fragment.binding.optionGroup.setVisibility(View.VISIBLE);
        fragment.binding.optionGroup.startAnimation(groupAnimation);
        // Registering here means GenderFragment.onChecked cannot fire before the options are
        // visible and the fragment's handler exists.
        fragment.binding.optionGroup.setOnCheckedListener(fragment);

        Animation buttonAnimation = new AlphaAnimation(0, 1);
        buttonAnimation.setDuration(2000);
        fragment.binding.linearLayout.setVisibility(View.VISIBLE);
        fragment.binding.linearLayout.startAnimation(buttonAnimation);
        // Skip and confirm only respond to clicks once this print has finished.
        fragment.binding.skipText.setOnClickListener(fragment);
        fragment.binding.confirmText.setOnClickListener(fragment);
    }

    @Override
    public void onPrinting() {
    }
}
