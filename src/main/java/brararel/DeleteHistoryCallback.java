/*
 * Handles the reply to a delete-history request made with OkHttp, whose callbacks run off the main
 * thread, so each UI follow-up is posted through the view model's main-thread handler. A failed
 * call and an unparsable reply each post their own action. A parsed reply branches on its integer
 * code field.
 */
package brararel;

import androidx.activity.FileDownloadAndUiActions;
import androidx.activity.CameraCaptureAndMiscActions;
import androidx.activity.VideoScanAndMiscActions;

import com.fentedex.baselib.mgr.UserManage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public final class DeleteHistoryCallback implements Callback {
    public final QuaveRioViewModel viewModel;

    public DeleteHistoryCallback(QuaveRioViewModel quaveRioViewModel) {
        this.viewModel = quaveRioViewModel;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        UserManage.reportError("deleteImgVideoHistory", e.getMessage());
        this.viewModel.mainHandler.post(new VideoScanAndMiscActions(20, this));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body on this worker thread. A body that is not a JSON object,
        // or that lacks code or msg, throws inside the try and ends up in the catch.
        String body = response.body().string();
        try {
            JSONObject json = new JSONObject(body);
            int code = json.getInt("code");
            String msg = json.getString("msg");
            if (code == 0) {
                UserManage.reportError("deleteImgVideoHistory", msg);
            } else {
                this.viewModel.mainHandler.post(new FileDownloadAndUiActions(18, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.viewModel.mainHandler.post(new CameraCaptureAndMiscActions(18, this));
        }
    }
}
