package textutil;

/**
 * Starts a StringBuilder with three parts, for log lines built in pieces.
 */
public final class FileCheck {
    public static StringBuilder builderOf(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }
}
