/*
 * Submits a dance task for CalleDorViewModel, using the same endpoint as SubmitFileTask. It adds
 * sameTemplateImg and sameType parts and attaches a file part only for local paths. The request is
 * enqueued asynchronously, and SubmitTemplateCallback delivers the outcome to the model's handler.
 */
package com.fentedex.libpicdance.viewmodel;

import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class SubmitTemplateTask implements Runnable {
    public final CalleDorViewModel viewModel;
    public final String filePath;
    public final int danceId;
    public final String sameId;
    public final String sameTemplateImg;
    public final int sameType;

    public SubmitTemplateTask(CalleDorViewModel aicdvm, String str, int i) {
        this.viewModel = aicdvm;
        this.filePath = str;
        this.danceId = i;
        // The constructor fixes sameId and sameTemplateImg to empty strings and sameType to 0, so
        // every request sends exactly those values.
        this.sameId = "";
        this.sameTemplateImg = "";
        this.sameType = 0;
    }

    @Override
    public final void run() {
        CalleDorViewModel viewModel = this.viewModel;
        String str = this.filePath;
        int i = this.danceId;
        String str2 = this.sameId;
        String str3 = this.sameTemplateImg;
        int i2 = this.sameType;
        try {
            String encryptedParams = AttributionManager.getEncryptedParams();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // FORM gives the multipart/form-data content type required for the file part.
            builder.setType(MultipartBody.FORM);
            // Remote images are referenced by URL, only local files are uploaded
            if (!str.startsWith("http")) {
                // For example, /sdcard/a.jpg adds a part named a.jpg, while any path starting with
                // http, including https, adds no file part; filePath itself goes in no other part.
                File file = new File(str);
                RequestBody create = RequestBody.create(MediaType.parse("image/*"), file);
                builder.addFormDataPart("file", file.getName(), create);
            }
            // These parts are added for both local and http paths, after the optional file part.
            builder.addFormDataPart("appCode", "YOUR_APP_CODE")
                    .addFormDataPart("param", encryptedParams)
                    .addFormDataPart("danceId", String.valueOf(i))
                    .addFormDataPart("sameId2", str2)
                    .addFormDataPart("sameTemplateImg", str3)
                    .addFormDataPart("sameType", String.valueOf(i2));
            // enqueue returns immediately; the response is handled on an OkHttp thread by
            // SubmitTemplateCallback.
            DataService.getOkHttpClient().newCall(new Request.Builder().url("https://service.example/papp/submitdancetask").post(builder.build()).build()).enqueue(new SubmitTemplateCallback(viewModel));
        } catch (Exception e) {
            // Failures while building the request are only printed, and neither callback is
            // invoked.
            e.printStackTrace();
        }
    }
}
