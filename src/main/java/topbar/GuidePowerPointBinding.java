package topbar;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds references to the views of the shared page top bar (included as top_layout): the back
 * button, three right-hand buttons and the page title.
 */
public final class GuidePowerPointBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView rightButton1;

  @NonNull
  public final ImageView rightButton2;

  @NonNull
  public final ImageView rightButton3;

  @NonNull
  public final TextView pageTitle;

  public GuidePowerPointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView rightButton1, @NonNull ImageView rightButton2,
      @NonNull ImageView rightButton3, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rightButton1 = rightButton1;
    this.rightButton2 = rightButton2;
    this.rightButton3 = rightButton3;
    this.pageTitle = pageTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
