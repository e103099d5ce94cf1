package mediastream;

import storage.HttpResponse;

/**
 * Stand-in for the Volcengine TOS SDK's response handling (not served): a parser turns an HTTP
 * response into the request's output.
 */
public final class ResponseParser {

    public interface Parser {
        Object parse(HttpResponse response);
    }
}
