/*
 * Stores final references to one fragment's views: two custom widgets for picture upload and
 * strength, a points view, three texts and two plain views. The constructor is the only writer,
 * and getRoot is the only way to the private root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libaimuscle.widgets.LorveBexPictureUploadWidget;
import com.fentedex.libaimuscle.widgets.LorveBexStrengthWidget;

/**
 * Holds references to the views of fragment_ai_muscle.
 */
public final class AiMuscleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LorveBexPictureUploadWidget pictureUploadWidget;

  @NonNull
  public final LorveBexStrengthWidget strengthWidget;

  @NonNull
  public final AiBoxPointsView pointsView;

  @NonNull
  public final TextView bornTagView;

  @NonNull
  public final TextView clickBornView;

  @NonNull
  public final TextView remindView;

  @NonNull
  public final View bottomBgView;

  /**
   * disabledClickView and bottomBgView are plain Views, so callers can only use View methods on
   * them, such as visibility or click handling.
   */
  @NonNull
  public final View disabledClickView;

  /**
   * bornTagView, clickBornView and remindView are three TextViews in a row, and the last two
   * parameters are both Views, so a misordered call compiles but binds the wrong views. Null
   * arguments are not rejected.
   */
  public AiMuscleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LorveBexPictureUploadWidget pictureUploadWidget,
      @NonNull LorveBexStrengthWidget strengthWidget, @NonNull AiBoxPointsView pointsView,
      @NonNull TextView bornTagView, @NonNull TextView clickBornView,
      @NonNull TextView remindView, @NonNull View bottomBgView,
      @NonNull View disabledClickView) {
    this.rootView = rootView;
    this.pictureUploadWidget = pictureUploadWidget;
    this.strengthWidget = strengthWidget;
    this.pointsView = pointsView;
    this.bornTagView = bornTagView;
    this.clickBornView = clickBornView;
    this.remindView = remindView;
    this.bottomBgView = bottomBgView;
    this.disabledClickView = disabledClickView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
