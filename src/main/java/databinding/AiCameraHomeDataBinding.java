/*
 * Holds the views of ai_widgets_recycler_home_data: a custom swipe recycler for hot material, its
 * title text and a go-next label. The constructor's rootView argument is stored in the public root
 * field. There is no getRoot, so callers read root directly.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.onetapaicameraplus.widgets.CustomSwipeRecyclerView;

/**
 * Holds references to the views of ai_widgets_recycler_home_data.
 */
public final class AiCameraHomeDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomSwipeRecyclerView recycleHotMaterial;

  @NonNull
  public final TextView tvGoNext;

  @NonNull
  public final TextView tvMaterialTitle;

  public AiCameraHomeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwipeRecyclerView recycleHotMaterial, @NonNull TextView tvGoNext,
      @NonNull TextView tvMaterialTitle) {
    this.root = rootView;
    this.recycleHotMaterial = recycleHotMaterial;
    this.tvGoNext = tvGoNext;
    this.tvMaterialTitle = tvMaterialTitle;
  }
}
