/*
 * Keeps final public references to a crop screen's views, including the cropper library's
 * CropImageView, all set once by the constructor. root is a public field and there is no getter.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Holds references to the views of activity_crop_image.
 */
public final class CropImageBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout cropManage;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvCropList;

  @NonNull
  public final TextView tvSureBtn;

  /**
   * Two ConstraintLayouts lead the parameter list, so passing cropManage first would silently make
   * it the root. Null arguments are stored as they are.
   */
  public CropImageBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout cropManage,
      @NonNull CropImageView cropImageView, @NonNull ImageView imgClose,
      @NonNull RecyclerView rvCropList, @NonNull TextView tvSureBtn) {
    this.root = root;
    this.cropManage = cropManage;
    this.cropImageView = cropImageView;
    this.imgClose = imgClose;
    this.rvCropList = rvCropList;
    this.tvSureBtn = tvSureBtn;
  }
}
