/*
 * Keeps the top bar and two recyclers of a template list screen, one for the template tabs and one
 * for the template list, plus the kind number given at construction. Unlike the view fields, kind
 * is a plain int with no view behind it. The constructor stores it unchanged and nothing here
 * checks its range.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fentedex.baselib.widgets.AiBoxTopBarView;

/**
 * Holds references to the views of activity_ai_pic_dance_more_template. kind tells which of the layouts sharing this shape it was built for.
 */
public final class ActivityAiPicDanceMoreTemplateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiBoxTopBarView aiTopBar;

  @NonNull
  public final RecyclerView recyclerTemplateList;

  @NonNull
  public final RecyclerView recyclerTemplateTab;

  public final int kind;

  public ActivityAiPicDanceMoreTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiBoxTopBarView aiTopBar,
      @NonNull RecyclerView recyclerTemplateList,
      @NonNull RecyclerView recyclerTemplateTab,
      int kind) {
    this.rootView = rootView;
    this.aiTopBar = aiTopBar;
    this.recyclerTemplateList = recyclerTemplateList;
    this.recyclerTemplateTab = recyclerTemplateTab;
    this.kind = kind;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
