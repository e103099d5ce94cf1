/*
 * Prepares the photo at the camera activity's photoPath for the expand-function view. It decodes
 * the file and shrinks it so its longer side is at most 1024 pixels. A shrunk copy is saved as PNG
 * to a temp file through a DownloadCallback on the view; a photo already small enough is used by
 * path as characterId.
 */
package app.activity.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;
import com.fentedex.onetapaicameraplus.widgets.AiMpExpandFuncView;
import com.fentedex.baselib.mgr.AppLog;

import app.listeners.DownloadCallback;

import io.reactivex.functions.Consumer;

import java.io.File;

import toast.ToastUtils;

public final class PickedImageConsumer implements Consumer<Boolean> {
    private final CameraActivity activity;

    public PickedImageConsumer(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean bool) {
        AiMpExpandFuncView expandFuncView = activity.binding.expandFuncView;
        expandFuncView.imageUrl = activity.photoPath;
        String dir = MediaFileUtils.getTalreViaDir("ai_camera");
        long timestamp = System.currentTimeMillis();
        String fileName = MediaFileUtils.getFileName(expandFuncView.imageUrl);
        // The temp name joins the current millis with the original file name, so timestamp 123 and
        // photo.jpg give 123photo.jpg in the ai_camera dir.
        File tempFile = new File(dir, String.valueOf(timestamp).concat(fileName));
        Bitmap sourceBitmap = BitmapFactory.decodeFile(expandFuncView.imageUrl);
        // decodeFile returns null for a missing or undecodable file. The toast then asks for the
        // system album, and nothing else changes except imageUrl, which was already set.
        if (sourceBitmap == null) {
            ToastUtils.showToast("图片找不到，请选择系统相册", Toast.LENGTH_SHORT);
            return;
        }

        int outW = sourceBitmap.getWidth();
        int outH = sourceBitmap.getHeight();
        boolean shouldUpload = false;
        // Only the longer side is compared with 1024, so a square image takes the portrait branch.
        // For example, 4000x3000 gives a ratio of 0.256 and scales to 1024x768, while 3000x4000
        // scales to 768x1024; the other side is truncated by the int cast.
        if (outW > outH) {  // 横图，压缩宽度
            if (outW > 1024) {
                float scaleRatio = (float) 1024 / outW;
                int newHeight = (int) (outH * scaleRatio);
                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, 1024, newHeight, true);
                AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + newHeight);
                shouldUpload = true;
            }
        } else {  // 竖图，压缩高度
            if (outH > 1024) {
                float scaleRatio = (float) 1024 / outH;
                int newWidth = (int) (outW * scaleRatio);
                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, 1024, true);
                AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + newWidth);
                shouldUpload = true;
            }
        }
        // Only a scaled bitmap is written out, and the save result goes to the DownloadCallback
        // built on the view. An unscaled photo skips saving, and its own path becomes characterId.
        if (shouldUpload) {
            MediaFileUtils.saveBitmapAsPng(sourceBitmap, new DownloadCallback(expandFuncView), tempFile.getPath());
        } else {
            expandFuncView.characterId = expandFuncView.imageUrl;
        }
    }
}
