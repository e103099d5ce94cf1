package android.support.v4.media;

/**
 * Shared outlined string helper.
 */
public final class e_2 {

    /**
     * Appends the value and the separator to the builder and returns the whole text, e.g. a
     * builder holding "12," with 15 and "," gives "12,15,".
     */
    public static String d(StringBuilder builder, int value, String separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }
}
