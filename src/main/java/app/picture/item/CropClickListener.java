/*
 * Handles a tap on a thumbnail in the crop strip. When the tap picks a different image, it saves
 * the current crop rectangle, moves the selection and loads the picked source image into the crop
 * view. An image with an empty crop path is loaded and then passed to CropSizeRunnable. An image
 * that has a crop path first gets a fixed-size crop frame and is then passed with its entity to
 * CropEntityRectRunnable.
 */
package app.picture.item;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.ui.CropImageActivity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.StatusBarUtils;

import java.io.File;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.picture.permission.CropEntityRectRunnable;
import app.picture.permission.CropSizeRunnable;

public final class CropClickListener implements View.OnClickListener {
    public final CropImageAdapter adapter;
    public final int position;
    public final CropImageEntity entity;

    public CropClickListener(CropImageAdapter adapter, int i, CropImageEntity cropImageEntity) {
        this.adapter =adapter;
        this.position =i;
        this.entity =cropImageEntity;
    }

    @Override
    public void onClick(View view) {
        CropImageAdapter adapter = this.adapter;
        // Tapping the selected thumbnail does nothing, and that also skips saving the rectangle.
        if (adapter.selected != position) {
            CropImageAdapter.CropSelectListener listener = adapter.listener;
            if (listener != null) {
                CropImageEntity entity = this.entity;
                CropImageActivity activity = (CropImageActivity) listener;
                // The current rectangle is saved while selected still points at the image being
                // left.
                activity.saveCropRect();
                CropImageAdapter cropAdapter = activity.cropAdapter;
                cropAdapter.selected = position;
                cropAdapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(entity.cropImgPath)) {
                    activity.binding.cropImageView.setImageUriAsync(Uri.fromFile(new File(entity.sourceImgPath)));
                    // post delays the next step until the view has been through its pending layout
                    // pass.
                    activity.binding.cropImageView.post(new CropSizeRunnable(activity));
                } else {
                    int screenWidth = AppInfo.getScreenWidth(AppContextHolder.getContext());
                    int screenHeight = AppInfo.getScreenHeight(AppContextHolder.getContext());
                    ViewGroup.LayoutParams layoutParams = activity.binding.cropManage.getLayoutParams();
                    // The frame is screen height minus the status bar and 212 dp, by screen width
                    // minus 40 dp. E.g. a 2400 px screen with an 80 px status bar, where 212 dp is
                    // 636 px, gives 2400 - 80 - 636 = 1684 px high.
                    int dpToPx = (screenHeight - StatusBarUtils.getStatusBarHeight(AppContextHolder.getContext())) - ImageLayoutUtils.dpToPx(212);
                    int dpToPx2 = screenWidth - ImageLayoutUtils.dpToPx(40);
                    layoutParams.height = dpToPx;
                    layoutParams.width = dpToPx2;
                    activity.binding.cropManage.setLayoutParams(layoutParams);
                    activity.binding.cropImageView.setImageUriAsync(Uri.fromFile(new File(entity.sourceImgPath)));
                    activity.binding.cropImageView.post(new CropEntityRectRunnable(activity, entity));
                }
            }
        }
    }

}
