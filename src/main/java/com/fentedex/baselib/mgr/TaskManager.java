/*
 * Process-wide singleton built on the first getInstance call. It holds a cached thread pool, two
 * task lists, a task counter and the application context taken from whichever Activity is current
 * at that moment.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.fentedex.baselib.mgr.AppContextHolder;

public final class TaskManager {
    /**
     * volatile makes a fully built instance visible to the unlocked first read in getInstance.
     */
    public static volatile TaskManager instance;
    public final ArrayList pendingTasks;
    public final ArrayList finishedTasks;
    public final Context context;
    public ExecutorService executor;
    public Handler handler;
    public int taskCount;

    public interface Listener {
    }

    public static void formatCurrentTime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HH-mm-ss");
        String formattedTime = sdf.format(new Date(currentTime));
    }

    /**
     * Counts one more task started through this manager.
     */
    public final void startTask() {
        taskCount++;
    }

    public TaskManager() {
        executor = Executors.newCachedThreadPool();//空闲线程最多存活60s
        // context is the application context of the Activity current when the singleton is first
        // built, so the field does not hold the Activity itself.
        Activity activity = AppContextHolder.getCurrentActivity();
        WeakReference<Activity> ref = new WeakReference<>(activity);
        // If no Activity is current when the singleton is first built, context stays null for the
        // whole life of the singleton.
        context = ref.get() != null ? ref.get().getApplicationContext() : null;
        pendingTasks = new ArrayList();
        finishedTasks = new ArrayList();
    }

    public final static TaskManager getInstance() {
        TaskManager manager;

        // Double-checked locking: the check inside the lock stops two threads that both saw null
        // from each building a TaskManager.
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
                manager = instance;
            }
        } else {
            manager = instance;
        }

        return manager;
    }
}
