/*
 * Builds one b_2 from an access key id, a secret and a security token at construction, and returns
 * that same instance on every getCredentials call.
 */
package security.credentials;

import bd.b_2;

public final class SimpleCredentialsProvider implements CredentialsProvider {
    public final b_2 credentials;

    public SimpleCredentialsProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        this.credentials = new b_2(accessKeyId, accessKeySecret, securityToken);
    }

    @Override
    public final b_2 getCredentials() {
        return this.credentials;
    }
}
