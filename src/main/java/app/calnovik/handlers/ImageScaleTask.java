/*
 * As a Runnable against the restore activity, it reads only the pixel bounds of the file at
 * videoPath and maps them to one of five named ratios. It turns that ratio into a zoom factor and
 * applies it, animated, through the photo view's attacher. The width and height hints matter only
 * when the ratio resolves to 1:1. The view size is read inside run, and a view that has not been
 * laid out yet reports 0, which puts the zoom pivot at its top-left corner.
 */
package app.calnovik.handlers;

import android.graphics.BitmapFactory;
import android.webkit.WebView;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.libaipicsing.ui.CalnoVikRestoreActivity;

import files.FileCheck;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Zooms the photo view around its centre, picking the scale from the
 * aspect ratio closest to the image file's size.
 */
public final class ImageScaleTask implements Runnable {
    public final CalnoVikRestoreActivity activity;
    public final String videoPath;
    public final int widthHint;
    public final int heightHint;

    public ImageScaleTask(CalnoVikRestoreActivity activity, String videoPath, int widthHint, int heightHint) {
        this.activity = activity;
        this.videoPath = videoPath;
        this.widthHint = widthHint;
        this.heightHint = heightHint;
    }

    @Override
    public final void run() {
        String realPictureSize;
        CalnoVikRestoreActivity qualityActivity = this.activity;
        String path = this.videoPath;
        int hintWidth = this.widthHint;
        int hintHeight = this.heightHint;
        // View dimensions are taken when run executes, and the pivot is their midpoint; for
        // example, a 1080x1920 view pivots at (540, 960).
        int width = qualityActivity.photoView.getWidth();
        int height = qualityActivity.photoView.getHeight();
        float centerX = width / 2.0f;
        float centerY = height / 2.0f;
        WebView webView = AppInfo.webView;
        // A missing file falls back to 1:1, the same as an undecodable one below.
        if (FileCheck.exists(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the header, so outWidth and outHeight are filled without allocating
            // pixels; a failed decode leaves them non-positive, which the check below catches.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            if (outWidth <= 0 || outHeight <= 0) {
                realPictureSize = "1:1";
            } else {
                double ratio = ((double) outWidth) / ((double) outHeight);
                // LinkedHashMap keeps insertion order, and the comparison is strict, so on an
                // exact tie the earlier entry wins. For example, 1200x900 gives 1.333, nearest
                // 4:3, and 0.875 ties 1:1 and 3:4 at 0.125, so 1:1 is kept.
                LinkedHashMap<String, Double> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("1:1", Double.valueOf(1.0d));
                linkedHashMap.put("4:3", Double.valueOf(1.3333333333333333d));
                linkedHashMap.put("3:4", Double.valueOf(0.75d));
                linkedHashMap.put("16:9", Double.valueOf(1.7777777777777777d));
                linkedHashMap.put("9:16", Double.valueOf(0.5625d));
                double minDiff = Double.MAX_VALUE;
                realPictureSize = null;
                for (Map.Entry<String, Double> entry : linkedHashMap.entrySet()) {
                    double abs = Math.abs(ratio - entry.getValue().doubleValue());
                    if (abs < minDiff) {
                        realPictureSize = entry.getKey();
                        minDiff = abs;
                    }
                }
            }
        } else {
            realPictureSize = "1:1";
        }
        // Every named ratio other than 1:1 gets 1.3. For 1:1, unequal hints give 1.2 and equal
        // hints, such as 512x512, give 1.8.
        float scale = 1.2f;
        if (realPictureSize.equals("9:16")) {
            scale = 1.3f;
        } else if (realPictureSize.equals("4:3")) {
            scale = 1.3f;
        } else if (realPictureSize.equals("3:4")) {
            scale = 1.3f;
        } else if (realPictureSize.equals("16:9")) {
            scale = 1.3f;
        } else if (realPictureSize.equals("1:1")) {
            scale = (hintWidth > hintHeight || hintWidth < hintHeight) ? 1.2f : 1.8f;
        } else {
            scale = 1.3f;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("执行缩放的数值 closestAspectRatio = ");
        sb.append(realPictureSize);
        AppLog.info(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append("执行缩放的数值 scale = ");
        sb2.append(scale);
        AppLog.info(sb2.toString());
        // Animated zoom around the view centre computed above.
        qualityActivity.photoView.getAttacher().setScale(scale, centerX, centerY, true);
    }
}
