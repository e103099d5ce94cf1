/*
 * Application entry point that wires the shared holders at process start. In the process named
 * after the package plus ":ffmpeg_service_process", it returns early; this check only runs on API
 * 28 and later. Otherwise it registers itself with ApplicationHolder and CustomerServiceHelper and
 * creates the AppContextHolder singleton once. It also acts as CustomerServiceHelper's host, which
 * can open the login screen with the caller's extras.
 */
package com.fentedex.onetapaicameraplus;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.ApplicationHolder;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.onetapaicameraplus.ui.LoginFirstActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;

import com.fentedex.baselib.mgr.AppContextHolder;

public class IApplication extends Application implements CustomerServiceHelper.AppHost {
    public static boolean isInitialized;

    public final void startLoginActivity(Context context, Intent intent) {
        Intent intent2 = new Intent(context, LoginFirstActivity.class);
        // putExtras copies the extras of the incoming intent into the login intent.
        intent2.putExtras(intent);
        context.startActivity(intent2);
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        String packageName = getPackageName();
        // Application.getProcessName exists only from API 28, so on older versions every process,
        // the service one included, runs the full setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            AppLog.debug("xyz packageName=" + packageName);
            AppLog.debug("xyz processName=" + processName);
            // The ffmpeg service process skips the app initialisation
            if (processName.contains(packageName + ":ffmpeg_service_process")) {
                return;
            }
        }
        ApplicationHolder.getInstance().application = this;
        CustomerServiceHelper customerServiceHelper = CustomerServiceHelper.getInstance();
        customerServiceHelper.appHost = this;
        customerServiceHelper.context = getApplicationContext();
        String name = MainActivity.class.getName();
        // The class lock and null check mean the holder, lifecycle callbacks and native library
        // load happen once; a later call finds the instance and skips them.
        synchronized (AppContextHolder.class) {
            if (AppContextHolder.instance == null) {
                AppContextHolder appContextHolder = new AppContextHolder();
                AppContextHolder.instance = appContextHolder;
                AppContextHolder.context = this;
                appContextHolder.app = this;
                appContextHolder.mainActivityName = name;
                registerActivityLifecycleCallbacks(appContextHolder.lifecycleCallbacks);
                try {
                    System.loadLibrary("msaoaidsec");
                } catch (Exception | UnsatisfiedLinkError e) {
                    e.printStackTrace();
                }
                // AppContextHolder.init runs here only when the stored protocol_agree flag is
                // true; the flag defaults to false when absent.
                if (PrefsUtils.getPrefs().getBoolean("protocol_agree", false)) {
                    AppContextHolder.init();
                }
            }
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        AppLog.info("App onTrimMemory");
    }
}
