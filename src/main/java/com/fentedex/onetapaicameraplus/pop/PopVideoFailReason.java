package com.fentedex.onetapaicameraplus.pop;

import android.view.View;

import com.fentedex.onetapaicameraplus.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 视频生成失败原因
 */

public class PopVideoFailReason extends BasePopupWindow implements View.OnClickListener {

    protected PopVideoFailReason() {
        super(null);
    }

    @Override
    public final View l() {
        return e(R.layout.pop_bad_reason);
    }

    @Override
    public final void t(View anchorView) {
        // Only calls g with a view id. No views are kept, and onClick does nothing.
        g(2131362125);
    }

    @Override
    public final void onClick(View v) {
    }
}
