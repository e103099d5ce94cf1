/*
 * Downloads a URL synchronously with the shared OkHttp client and hands the response body to
 * MediaFileUtils.writeStreamToFile along with the caller's callback. Because execute blocks, the
 * task has to run off the main thread.
 */
package com.fentedex.baselib.utils;

import com.fentedex.baselib.net.DataService;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public final class DownloadTask implements Runnable {
    public final String url;
    public final String savePath;
    public final String fileName;
    public final MediaFileUtils.PathCallback callback;

    public DownloadTask(String url, String savePath, String fileName, MediaFileUtils.PathCallback callback) {
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void run() {
        String url = this.url;
        String savePath = this.savePath;
        String fileName = this.fileName;
        MediaFileUtils.PathCallback callback = this.callback;

        try {
            Request request = (new Request.Builder()).url(url).get().build();
            Response response = DataService.getOkHttpClient().newCall(request).execute();
            try {
                // A non-2xx status throws and skips writing; the catch below only prints the
                // error, so the callback is not called when the download fails.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                InputStream inputStream = response.body().byteStream();
                MediaFileUtils.writeStreamToFile(savePath, fileName, inputStream, callback);
            } finally {
                // The write has already returned by the time the response is closed, which
                // releases the connection.
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
