/*
 * Lazily builds one cached instance that holds device identifiers for SIM slots 0 and 1, read
 * through TelephonyManager. For each value, a per-slot method name is tried by reflection first,
 * then the standard per-slot name, and whatever succeeded last is kept. SIM state is probed the
 * same way, checking only that the value parses as an integer. Reflection failures surface as
 * ReflectiveCallException, which getInstance catches, so a missing method never escapes
 * getInstance.
 */
package com.fentedex.baselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class DeviceIdUtils {

    /**
     * Set on the first getInstance call; every later call returns it, whatever context it passes.
     */
    public static DeviceIdUtils instance;
    public String deviceId;
    public String deviceIdSlot2;

    public static final class ReflectiveCallException extends Exception {
        private static final long serialVersionUID = -996812356902545308L;

        /**
         * The message is the name of the method whose reflective call failed.
         */
        public ReflectiveCallException(String methodName) {
            super(methodName);
        }
    }

    // Calls a per-SIM-slot TelephonyManager method by reflection and returns its result as text
    public static String callTelephonyString(Context context, int simSlot, String methodName) throws ReflectiveCallException {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Resolving the runtime class, rather than TelephonyManager itself, lets getMethod
            // find methods that exist only on a device-specific subclass.
            Class<?> telephonyClass = Class.forName(telephonyManager.getClass().getName());
            Method slotMethod = telephonyClass.getMethod(methodName, int.class);
            Object o = slotMethod.invoke(telephonyManager, simSlot);
            // A null result stays null instead of becoming the text "null".
            return o != null ? o.toString() : null;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ReflectiveCallException(methodName);
        }
    }

    @SuppressLint("MissingPermission")
    public static DeviceIdUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdUtils();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The standard identifier is a first value; it is overwritten whenever a reflective
            // call for slot 0 succeeds.
            instance.deviceId = tm.getDeviceId();
            instance.deviceIdSlot2 = null;

            try {
                // If slot 0 succeeds here but slot 1 throws, the fallback runs for both slots. If
                // the fallback then fails on slot 0, deviceId keeps this first value and
                // deviceIdSlot2 stays null.
                instance.deviceId = callTelephonyString(context, 0, "getDeviceIdGemini");
                instance.deviceIdSlot2 = callTelephonyString(context, 1, "getDeviceIdGemini");
            } catch (ReflectiveCallException e) {
                e.printStackTrace();

                try {
                    instance.deviceId = callTelephonyString(context, 0, "getDeviceId");
                    instance.deviceIdSlot2 = callTelephonyString(context, 1, "getDeviceId");
                } catch (ReflectiveCallException e2) {
                    e2.printStackTrace();
                }
            }

            tm.getSimState();

            try {
                checkSimState(context, 0, "getSimStateGemini");
                checkSimState(context, 1, "getSimStateGemini");
            } catch (ReflectiveCallException e) {
                e.printStackTrace();

                try {
                    checkSimState(context, 0, "getSimState");
                    checkSimState(context, 1, "getSimState");
                } catch (ReflectiveCallException e2) {
                    e2.printStackTrace();
                }
            }
        }

        return instance;
    }

    public static void checkSimState(Context context, int simSlot, String methodName) throws ReflectiveCallException {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class<?> telephonyClass = Class.forName(telephonyManager.getClass().getName());
            Method slotMethod = telephonyClass.getMethod(methodName, int.class);
            Object o = slotMethod.invoke(telephonyManager, simSlot);
            if (o != null) {
                // Non-numeric text throws NumberFormatException, which is caught below and
                // rethrown, so a bad state value triggers the fallback just as a missing method
                // does.
                Integer.parseInt(o.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ReflectiveCallException(methodName);
        }
    }

}
