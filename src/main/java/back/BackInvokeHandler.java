package back;

/**
 * Something that handles a system back gesture; androidx.activity.BackInvokedForwarder forwards
 * onBackInvoked to it.
 */
public interface BackInvokeHandler {
    void handleBack();
}
