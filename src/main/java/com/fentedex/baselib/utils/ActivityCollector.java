/*
 * Finishes every non-null activity held in the shared ActivityStack, then empties that stack so no
 * finished activity stays tracked.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;

public final class ActivityCollector {
    public static final ActivityStack stack = new ActivityStack();
    public static void finishAll() {
        for (Activity activity : stack) {
            if (activity != null) {
                activity.finish();
            }
        }
        stack.clearStack();
    }
}
