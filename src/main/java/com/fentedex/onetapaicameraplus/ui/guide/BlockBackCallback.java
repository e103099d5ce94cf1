/*
 * Enabled back-press handler that swallows every press, keeping the user on the screen it is
 * registered with.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import androidx.activity.OnBackPressedCallback;

// 屏蔽返回键
public final class BlockBackCallback extends OnBackPressedCallback {

    public BlockBackCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
