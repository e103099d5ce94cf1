/*
 * Callback for a load: notified when it starts and on success with a tag.
 */
package app.picture.callback;

public interface LoadCallback {
    void onLoadStart();

    void onSuccess(String tag);
}
