/*
 * Relays the outcome of an HTTP call into the view model's resultLiveData. A failure reports the
 * error message under "imgtovideoconfig" and posts null. A success posts the whole response body
 * as a string, so observers can treat null as the failure signal.
 */
package ai.quaverio;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DetailResultCallback implements Callback {
    public final RedrawViewModel viewModel;

    public DetailResultCallback(RedrawViewModel redrawViewModel) {
        this.viewModel = redrawViewModel;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        UserManage.reportError("imgtovideoconfig", e.getMessage());
        this.viewModel.resultLiveData.postValue((String) null);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // string() reads the body in full on the OkHttp callback thread, and can be called only
        // once per response.
        String body = response.body().string();
        AppLog.debug("详情结果 = " + body);
        this.viewModel.resultLiveData.postValue(body);
    }
}
