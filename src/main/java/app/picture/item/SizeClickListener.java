/*
 * Applies a chosen aspect ratio on the crop-picture screen. It moves the adapter's selection, fits
 * a frame of that ratio into the screen and reloads the image into the photo view with a scale
 * listener attached. Tapping the selected ratio, or having no listener, changes nothing.
 */
package app.picture.item;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.ui.CropPicActivity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.StatusBarUtils;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.feature.ImageRatio;
import app.picture.permission.CropPicScaleLogger;

public final class  SizeClickListener implements View.OnClickListener {
    public final SizeAdapter adapter;
    public final int position;
    public final ImageRatio size;

    public  SizeClickListener(SizeAdapter adapter,int i,ImageRatio imageSize){
        this.adapter =adapter;
        this.position =i;
        this.size =imageSize;
    }

    @Override
    public void onClick( View view){
        if (position == adapter.selected) return;
        SizeAdapter.SizeChooseListener listener = adapter.listener;
        if (listener != null) {
            CropPicActivity activity = (CropPicActivity) listener;
            AppLog.debug("xqz onChooseSize_name=" + size.name);
            SizeAdapter sizeAdapter = activity.sizeAdapter;
            sizeAdapter.selected = position;
            sizeAdapter.notifyDataSetChanged();
            ViewGroup.LayoutParams layoutParams = activity.binding.cropFrame.getLayoutParams();
            int screenWidth = AppInfo.getScreenWidth(activity);
            int screenHeight = AppInfo.getScreenHeight(activity);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(AppContextHolder.getContext());
            // The free height is the screen height less 174 dp and less the status bar.
            int dpToPx = screenHeight - ImageLayoutUtils.dpToPx(174);
            int i = dpToPx - statusBarHeight;
            int i2 = size.height;
            int i3 = size.width;
            // Fit the chosen ratio into the screen width, or into the free height if it would be taller
            int i4 = (screenWidth * i2) / i3;
            // Multiplication comes before the integer division, and the ratio's width and height
            // must be non-zero. E.g. width 1080, free height 1600 and ratio 9:16 give 1080 * 16 /
            // 9 = 1920 > 1600, so the height becomes 1600 and the width 9 * 1600 / 16 = 900. A 1:1
            // ratio gives 1080 and keeps the full width.
            if (i4 > i) {
                i4 = i;
                screenWidth = (i3 * i) / i2;
            }
            AppLog.debug("xqz needHeight=" + i4 + ",needWidth=" + screenWidth);
            layoutParams.height = i4;
            layoutParams.width = screenWidth;
            activity.binding.cropFrame.setLayoutParams(layoutParams);
            // The image file is decoded again on every ratio change and set only after the scale
            // listener is attached.
            Bitmap bm = BitmapFactory.decodeFile(activity.imagePath);
            activity.binding.photoView.getAttacher().setOnScaleChangeListener(new CropPicScaleLogger(activity));
            activity.binding.photoView.setImageBitmap(bm);
        }

    }

}
