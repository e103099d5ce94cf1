package com.hihonor.ads.identifier;

import android.os.IBinder;

/**
 * Stand-in for the Honor ads-identifier SDK's service connection helper (not served). Only the
 * member the app calls: a() hands the connected identifier service to the helper. No Honor
 * service runs here, so nothing ever connects.
 */
public final class b_2 {

    public IBinder service;

    public static void a(b_2 helper, IBinder service) {
        helper.service = service;
    }
}
