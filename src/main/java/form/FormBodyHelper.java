package form;

import okhttp3.FormBody;

/**
 * Starts a form body with the two fields every backend call carries (for example appCode and
 * param), so the caller only adds its own fields and builds.
 */
public final class FormBodyHelper {

    private FormBodyHelper() {
    }

    public static FormBody.Builder builder(String key1, String value1, String key2, String value2) {
        return new FormBody.Builder().add(key1, value1).add(key2, value2);
    }
}
