/*
 * Holds final references to a crop screen's views: a zoomable PhotoView inside a frame, a size
 * list and a confirm text. The constructor sets them all, and callers read them directly.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds references to the views of activity_crop_pic.
 */
public final class CropPicBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout chooseImgSize;
    public final ConstraintLayout cropView;
    public final FrameLayout cropFrame;
    public final ImageView imgClose;
    /**
     * PhotoView is the zoomable ImageView from the imported photoview library.
     */
    public final PhotoView photoView;
    public final RecyclerView rvChooseSize;
    public final TextView tvSureBtn;

    public CropPicBinding(ConstraintLayout root, ConstraintLayout chooseImgSize, ConstraintLayout cropView,
            FrameLayout cropFrame, ImageView imgClose, PhotoView photoView, RecyclerView rvChooseSize,
            TextView tvSureBtn) {
        this.root = root;
        this.chooseImgSize = chooseImgSize;
        this.cropView = cropView;
        this.cropFrame = cropFrame;
        this.imgClose = imgClose;
        this.photoView = photoView;
        this.rvChooseSize = rvChooseSize;
        this.tvSureBtn = tvSureBtn;
    }
}
