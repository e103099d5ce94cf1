/*
 * Shows the failure-reason layout as a static popup: no view registers a click listener and
 * onClick is empty.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.view.View;

import com.fentedex.onetapaicameraplus.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 视频生成失败原因
 */

public class PopVideoFailReason extends BasePopupWindow implements View.OnClickListener {

    protected PopVideoFailReason() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_bad_reason);
    }

    @Override
    public final void onViewCreated(View anchorView) {
        findViewById(2131362125);
    }

    /**
     * Intentionally empty; no view is wired to this listener.
     */
    @Override
    public final void onClick(View v) {
    }
}
