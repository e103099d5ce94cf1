package com.fentedex.baselib.utils;

import android.os.Build;

/**
 * ROM checks for the status bar helpers.
 */
public final class RomUtils {

    /**
     * From Android 6.0 every ROM honours the standard light status bar flag, so the
     * vendor-specific (MIUI, Flyme) paths are only needed below that.
     */
    public static boolean isStandardRom() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
