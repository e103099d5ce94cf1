/*
 * Back-press callback created enabled, since true goes to super. While it is registered it takes
 * every back press and does nothing with it.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
        // Back presses are swallowed while loading.
    }
}
