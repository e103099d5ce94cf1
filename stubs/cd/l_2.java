package cd;

/**
 * Stand-in for the Volcengine TOS SDK's request factory (not served): the signer, the endpoint,
 * f custom domain, g path-style addressing, h the user agent.
 */
public final class l_2 {
    public final wc.i_2 signer;
    public final String endpoint;
    public boolean f;
    public boolean g;
    public String h;

    public l_2(wc.i_2 signer, String endpoint) {
        this.signer = signer;
        this.endpoint = endpoint;
    }
}
