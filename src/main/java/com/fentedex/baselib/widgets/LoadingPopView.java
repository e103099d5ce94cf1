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
}
