package com.fentedex.baselib.mgr;

import android.app.Application;

/**
 * Context工具类
 */
public final class AppContextHolder {

    public Application app;
    public static volatile AppContextHolder instance;

    /**
     * Lazy double-checked singleton. app stays null until a caller sets it.
     */
    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }



}
