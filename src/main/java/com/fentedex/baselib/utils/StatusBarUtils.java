/*
 * Gives the status bar height and makes the status bar transparent with content drawn beneath it.
 * setLightStatusBar first sets system UI flags, then detects the ROM as standard, MIUI or Flyme
 * and applies a vendor-specific icon tweak through reflection, and finally paints the bar
 * transparent. Reflection and file errors on the vendor paths are swallowed, so those paths fall
 * back silently.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public final class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // getIdentifier returns 0 when the dimen does not exist, so the height then stays 0;
            // errors are also reported as 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static void setLightStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status is cleared because it overrides setStatusBarColor; the layout flags
        // let content draw under the status and navigation bars, and LIGHT_STATUS_BAR asks for
        // dark icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        // 1: MIUI, 2: Flyme, 3: other
        int type;
        if (RomUtils.isStandardRom()) {
            type = 3;
        } else {
            boolean isMiui;
            // MIUI is recognised when build.prop's ro.miui.ui.version.code parses to 4 or more; an
            // unreadable file, missing key or non-numeric value counts as not MIUI.
            try (FileInputStream input = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                Properties properties = new Properties();
                properties.load(input);
                String versionCode = properties.getProperty("ro.miui.ui.version.code", null);
                isMiui = versionCode != null && Integer.parseInt(versionCode) >= 4;
            } catch (Exception e) {
                isMiui = false;
            }
            if (isMiui) {
                type = 1;
            } else {
                boolean isFlyme = false;
                String display = Build.DISPLAY;
                if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
                    String[] displayArray = display.split(" ");
                    for (String subDisplay : displayArray) {
                        // A token like "6.7.3" matches: a major version 4 to 9, a dot, then at
                        // least one digits-and-dot group. "6.7" fails because no dot follows the
                        // 7.
                        if (subDisplay.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                            isFlyme = true;
                            break;
                        }
                    }
                }
                if (isFlyme) {
                    type = 2;
                } else {
                    type = 3;
                }
            }
        }
        switch (type) {
            case 1:
                Window window2 = activity.getWindow();
                if (window2 != null) {
                    Class clazz = window2.getClass();
                    try {
                        int darkModeFlag;
                        Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        darkModeFlag = field.getInt(layoutParams);
                        // Looks up setExtraFlags(int, int) on the window's runtime class and calls
                        // it with 0 and the MIUI dark mode flag; any missing class, field or
                        // method is ignored.
                        Method extraFlagField = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                        extraFlagField.invoke(window2, 0, darkModeFlag);
                        if (RomUtils.isStandardRom()) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 2:
                try {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    // Clears only the dark-icon bit: with flags 0b1010 and bit 0b0010, value
                    // becomes 0b1000.
                    value &= ~bit;
                    meizuFlags.setInt(lp, value);
                    activity.getWindow().setAttributes(lp);
                } catch (Exception ignored) {
                }
                break;
            case 3:
                // setSystemUiVisibility replaces the whole value, so this keeps only the two
                // layout flags and drops LIGHT_STATUS_BAR and LAYOUT_HIDE_NAVIGATION set at the
                // top.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                break;
        }
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so the
        // flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }



}
