package app.common;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the root of an included empty-state layout (no data / load failed).
 */
public final class EmptyViewBinding {
  @NonNull
  public final View root;

  public EmptyViewBinding(@NonNull View rootView) {
    this.root = rootView;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Binds the root view of the included layout.
   */
  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    return new EmptyViewBinding(rootView);
  }
}
