package app.tasks;

import android.graphics.BitmapFactory;

import app.welnotia.detail.ImageDetailFragment;

/**
 * Shows a picture that has just been saved to a local path, on the UI thread. kind picks the
 * page: 8 is the AI retouch detail picture.
 */
public final class PathDisplayTask implements Runnable {
    public final Object target;
    public final int kind;
    public final String path;

    public PathDisplayTask(Object target, int kind, String path) {
        this.target = target;
        this.kind = kind;
        this.path = path;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
            default: {
                ImageDetailFragment fragment = (ImageDetailFragment) target;
                fragment.imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }
}
