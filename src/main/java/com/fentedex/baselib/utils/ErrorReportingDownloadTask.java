/*
 * Performs the same blocking OkHttp download as DownloadTask, but passes the body to
 * MediaFileUtils.writeStreamWithResult. Any exception, including a non-2xx status, is reported to
 * the callback as ("", false). It has to run on a background thread because execute blocks.
 */
package com.fentedex.baselib.utils;

import com.fentedex.baselib.net.DataService;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Download task that reports a failed download to its callback.
 */
public final class ErrorReportingDownloadTask implements Runnable {
    public final String url;
    public final String savePath;
    public final String fileName;
    public final MediaFileUtils.ResultCallback callback;

    public ErrorReportingDownloadTask(String url, String savePath, String fileName, MediaFileUtils.ResultCallback callback) {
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
        MediaFileUtils.ResultCallback callback = this.callback;
        try {
            Request request = (new Request.Builder()).url(url).get().build();
            Response response = DataService.getOkHttpClient().newCall(request).execute();
            try {
                // Throwing here routes HTTP errors such as 404 to the catch, which reports failure
                // with an empty path.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                InputStream inputStream = response.body().byteStream();
                MediaFileUtils.writeStreamWithResult(savePath, fileName, inputStream, callback);
            } finally {
                // Runs before the catch, so the response is already closed when failure is
                // reported.
                response.close();
            }
        } catch (Exception e) {
            callback.onResult("", Boolean.FALSE);
            e.printStackTrace();
        }
    }
}
