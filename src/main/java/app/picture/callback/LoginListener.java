package app.picture.callback;

/**
 * Type of the screen that waits for a login or purchase result (UserManage.onLoginCallback). It
 * has no methods; the holder casts it back to the screen.
 */
public interface LoginListener {
}
