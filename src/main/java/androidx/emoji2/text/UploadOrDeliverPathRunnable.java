package androidx.emoji2.text;

import android.net.Uri;

import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.pop.PopIllegalReportUploadCallback;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.TosUploader;

/**
 * Background task built as new UploadOrDeliverPathRunnable(target, path, uri, kind). Kind 2:
 * uploads the image a report popup picked; the result goes to PopIllegalReportUploadCallback.
 * Kind 1: hands a finished file's path to the callback in the third slot.
 */
public final class UploadOrDeliverPathRunnable implements Runnable {
    public final Object target;
    public final String path;
    public final Object uri;
    public final int kind;

    public UploadOrDeliverPathRunnable(Object target, String path, Object uri, int kind) {
        this.target = target;
        this.path = path;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // A large cropped video, handed over a second after the crop finished.
                ((MediaFileUtils.PathCallback) uri).onPath(path);
                break;
            case 2:
                PopIllegalReport report = (PopIllegalReport) target;
                TosUploader.uploadImage(path, new PopIllegalReportUploadCallback(report, (Uri) uri));
                break;
        }
    }
}
