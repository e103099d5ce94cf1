package storagemeta;

import java.util.Map;

/**
 * Stand-in for the Volcengine TOS SDK's request info (not served): status code, request ids and
 * the response headers.
 */
public final class ResponseMetadata {
    public final int statusCode;
    public final String requestId;
    public final String id2;
    public final Map<String, String> headers;

    public ResponseMetadata(int statusCode, String requestId, String id2, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.id2 = id2;
        this.headers = headers;
    }
}
