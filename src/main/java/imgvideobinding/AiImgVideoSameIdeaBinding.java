/*
 * Holds the views of the same-idea screen: a top bar, a tab row and a ViewPager2. The root
 * ConstraintLayout is private and reached only through getRoot, while the other three are public
 * final fields set once in the constructor.
 */
package imgvideobinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.fentedex.baselib.widgets.AiBoxTopBarView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds references to the views of activity_ai_img_video_same_idea.
 */
public final class AiImgVideoSameIdeaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiBoxTopBarView topBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public AiImgVideoSameIdeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiBoxTopBarView topBar,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
