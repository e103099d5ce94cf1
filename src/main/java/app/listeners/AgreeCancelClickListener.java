/*
 * Click handler that opens a PopAgreeCancel popup on whichever activity AppContextHolder reports
 * as current at click time.
 */
package app.listeners;

import android.view.View;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.pop.PopAgreeCancel;

// 点击 取消订阅协议
public final class AgreeCancelClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        new PopAgreeCancel(AppContextHolder.getCurrentActivity()).showPopupWindow();
    }
}
