/*
 * Handles taps on the zoomable detail image by posting a MessagePictureEvent on the default
 * EventBus. The event carries the local file path if that file exists, otherwise the remote URL.
 * Long taps are ignored.
 */
package app.welnotia.detail;

import com.fentedex.baselib.entities.MessagePictureEvent;
import com.fentedex.baselib.widgets.ZoomImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public final class ImageTapListener implements ZoomImageView.OnTapListener {
    public final String localPath;
    public final String remoteUrl;

    public ImageTapListener(String localPath,String remoteUrl) {
        this.localPath =  localPath;
        this.remoteUrl = remoteUrl;
    }

    @Override
    public final void onTap() {
        String url;
        // The existence check runs on every tap, so the local copy is used as soon as it has been
        // written.
        if ((new File(this.localPath)).exists()) {
            url = this.localPath;
        }  else {
            url = this.remoteUrl;
        }
        EventBus.getDefault().post(new MessagePictureEvent(7011448, url));

    }

    @Override
    public final void onLongTap() {}
}
