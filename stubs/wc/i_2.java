package wc;

/**
 * Stand-in for the Volcengine TOS SDK's request signer factory (not served): the credentials and
 * region that requests are sent with.
 */
public final class i_2 {
    public final bd.b_2 credentials;
    public final String region;

    public i_2(bd.b_2 credentials, String region) {
        this.credentials = credentials;
        this.region = region;
    }
}
