/*
 * OkHttp callback for a request that checks a media URL. A 200 starts downloading callback.url to
 * callback.path through MediaFileUtils. A 404 shows the invalid-image state through
 * InvalidImageTask. Any other status, and any network failure, shows a toast. The listener field
 * has type TaskManager.Listener, but the constructor accepts only a DrawHistoryCallback, so the
 * casts back to that type hold.
 */
package com.fentedex.baselib.mgr;

import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.imagecheck.DrawHistoryCallback;
import app.imagecheck.InvalidImageTask;
import app.imagecheck.UrlResolvedCallback;

import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.AiMpClipCornerImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.fentedex.baselib.mgr.AppContextHolder;
import toast.ToastUtils;

public final class VideoDownloadCallback implements Callback {

    public final TaskManager.Listener listener;

    public VideoDownloadCallback(DrawHistoryCallback listener) {
        this.listener = listener;
    }
    
    @Override
    public final void onFailure(Call call, IOException e) {
        // OkHttp delivers this callback on a background thread, so the toast is moved to the
        // current Activity's UI thread. getCurrentActivity must not return null here.
        AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ToastUtils.showToast("无法连接到网络", 0);
                TaskManager.Listener callback = listener;
                if (callback != null) {
                    callback.getClass();
                }
            }
        });
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Closing the response first is fine, because only its status code is read afterwards and
        // never its body.
        response.close();
        if (response.code() == 200) {
            DrawHistoryCallback callback = (DrawHistoryCallback) listener;
            if (callback != null) {
                // The download starts from this callback's thread, and UrlResolvedCallback wraps
                // the listener to receive its result.
                UrlResolvedCallback back = new UrlResolvedCallback(callback);
                MediaFileUtils.downloadFileFromUrl(callback.url, callback.path, back);
            }
        } else if (response.code() == 404) {
            AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    TaskManager.Listener callback = listener;
                    if (callback != null) {
                        DrawHistoryCallback c = (DrawHistoryCallback) callback;
                        Handler handler = c.adapter.mainHandler;
                        AiMpClipCornerImageView iv = c.imageView;
                        LinearLayoutCompat llc = c.ivIllegalWrap;
                        TextView tv = c.tvIllegalDesc;
                        FrameLayout fl = c.frameLayout;
                        // Although this already runs on the UI thread, the task goes through the
                        // adapter's main handler, so InvalidImageTask runs in a later pass of that
                        // handler's queue.
                        handler.post(new InvalidImageTask(c, iv, llc, tv, fl));
                    }
                }
            });
        } else {
            // Every status other than 200 and 404, such as 500 or 403, ends in this failure toast.
            AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ToastUtils.showToast("视频加载失败", 0);
                    TaskManager.Listener callback = listener;
                    if (callback != null) {
                        callback.getClass();
                    }
                }
            });
        }
    }
}
