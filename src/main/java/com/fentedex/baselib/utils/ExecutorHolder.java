/*
 * Singleton-style holder with a volatile static instance field and a constructor that takes a
 * Context.
 */
package com.fentedex.baselib.utils;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static volatile ExecutorHolder instance;

    public ExecutorHolder(Context context) {
        Executors.newCachedThreadPool();
        Context context2 = new WeakReference<>(context).get();
        new ArrayList<>();
    }
}
