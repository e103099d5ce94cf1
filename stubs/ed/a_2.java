package ed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Volcengine TOS SDK's parameter checks (not served).
 */
public final class a_2 {
    public static final List<String> a = Collections.emptyList();

    /**
     * Throws when a required part is missing.
     */
    public static void a(Object value, String name) {
        if (value == null) {
            throw new vc.a_2(name + " should not be null", null);
        }
    }
}
