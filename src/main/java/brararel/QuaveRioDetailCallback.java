/*
 * Receives the detail request's reply from OkHttp and moves its handling onto the main thread. A
 * failure is reported and posts one action; a success reads the body as text and hands it to a
 * SwitchTask posted through the view model's handler.
 */
package brararel;

import androidx.appcompat.widget.RedrawAndUiActions;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;

import tasks.SwitchTask;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class QuaveRioDetailCallback implements Callback {

    public final QuaveRioViewModel viewModel;

    public QuaveRioDetailCallback(QuaveRioViewModel quaveRioViewModel) {
        this.viewModel = quaveRioViewModel;
    }

    @Override 
    public final void onFailure(Call call, IOException e) {
        UserManage.reportError("imgtovideoconfig", e.getMessage());
        this.viewModel.mainHandler.post(new RedrawAndUiActions(13, this));
    }

    @Override 
    public final void onResponse(Call call, Response response) throws IOException {
        // Reading the body here keeps network I/O on the worker thread, so the posted task only
        // receives the finished string.
        String body = response.body().string();
        AppLog.log("\u8be6\u60c5\u7ed3\u679c = " + body);
        this.viewModel.mainHandler.post(new SwitchTask(this, 11, body));
    }
}
