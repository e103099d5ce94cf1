package app.feature;

import java.util.Arrays;
import java.util.List;

/**
 * desc: 付费页以外的行为来源，按 fromType 查找（在 PayEntrance 之后）。
 * Every front tag the app sets today comes from PayEntrance, so no source is listed here yet.
 */
public enum BehaviorRecord {
    ;

    public final int fromType;
    public final String type;

    BehaviorRecord(int fromType, String type) {
        this.fromType = fromType;
        this.type = type;
    }

    public static List<BehaviorRecord> behaveList = Arrays.asList(BehaviorRecord.values());
}
