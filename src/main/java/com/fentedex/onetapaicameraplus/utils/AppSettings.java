/*
 * Serializable settings holder with an enabled flag defaulting to true and a static slot for a
 * shared instance.
 */
package com.fentedex.onetapaicameraplus.utils;

import java.io.Serializable;

public final class AppSettings implements Serializable {
    public boolean enabled = true;

    public static AppSettings instance;
}
