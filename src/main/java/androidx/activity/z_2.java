package androidx.activity;

/**
 * Merged static holder of app helpers.
 */
public final class z_2 {

    /**
     * Key under which the device MAC address is kept in the "xsbusisdk_common" preferences, next
     * to the OAID under "diao".
     */
    public static String o() {
        return "cam";
    }
}
