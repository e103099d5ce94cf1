package vc;

/**
 * Stand-in for the Volcengine TOS SDK's client exception (not served).
 */
public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
