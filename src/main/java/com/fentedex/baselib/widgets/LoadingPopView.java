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
     * Set by the screen's showLoading, cleared by its hideLoading. A show asked for before the
     * screen's window is up waits for the window; if the screen hid the loading meanwhile, it stays
     * hidden.
     */
    public boolean wanted;

    @Override
    public boolean onBeforeShow() {
        return wanted;
    }
}
