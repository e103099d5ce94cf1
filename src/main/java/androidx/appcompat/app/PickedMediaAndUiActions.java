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
 * Merged lambda Runnable for a picked picture or video (cases 5 and 10) and a failed task restart
 * (case 6): caseNo picks the action; target and argument are the captured objects, cast to the
 * types that case expects.
 */
public final class PickedMediaAndUiActions implements Runnable {
    public final Object target;
    public final int caseNo;
    public final Object argument;

    public PickedMediaAndUiActions(Object target, int caseNo, Object argument) {
        this.target = target;
        this.caseNo = caseNo;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.caseNo) {
            case 5: {
                // The picked picture is uploaded: it shows in the slot it was picked for.
                PopIllegalReport report = ((PopIllegalReportUploadCallback) this.target).report;
                ImageLoadUtils.loadImageIfAlive(report.context, report.imageViews.get(report.pickTarget), (Uri) this.argument);
                return;
            }
            case 6:
                // The task could not be restarted: the server's reason shows.
                Toast.makeText((Activity) this.target, (String) this.argument, Toast.LENGTH_SHORT).show();
                return;
            case 10: {
                // A video is picked for the self mode: its sound is kept as the mode's audio and
                // the player loads it; the upload entry gives way to the loading state meanwhile.
                CalnoVikModeUploadWidget widget = (CalnoVikModeUploadWidget) this.target;
                String path = (String) this.argument;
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
