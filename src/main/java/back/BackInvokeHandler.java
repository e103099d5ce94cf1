package back;

/**
 * Something that handles a system back gesture; androidx.activity.u_2 forwards onBackInvoked to it.
 */
public interface BackInvokeHandler {
    void handleBack();
}
