package com.fentedex.baselib.mgr;

import android.app.Application;

/**
 * Holds the application object. IApplication fills it on every start of a non-service process.
 */
public final class ApplicationHolder {

    public static volatile ApplicationHolder instance;

    public Application application;

    public static ApplicationHolder getInstance() {
        if (instance == null) {
            synchronized (ApplicationHolder.class) {
                if (instance == null) {
                    instance = new ApplicationHolder();
                }
            }
        }
        return instance;
    }
}
