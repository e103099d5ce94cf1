package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Meishe SDK's capture video effect (com.meicam.sdk, not served). It renders
 * nothing; it keeps the parameters set on it.
 */
public class NvsCaptureVideoFx {
    public final String name;
    private final Map<String, Object> values = new HashMap<>();

    NvsCaptureVideoFx(String name) {
        this.name = name;
    }

    public void setBooleanVal(String key, boolean value) {
        values.put(key, value);
    }

    public void setFloatVal(String key, double value) {
        values.put(key, value);
    }

    public void setIntVal(String key, int value) {
        values.put(key, value);
    }

    public void setStringVal(String key, String value) {
        values.put(key, value);
    }
}
