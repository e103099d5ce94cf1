/*
 * Callback that receives a share Intent once it has been built.
 */
package app.picture.callback;

import android.content.Intent;

public interface ShareIntentListener {
    void onIntentResult(Intent shareIntent);
}
