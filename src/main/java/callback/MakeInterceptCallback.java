package callback;

import com.fentedex.baselib.pop.PopFuncUsePerm;
import com.fentedex.libpicdance.ui.CalleDorMakeActivity;

/**
 * Given to the function-use permission popup before a dance is made: confirming it carries on
 * with the make.
 */
public final class MakeInterceptCallback implements PopFuncUsePerm.OnPermConfirmListener {
    public final CalleDorMakeActivity activity;

    public MakeInterceptCallback(CalleDorMakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.compressAndUpload();
    }
}
