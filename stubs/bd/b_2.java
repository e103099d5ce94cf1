package bd;

/**
 * Stand-in for the Volcengine TOS SDK's static credentials (not served; the app carries the SDK
 * under shrunk names): the access key id, its secret and the STS security token.
 */
public final class b_2 {
    public final String accessKeyId;
    public final String accessKeySecret;
    public final String securityToken;

    public b_2(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }
}
