/*
 * Sizes the crop view from the source image of the adapter's selected item and resets the crop
 * rectangle to cover the whole picture, so any saved crop is discarded. A path that cannot be
 * decoded leaves the view unchanged.
 */
package app.picture.permission;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import app.picture.item.CropImageAdapter;
import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.ui.CropImageActivity;

public final class CropSizeRunnable implements Runnable {

    public final CropImageActivity activity;

    public CropSizeRunnable(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CropImageAdapter adapter = activity.cropAdapter;
        CropImageEntity item = adapter.items.get(adapter.selected);
        // 读取原图尺寸
        Bitmap originalBitmap = BitmapFactory.decodeFile(item.sourceImgPath);
        // For a 1080 by 1920 image the crop rectangle becomes (0, 0, 1080, 1920), which is the
        // full frame.
        if (originalBitmap != null) {
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();

            activity.adjustImageSize(width, height);

            // 设置默认裁剪区域为全图
            activity.binding.cropImageView.setCropRect(new Rect(0, 0, width, height));
        }
    }
}
