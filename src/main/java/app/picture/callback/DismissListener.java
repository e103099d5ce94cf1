/*
 * Single-method callback notified when something is dismissed.
 */
package app.picture.callback;

public interface DismissListener {
    void onDismiss();
}
