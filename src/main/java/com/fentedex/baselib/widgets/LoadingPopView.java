package com.fentedex.baselib.widgets;

import android.content.Context;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Loading popup of the base screens. It stays up until the screen dismisses it: neither an
 * outside tap nor the back key closes it.
 */
public class LoadingPopView extends BasePopupWindow {

    public LoadingPopView(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.layout_loading_pop_view));
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    /**
     * A show asked for before the screen's window is up waits for it (BasePopup shows it once the
     * window is attached); an answer that comes in meanwhile drops it, so it never comes up late.
     */
    private boolean pendingDropped;

    public void dropPendingShow() {
        pendingDropped = true;
    }

    @Override
    public void showPopupWindow() {
        pendingDropped = false;
        super.showPopupWindow();
    }

    @Override
    public boolean onBeforeShow() {
        return !pendingDropped && super.onBeforeShow();
    }
}
