package androidx.activity;

/**
 * Keys of the device id preferences.
 */
public final class DevicePrefKeys {

    /**
     * Key under which the device MAC address is kept in the "xsbusisdk_common" preferences, next
     * to the OAID under "diao".
     */
    public static String macAddressKey() {
        return "cam";
    }
}
