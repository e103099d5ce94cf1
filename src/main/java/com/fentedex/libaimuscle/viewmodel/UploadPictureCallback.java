/*
 * Turns the reply to a picture upload into a value for the given view model's uploadResult. A
 * network failure posts only a message and leaves uploadResult unset.
 */
package com.fentedex.libaimuscle.viewmodel;

import com.fentedex.baselib.mgr.UserManage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public final class UploadPictureCallback implements Callback {
    public final LorveBexViewModel viewModel;

    public UploadPictureCallback(LorveBexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        UserManage.reportError("muscle_uploadPicture", e.getMessage());
        viewModel.mainHandler.post(() -> viewModel.messageLiveData.setValue("网络不给力啊"));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();

        // Declared outside the try so the fallback after it can still post whatever was parsed.
        JSONObject object = null;
        try {
            object = new JSONObject(string);
            int code = object.getInt("code");
            String msg = object.getString("msg");
            if (code == 0) {
                JSONObject resultObject = object;
                viewModel.mainHandler.post(() -> viewModel.uploadResult.setValue(resultObject));
                UserManage.reportError("muscle_uploadPicture", msg);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached for a nonzero code or any exception. object is null only when the body was not
        // valid JSON. It is the parsed object when code was nonzero or when code or msg was
        // missing, so observers must handle both null and a non-zero code.
        JSONObject finalObject = object;
        viewModel.mainHandler.post(() -> viewModel.uploadResult.setValue(finalObject));
    }
}
