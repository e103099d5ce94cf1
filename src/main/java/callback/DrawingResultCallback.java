package callback;

import android.content.Context;

/**
 * A drawing page that receives the result of a submitted drawing task. The task callback asks it
 * for its context to tell a network failure from a server failure.
 */
public interface DrawingResultCallback {
    Context getViewContext();
}
