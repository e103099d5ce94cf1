/*
 * Receives the reply to the start request built by QuaveRioTask and moves it to the main thread
 * through the view model's mainHandler. A failure is logged and posts a RedrawAndUiActions task. A
 * success logs the body and posts a DelayedCommentPopTask that carries it. Both tasks receive this
 * callback as an argument.
 */
package ai.quaverio;

import androidx.activity.TextLogHelpers;
import androidx.appcompat.widget.RedrawAndUiActions;

import com.fentedex.baselib.mgr.AppLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tasks.DelayedCommentPopTask;

public final class QuaveRioCallback implements Callback {
    public final RedrawViewModel viewModel;

    public QuaveRioCallback(RedrawViewModel redrawViewModel) {
        this.viewModel = redrawViewModel;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        AppLog.info("dev quaveRio_onFailure");
        e.printStackTrace();
        this.viewModel.mainHandler.post(new RedrawAndUiActions(16, this));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read here on the network thread, before posting, because its stream can be
        // consumed only once.
        String body = response.body().string();
        TextLogHelpers.logJoined("dev quaveRio_onResponse=", body);
        this.viewModel.mainHandler.post(new DelayedCommentPopTask(this, 6, body));
    }
}
