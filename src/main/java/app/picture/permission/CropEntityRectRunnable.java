/*
 * Decodes the entity's source image to learn its pixel size, has the activity resize the crop view
 * to match, then restores the crop rectangle saved on the adapter's currently selected item. Run
 * it only after the adapter's items and selected index are set. If the image cannot be decoded,
 * nothing changes.
 */
package app.picture.permission;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import app.picture.item.CropImageAdapter;
import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.ui.CropImageActivity;

public final class CropEntityRectRunnable implements Runnable {

    public final CropImageActivity activity;
    public final CropImageEntity entity;

    public CropEntityRectRunnable(CropImageActivity activity, CropImageEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void run() {
        Bitmap originalBitmap = BitmapFactory.decodeFile(entity.sourceImgPath);
        // A null bitmap means the path could not be decoded, so neither the view size nor the crop
        // rectangle is touched.
        if (originalBitmap != null) {
            // 初始化图片尺寸
            int imgWidth = originalBitmap.getWidth();
            int imgHeight = originalBitmap.getHeight();

            activity.adjustImageSize(imgWidth, imgHeight);

            // 获取已保存的裁剪区域
            CropImageAdapter adapter = activity.cropAdapter;
            // The rectangle comes from the adapter's selected item, not from the entity passed in,
            // so both must refer to the same picture.
            CropImageEntity item = adapter.items.get(adapter.selected);
            Rect savedCropRect = new Rect(
                    item.crop_left, item.crop_top,
                    item.crop_right, item.crop_bottom
            );

            // 直接使用保存的裁剪区域，无需任何转换
            activity.binding.cropImageView.setCropRect(savedCropRect);
        }
    }
}
