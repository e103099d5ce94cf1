/*
 * Callback that receives a chosen local picture or video result together with its url.
 */
package app.picture.callback;

import com.fentedex.baselib.entities.LocalPictureVideoResult;

public interface MediaSelectedListener {
    void onMediaSelected(LocalPictureVideoResult localMedia, String url);
}
