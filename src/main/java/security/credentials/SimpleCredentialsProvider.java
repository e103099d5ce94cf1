package security.credentials;

import databinding.HistoryFragmentBinding;

/**
 * Built once from fixed values. Every getCredentials call returns the same object, which never
 * refreshes.
 */
public final class SimpleCredentialsProvider implements CredentialsProvider {
    public final HistoryFragmentBinding credentials;

    public SimpleCredentialsProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        this.credentials = new HistoryFragmentBinding(accessKeyId, accessKeySecret, securityToken);
    }

    @Override
    public final HistoryFragmentBinding getCredentials() {
        return this.credentials;
    }
}
