/*
 * Single-method callback used to request a retry.
 */
package app.picture.callback;

public interface RetryListener {
    void onRetry();
}
