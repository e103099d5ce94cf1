package com.fentedex.baselib.mgr;

import android.content.Context;

/**
 * Process-wide holder of the application context for reading the phone's local media.
 */
public final class VideoManager {
    public static volatile VideoManager instance;
    public final Context context;

    public VideoManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static VideoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoManager.class) {
                if (instance == null) {
                    instance = new VideoManager(context);
                }
            }
        }
        return instance;
    }
}
