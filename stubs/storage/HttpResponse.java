package storage;

import java.io.InputStream;
import java.util.Map;

/**
 * Stand-in for the Volcengine TOS SDK's HTTP response (not served): status code, headers (keys in
 * lower case) and the body stream.
 */
public final class HttpResponse {
    public int statusCode;
    public Map<String, String> headers;
    public InputStream body;

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }
}
