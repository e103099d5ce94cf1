/*
 * Observes the history request for the image detail screen. It always hides the loading indicator
 * first, then stores the result in drawHistory on code 1 or shows a toast otherwise.
 */
package app.welnotia.detail;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libimg2img.entities.AiMpBrinoBexHistoryEntity;
import com.fentedex.libimg2img.ui.AiMpDrawImgDetailActivity;

public final class HistoryCallback implements Observer {
    public final AiMpDrawImgDetailActivity activity;

    public HistoryCallback(AiMpDrawImgDetailActivity detailActivity) {
        this.activity =  detailActivity;
    }

    @Override
    public final void onChanged(Object object) {
        HttpResult httpResult = (HttpResult)object;
        this.activity.hideLoading();
        AiMpDrawImgDetailActivity detailActivity = this.activity;
        // A null result means no response, so a fixed failure message is shown; any other non-1
        // code shows the server's msg instead.
        if (httpResult == null) {
            Toast.makeText(detailActivity, "历史记录获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
        } else if (httpResult.code == 1) {
            // PageChangeListener reads drawHistory.list, so pages can only be resolved after this
            // assignment. A result of another type throws ClassCastException here.
            detailActivity.drawHistory = (AiMpBrinoBexHistoryEntity) httpResult.result;
        } else {
            Toast.makeText(detailActivity, httpResult.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
