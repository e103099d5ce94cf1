package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Meishe SDK's capture video effect (com.meicam.sdk, not served). It renders
 * nothing itself; it keeps the parameters set on it, which the stand-in's camera frames read.
 */
public class NvsCaptureVideoFx {
    public final String name;
    private final Map<String, Object> values = new HashMap<>();

    private final Runnable onChange;

    NvsCaptureVideoFx(String name, Runnable onChange) {
        this.name = name;
        this.onChange = onChange;
    }

    public void setBooleanVal(String key, boolean value) {
        values.put(key, value);
        onChange.run();
    }

    public void setFloatVal(String key, double value) {
        values.put(key, value);
        onChange.run();
    }

    public void setIntVal(String key, int value) {
        values.put(key, value);
        onChange.run();
    }

    public void setStringVal(String key, String value) {
        values.put(key, value);
        onChange.run();
    }

    Object value(String key) {
        return values.get(key);
    }
}
