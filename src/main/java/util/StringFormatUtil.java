package util;

/**
 * Builds a tag from a prefix and a number, e.g. ("fragData_", 2) gives "fragData_2".
 */
public final class StringFormatUtil {
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
