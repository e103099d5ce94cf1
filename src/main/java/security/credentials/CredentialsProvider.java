package security.credentials;

import databinding.HistoryFragmentBinding;

/**
 * Supplies the access key, secret and token bundle as a HistoryFragmentBinding.
 */
public interface CredentialsProvider {
    HistoryFragmentBinding getCredentials();
}
