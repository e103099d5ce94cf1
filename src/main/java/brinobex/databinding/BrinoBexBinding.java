/*
 * Immutable holder of eighteen view references, the root included: a points view, two
 * ConstraintLayout containers, a description EditText, a Group, four ImageViews, two
 * LinearLayouts, the history RecyclerView, four TextViews and a plain View. Every field is public
 * final and set once by the constructor. The root is itself a public field, and there is no
 * getRoot method.
 */
package brinobex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.widgets.AiBoxPointsView;

/**
 * Holds references to the views of activity_ai_mp_img_draw (AI retouch page).
 */
public final class BrinoBexBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AiBoxPointsView pointsView;

  @NonNull
  public final ConstraintLayout containerControl;

  @NonNull
  public final ConstraintLayout containerUploaded;

  /**
   * An EditText, so its content comes from getText, which returns an Editable rather than a
   * String.
   */
  @NonNull
  public final EditText descriptionInput;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references in the layout, so those views show and hide together.
   */
  @NonNull
  public final Group uploadGroup;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView removeUploadButton;

  @NonNull
  public final ImageView uploadedImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final TextView uploadPicButton;

  @NonNull
  public final View viewClickHide;

  public BrinoBexBinding(@NonNull ConstraintLayout root, @NonNull AiBoxPointsView pointsView,
      @NonNull ConstraintLayout containerControl, @NonNull ConstraintLayout containerUploaded,
      @NonNull EditText descriptionInput, @NonNull Group uploadGroup,
      @NonNull ImageView editButton, @NonNull ImageView backView,
      @NonNull ImageView removeUploadButton, @NonNull ImageView uploadedImage,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout sendLayout,
      @NonNull RecyclerView historyRecycler, @NonNull TextView deleteButton,
      @NonNull TextView emptyText, @NonNull TextView selectAllButton,
      @NonNull TextView uploadPicButton, @NonNull View viewClickHide) {
    this.root = root;
    this.pointsView = pointsView;
    this.containerControl = containerControl;
    this.containerUploaded = containerUploaded;
    this.descriptionInput = descriptionInput;
    this.uploadGroup = uploadGroup;
    this.editButton = editButton;
    this.backView = backView;
    this.removeUploadButton = removeUploadButton;
    this.uploadedImage = uploadedImage;
    this.emptyLayout = emptyLayout;
    this.sendLayout = sendLayout;
    this.historyRecycler = historyRecycler;
    this.deleteButton = deleteButton;
    this.emptyText = emptyText;
    this.selectAllButton = selectAllButton;
    this.uploadPicButton = uploadPicButton;
    this.viewClickHide = viewClickHide;
  }
}
