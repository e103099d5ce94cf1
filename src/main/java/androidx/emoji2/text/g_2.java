package androidx.emoji2.text;

import android.net.Uri;

import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.pop.PopIllegalReportUploadCallback;
import com.fentedex.baselib.utils.TosUploader;

/**
 * Background task built as new g_2(target, path, uri, kind). Kind 2: uploads the image a report
 * popup picked; the result goes to PopIllegalReportUploadCallback.
 */
public final class g_2 implements Runnable {
    public final Object target;
    public final String path;
    public final Uri uri;
    public final int kind;

    public g_2(Object target, String path, Uri uri, int kind) {
        this.target = target;
        this.path = path;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                PopIllegalReport report = (PopIllegalReport) target;
                TosUploader.uploadImage(path, new PopIllegalReportUploadCallback(report, uri));
                break;
        }
    }
}
