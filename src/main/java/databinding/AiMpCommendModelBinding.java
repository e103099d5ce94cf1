/*
 * Bundles the views of a screen with two tab rows, a fragment container and two image buttons into
 * final fields that are set once. The root is private and is read through getRoot.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds references to the views of activity_ai_mp_commend_model.
 */
public final class AiMpCommendModelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * firstLevelTabs and secondLevelTabs are two separate TabLayout instances, and the field a
   * caller reads decides which row it changes.
   */
  @NonNull
  public final TabLayout firstLevelTabs;

  @NonNull
  public final TabLayout secondLevelTabs;

  /**
   * Both ImageView parameters are adjacent, and so are both TabLayout parameters. Swapping
   * historyButton with closeButton, or the two tab rows, still compiles.
   */
  public AiMpCommendModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView historyButton,
      @NonNull ImageView closeButton, @NonNull TabLayout firstLevelTabs,
      @NonNull TabLayout secondLevelTabs) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.historyButton = historyButton;
    this.closeButton = closeButton;
    this.firstLevelTabs = firstLevelTabs;
    this.secondLevelTabs = secondLevelTabs;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
