package timefmt;

import java.util.Locale;

/**
 * Turns a count of whole seconds into the "mm:ss" text shown beside an audio clip, e.g. 75 gives
 * "01:15".
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String formatSeconds(int seconds) {
        int minute = seconds / 60;
        int second = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }
}
