/*
 * Handles the outcome of uploading one picked image for a PopIllegalReport. Both methods post
 * their UI work to the main executor of the report's context. onLoadStart logs a message and posts
 * a toast asking the user to retry later. onSuccess logs the URL, posts a UI action for the picked
 * Uri, then adds the URL to the report's uploadedUrls, so the URLs are stored in the order their
 * uploads finish.
 */
package com.fentedex.baselib.pop;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.TextLogHelpers;
import androidx.appcompat.app.PickedMediaAndUiActions;
import androidx.core.content.ContextCompat;

import app.picture.callback.LoadCallback;

import com.fentedex.baselib.mgr.AppLog;

import java.util.concurrent.Executor;

public final class PopIllegalReportUploadCallback implements LoadCallback {
    public final PopIllegalReport report;
    public final Uri uri;

    public PopIllegalReportUploadCallback(PopIllegalReport popIllegalReport, Uri uri) {
        this.report = popIllegalReport;
        this.uri = uri;
    }

    @Override
    public final void onLoadStart() {
        AppLog.log("dbg uploadImgV2_onFailure=");
        // Toasts have to be shown on the main thread, and the upload runs on a pool thread, so the
        // toast is posted through the main executor.
        ContextCompat.getMainExecutor(report.context).execute(new Runnable() {
            @Override
            public final void run() {
                Toast.makeText(report.context, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final void onSuccess(String url) {
        TextLogHelpers.logJoined("dbg uploadImgV2_url=", url);
        Executor mainExecutor = ContextCompat.getMainExecutor(report.context);
        mainExecutor.execute(new PickedMediaAndUiActions(this, 5, this.uri));
        // The add runs on the calling thread rather than the main thread, and it needs the list
        // created by setTargetInfo.
        report.uploadedUrls.add(url);
    }
}
