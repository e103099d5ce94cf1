package com.fentedex.baselib.mgr;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fentedex.baselib.utils.DeviceIdUtils2;
import com.fentedex.onetapaicameraplus.IApplication;

import java.util.ArrayList;

/**
 * Context工具类
 */
public final class AppContextHolder {

    public Application app;
    public static volatile AppContextHolder instance;

    /**
     * The application, set by IApplication when the holder is created.
     */
    public static Application context;

    /**
     * Class name of the main screen, set by IApplication.
     */
    public String mainActivityName;

    /**
     * True once init() has been started in this process.
     */
    public static boolean initStarted;

    /**
     * Activities that are created and not yet destroyed, the most recently resumed last.
     */
    public static final ArrayList<Activity> activities = new ArrayList<>();

    /**
     * Registered by IApplication: keeps activities in order, so the last one is the current
     * activity.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activities) {
                activities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
            }
        }
    };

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

    public static Application getContext() {
        return context;
    }

    /**
     * The most recently resumed (or, before any resume, created) activity that is not destroyed
     * yet, or null when none is.
     */
    public static Activity getCurrentActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    /**
     * Full initialisation, run once per process after the user has agreed to the protocol. The
     * device ids (OAID first) are read and the user code is built on a worker thread; when that
     * is done IApplication.isInitialized tells the splash screen to go on.
     */
    public static void init() {
        if (initStarted) {
            return;
        }
        initStarted = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String userCode = DeviceIdUtils2.initUserCode(context);
                    AppLog.debug("init userCode = " + userCode);
                    IApplication.isInitialized = true;
                } catch (Exception e) {
                    AppLog.error("init error -> " + e.getMessage());
                }
            }
        }).start();
    }


}
