package com.fentedex.baselib.mgr;

import android.content.Intent;

import app.picture.callback.PlayStateListener;
import app.picture.callback.PlaybackListener;
import app.picture.callback.ShareIntentListener;

/**
 * 回调管理，一些回调函数存放
 */
public final class CallbackHub {
    public PlaybackListener secondaryListener;
    public PlayStateListener primaryListener;
    public ShareIntentListener resultListener;

    public volatile static CallbackHub hub;

    /**
     * Double-checked locking. hub is volatile, so other threads see it only once it is fully
     * built.
     */
    public static CallbackHub getInstance() {
        if (hub == null) {
            synchronized (CallbackHub.class) {
                if (hub == null) {
                    hub = new CallbackHub();
                }
            }
        }
        return hub;
    }

    /**
     * A history page tells the personal center (secondaryListener) whether any record is chosen,
     * that is whether deleting is allowed.
     */
    public void notifyPrimary(boolean isPlaying) {
        if (null == secondaryListener) {
            return;
        }
        secondaryListener.onBufferingChanged(isPlaying);
    }

    /**
     * A history page tells the personal center whether it has records to edit.
     */
    public void notifySecondary(boolean isLoading) {
        if (null == secondaryListener) {
            return;
        }
        secondaryListener.onPlayingChanged(isLoading);
    }

    /**
     * A history page is done deleting: the personal center leaves edit mode.
     */
    public void notifyStop() {
        if (null == secondaryListener) return;
        secondaryListener.onEnded();
    }

    /**
     * Does nothing if no resultListener is set.
     */
    public void dispatchActivityResult(Intent data) {
        AppLog.info("执行 - 对的记录删除回调 interface = " + resultListener);
        if (null == resultListener) return;
        resultListener.onIntentResult(data);
    }

}
