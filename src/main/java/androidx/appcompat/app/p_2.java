package androidx.appcompat.app;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.fentedex.baselib.entities.calnovik.CalnoVikSelfMode;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.pop.PopIllegalReportUploadCallback;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libaipicsing.widgets.CalnoVikModeUploadWidget;

/**
 * Merged lambda Runnable: b picks the action; a and c are the captured objects, cast to the types
 * that case expects.
 */
public final class p_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public p_2(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 5: {
                // The picked picture is uploaded: it shows in the slot it was picked for.
                PopIllegalReport report = ((PopIllegalReportUploadCallback) this.a).report;
                ImageLoadUtils.loadImageIfAlive(report.context, report.imageViews.get(report.pickTarget), (Uri) this.c);
                return;
            }
            case 6:
                // The task could not be restarted: the server's reason shows.
                Toast.makeText((Activity) this.a, (String) this.c, Toast.LENGTH_SHORT).show();
                return;
            case 10: {
                // A video is picked for the self mode: its sound is kept as the mode's audio and
                // the player loads it; the upload entry gives way to the loading state meanwhile.
                CalnoVikModeUploadWidget widget = (CalnoVikModeUploadWidget) this.a;
                String path = (String) this.c;
                widget.uploadGroup.setVisibility(View.GONE);
                widget.loadGroup.setVisibility(View.VISIBLE);
                CalnoVikSelfMode selfMode = new CalnoVikSelfMode();
                selfMode.videoPath = path;
                selfMode.audioPath = path;
                UserManage.savePicSingSelfMode(selfMode);
                widget.playWidget.prepareAudio(path);
                return;
            }
            default:
                return;
        }
    }
}
