/*
 * Holds a process-wide singleton with a per-path cache of first frames, a main-thread Handler and
 * three executor pools that are rebuilt on demand, plus static helpers that check a video URL and
 * scale sizes by aspect ratio. FrameScaleTask reads and fills the frame cache. CropCallback posts
 * to mainHandler and shuts down cachedPool. Each pool getter builds a new pool when its field is
 * null, shut down or terminated, so a pool shut down elsewhere comes back on the next get.
 */
package com.fentedex.baselib.mgr;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.fentedex.baselib.utils.AppInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.fentedex.baselib.mgr.AppContextHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import toast.ToastUtils;

/**
 * 视频缓存或错误处理
 */
public final class VideoCacheManager {
    public static volatile VideoCacheManager instance;
    /**
     * Read these through their getters, since the fields themselves may be null or shut down.
     */
    public ExecutorService cachedPool, singlePool, scheduledPool;
    // 内存中缓存每个视频对应的第一帧
    public final HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * posts them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sends a HEAD request through a new client with 5-second connect and read timeouts and
     * reports the result asynchronously. A 200 calls onPlayReady on OkHttp's callback thread. A
     * 404 shows a toast and calls onExpired on the UI thread. Any other code, or a network
     * failure, shows a toast, calls onPlayFailed and logs a videoPlay event. With a null listener
     * the toasts still appear, but nothing is logged.
     */
    public static void checkVideoUrl(final String url, final PlayStateListener listener) {
        new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS)
                .build().newCall(new Request.Builder().url(url).head().build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The failure result is moved to the current activity's UI thread for the
                        // toast.
                        AppContextHolder.getCurrentActivity().runOnUiThread((Runnable) () -> {
                            ToastUtils.showToast("无法连接到视频地址", 0);
                            if (null != listener) {
                                listener.onPlayFailed();
                                AppContextHolder.getCurrentActivity();
                                UserManage.logEventWithParam("videoPlay", "&msg=playFail" + "&url=" + AppInfo.urlEncode(url) +
                                        "&error=" + AppInfo.urlEncode(e.getMessage()));
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        response.close();
                        if (response.code() == 200) {
                            if (null != listener) {
                                listener.onPlayReady();
                            }
                        } else if (response.code() == 404) {
                            AppContextHolder.getCurrentActivity().runOnUiThread((Runnable) () -> {
                                ToastUtils.showToast("视频内容失效,请重新生成", 0);
                                if (null != listener) {
                                    listener.onExpired();
                                }
                            });
                        } else {
                            AppContextHolder.getCurrentActivity().runOnUiThread((Runnable) () -> {
                                ToastUtils.showToast("视频加载失败", 0);
                                if (null != listener) {
                                    listener.onPlayFailed();
                                    AppContextHolder.getCurrentActivity();
                                    UserManage.logEventWithParam("videoPlay", "&msg=playFail" + "&url=" + AppInfo.urlEncode(url) +
                                            "&code=" + response.code());
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Double-checked locking: the volatile field makes the built instance visible to other
     * threads, and the lock makes sure only one instance is created.
     */
    public static VideoCacheManager getInstance() {
        if (null == instance) {
            synchronized (VideoCacheManager.class) {
                if (null == instance) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * The height that keeps a width x height video's ratio when it is shown targetWidth wide, e.g.
     * 1080 for a 1920 x 1080 video shown 1920 wide.
     */
    public final float scaleForRatio(int targetWidth, int width, int height) {
        // The division is done in float, so a width of 0 gives Infinity or NaN instead of
        // throwing.
        return (float) targetWidth * height / width;
    }

    public final ExecutorService getCachedPool() {
        if (null == cachedPool || cachedPool.isShutdown() || cachedPool.isTerminated()) {
            if (null != cachedPool) {
                AppLog.debug(new StringBuilder("线程池检验，线程池是否 Shutdown = ").append(cachedPool.isShutdown()).toString());
                AppLog.debug("线程池检验，线程池是否 Terminated = " + cachedPool.isTerminated());
            }
            cachedPool = Executors.newCachedThreadPool();
        }
        return cachedPool;
    }

    public final ExecutorService getScheduledPool() {
        if (null == scheduledPool || scheduledPool.isShutdown() || scheduledPool.isTerminated()) {
            if (null != scheduledPool) {
                AppLog.debug(new StringBuilder("线程池检验，线程池是否 Shutdown = ").append(scheduledPool.isShutdown()).toString());
                AppLog.debug("线程池检验，线程池是否 Terminated = " + scheduledPool.isTerminated());
            }
            // Core size is 5. The pool is returned as an ExecutorService, so callers must cast it
            // to schedule tasks.
            scheduledPool = Executors.newScheduledThreadPool(5);
        }
        return scheduledPool;
    }

    public final ExecutorService getSinglePool() {
        if (null == singlePool || singlePool.isShutdown() || singlePool.isTerminated()) {
            if (null != singlePool) {
                AppLog.debug(new StringBuilder("线程池检验，线程池是否 Shutdown = ").append(singlePool.isShutdown()).toString());
                AppLog.debug("线程池检验，线程池是否 Terminated = " + singlePool.isTerminated());
            }
            // One worker thread, so tasks submitted here run one at a time in submission order.
            singlePool = Executors.newSingleThreadExecutor();
        }
        return singlePool;
    }

    // 按宽高比例换算尺寸：比例小于 1 时除以比例，否则乘以比例
    public static float scaleByRatio(int size, int width, int height) {
        float ratio = (float) width / height;
        float value = size;
        // Both branches give size times the long side over the short side, e.g. size 100 with
        // 1080x1920 gives 100/0.5625, about 177.8, and 1920x1080 gives the same; a square gives
        // 100.
        return ratio < 1.0F ? value / ratio : value * ratio;
    }

    /**
     * Outcome callbacks for checkVideoUrl. onPlayReady arrives on a background thread, and the
     * other two arrive on the UI thread.
     */
    public interface PlayStateListener {
        // 视频可以解析播放
        void onPlayReady();

        // 视频文件失效
        void onExpired();

        // 无法连接被抓取对象链接或视频其他异常
        void onPlayFailed();
    }
}
