/*
 * Empty popup shell whose constructor installs the result of onCreateContentView, which is null
 * here, so no layout is ever inflated.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class PopAlreadyDynamicBoardRemind extends BasePopupWindow{
    protected PopAlreadyDynamicBoardRemind() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return null;
    }
}
