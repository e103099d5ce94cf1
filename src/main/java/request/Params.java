package request;

import okhttp3.FormBody;

/**
 * Starts a form body with the given name/value pairs, in order; more fields can be added before
 * build().
 */
public final class Params {

    public static FormBody.Builder params(String name1, String value1, String name2, String value2) {
        return new FormBody.Builder().add(name1, value1).add(name2, value2);
    }
}
