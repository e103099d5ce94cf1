/*
 * Uploads one local image to the dance-task endpoint as a multipart form. It is meant to run on
 * the background thread started by DanceSubmitViewModel.submitDance. The request is enqueued
 * asynchronously, and SubmitCallback carries the result back to the view model's handler.
 */
package com.fentedex.libpicdance.viewmodel;

import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class SubmitFileTask implements Runnable {
    public final DanceSubmitViewModel viewModel;
    public final String filePath;
    public final int danceId;
    public final String sameId;

    public SubmitFileTask(DanceSubmitViewModel onlineImageVideoPresetsViewModel, String filePath, int i) {
        this.viewModel = onlineImageVideoPresetsViewModel;
        this.filePath = filePath;
        this.danceId = i;
        // sameId is always the empty string, so the sameId2 form part is sent with an empty value.
        this.sameId = "";
    }

    @Override
    public final void run() {
        DanceSubmitViewModel viewModel = this.viewModel;
        String str = this.filePath;
        int i = this.danceId;
        String str2 = this.sameId;
        try {
            // Encrypted attribution parameters are fetched per submission and sent in the param
            // part.
            String encryptedParams = AttributionManager.getEncryptedParams();
            // FORM sets the multipart/form-data content type the endpoint expects.
            MultipartBody.Builder addFormDataPart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            File file = new File(str);
            // The file is read only when OkHttp writes the request, so a bad path surfaces later
            // as an IOException in SubmitCallback.onFailure, not here.
            RequestBody create = RequestBody.create(MediaType.parse("image/*"), file);
            addFormDataPart.addFormDataPart("file", file.getName(), create)
                    .addFormDataPart("appCode", "YOUR_APP_CODE")
                    .addFormDataPart("param", encryptedParams)
                    .addFormDataPart("danceId", String.valueOf(i))
                    .addFormDataPart("sameId2", str2);
            // enqueue returns at once; this worker thread ends and the response arrives on an
            // OkHttp thread.
            DataService.getOkHttpClient().newCall(new Request.Builder().url("https://service.example/papp/submitdancetask").post(addFormDataPart.build()).build()).enqueue(new SubmitCallback(viewModel));
        } catch (Exception e) {
            // An exception while building the request is only printed; neither callback runs then,
            // so nothing is posted to the view model's handler.
            e.printStackTrace();
        }
    }
}
