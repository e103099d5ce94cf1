/*
 * Forwards the confirm action of the shared permission-use popup to its activity, which then
 * compresses the picture; it holds no state besides that activity.
 */
package com.fentedex.libaipicsing;

import com.fentedex.baselib.pop.PopFuncUsePerm;

public final class CalnoVikMakePermListener implements PopFuncUsePerm.OnPermConfirmListener {
    public final CalnoVikMakeActivity activity;

    public CalnoVikMakePermListener(CalnoVikMakeActivity calnoVikMakeActivity) {
        this.activity = calnoVikMakeActivity;
    }

    @Override
    public final void onConfirm() {
        this.activity.compressPicture();
    }
}
