package ed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Volcengine TOS SDK's constants (not served): a is the SDK's user agent, e()
 * maps a region to its endpoints.
 */
public final class f_2 {
    public static final String a = "ve-tos-android-sdk";

    public static Map<String, List<String>> e() {
        Map<String, List<String>> endpoints = new HashMap<>();
        endpoints.put("cn-beijing", Collections.singletonList("tos-cn-beijing.volces.com"));
        endpoints.put("cn-shanghai", Collections.singletonList("tos-cn-shanghai.volces.com"));
        endpoints.put("cn-guangzhou", Collections.singletonList("tos-cn-guangzhou.volces.com"));
        return endpoints;
    }
}
