/*
 * Checks whether an image URL still answers before a history item is shown. run bundles the
 * adapter, both URLs and the item's views into a DrawHistoryCallback, then sends an asynchronous
 * HEAD request for url and hands the outcome to that callback through a VideoDownloadCallback
 * wrapper. The call returns at once, and the result arrives later on an OkHttp thread, so any view
 * change made from it has to be moved to the main thread.
 */
package app.imagecheck;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.mgr.VideoDownloadCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class CheckUrlTask implements Runnable {
    public final app.imagecheck.DrawHistoryAdapter owner;
    public final com.fentedex.baselib.mgr.TaskManager client;
    public final String url;
    public final String fallbackUrl;
    public final FrameLayout frame;
    public final ConstraintLayout layout;
    public final com.fentedex.baselib.widgets.AiMpClipCornerImageView imageView;
    public final LinearLayoutCompat container;
    public final TextView textView;

    @Override
    public final void run() {
        app.imagecheck.DrawHistoryAdapter owner = this.owner;
        com.fentedex.baselib.mgr.TaskManager client = this.client;
        String url = this.url;
        String fallbackUrl = this.fallbackUrl;
        FrameLayout frame = this.frame;
        ConstraintLayout layout = this.layout;
        com.fentedex.baselib.widgets.AiMpClipCornerImageView imageView = this.imageView;
        LinearLayoutCompat container = this.container;
        TextView textView = this.textView;
        // getClass() on owner and on client throws a NullPointerException right away if either
        // reference is null, before any request is built.
        owner.getClass();
        app.imagecheck.DrawHistoryCallback callback = new app.imagecheck.DrawHistoryCallback(owner, url, fallbackUrl, frame, layout, imageView, container, textView);
        client.getClass();
        // HEAD request to check whether the image URL is still reachable
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // A fresh client is built on every run, each with 5-second connect and read limits, so a
        // dead host fails in about 5 seconds instead of stalling the check; a malformed url makes
        // Request.Builder throw before anything is enqueued.
        builder.connectTimeout(5L, unit).readTimeout(5L, unit).build()
                .newCall(new Request.Builder().url(url).head().build()).enqueue(new VideoDownloadCallback(callback));
    }

    public CheckUrlTask(app.imagecheck.DrawHistoryAdapter owner, com.fentedex.baselib.mgr.TaskManager client, String url, String fallbackUrl, FrameLayout frame, ConstraintLayout layout, com.fentedex.baselib.widgets.AiMpClipCornerImageView imageView, LinearLayoutCompat container, TextView textView) {
        this.owner = owner;
        this.client = client;
        this.url = url;
        this.fallbackUrl = fallbackUrl;
        this.frame = frame;
        this.layout = layout;
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
    }
}
