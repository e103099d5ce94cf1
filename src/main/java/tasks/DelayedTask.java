package tasks;

import android.app.Activity;

import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.LoadingPopView;
import com.fentedex.libaipicsing.ui.CalnoVikRestoreActivity;
import com.fentedex.libpicdance.ui.CalleDorRestoreActivity;

import java.io.InputStream;
import java.net.URL;

/**
 * One Runnable for many call sites: kind picks the branch, which casts target and argument to the
 * types it expects. Call sites name it under several packages; this is the one class.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DelayedTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                // Runs on a background thread: the remote picture is saved into the crop dir and
                // then shown on the UI thread.
                final CalnoVikRestoreActivity activity = (CalnoVikRestoreActivity) target;
                final String path = downloadPicture((String) argument);
                if (path != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            activity.loadPicture(path);
                        }
                    });
                }
                return;
            }
            case 10: {
                // Shows a loading popup on the activity and keeps it in the holder, so whoever
                // ends the work can close it.
                ui.picdance.LoadingHolder holder = (ui.picdance.LoadingHolder) target;
                Activity activity = (Activity) argument;
                holder.loadingView = new LoadingPopView(activity);
                holder.loadingView.show();
                return;
            }
            case 11: {
                final CalleDorRestoreActivity activity = (CalleDorRestoreActivity) target;
                final String path = downloadPicture((String) argument);
                if (path != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            activity.loadLocalBitmap(path);
                        }
                    });
                }
                return;
            }
            default:
        }
    }

    /**
     * Saves the picture at url into the crop dir and returns the local path, or null when it
     * can't be read.
     */
    private static String downloadPicture(String url) {
        final String[] result = new String[1];
        try (InputStream inputStream = new URL(url).openStream()) {
            MediaFileUtils.writeStreamToFile(MediaFileUtils.getTalreViaDir("crop"), MediaFileUtils.buildFileNameFromUrl(url), inputStream, new MediaFileUtils.PathCallback() {
                @Override
                public void onPath(String path) {
                    result[0] = path;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result[0];
    }
}
