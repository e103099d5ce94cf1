package com.fentedex.onetapaicameraplus.pop;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/**
 * Passes null to the base constructor and returns null from its l() override.
 */
public class PopAlreadyDynamicBoardRemind extends BasePopupWindow{
    protected PopAlreadyDynamicBoardRemind() {
        super(null);
    }

    @Override
    public View l() {
        return null;
    }
}
