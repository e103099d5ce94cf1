package strings;

import java.util.List;

/**
 * Joins list items into one request value, separated by commas.
 */
public final class ListFormatter {
    public static String format(List list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
