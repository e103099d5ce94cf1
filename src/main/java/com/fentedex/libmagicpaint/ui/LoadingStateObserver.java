/*
 * Copies the inverted shared loading flag into notLoading, which clearFinishedMagicTask checks
 * before counting a finished task.
 */
package com.fentedex.libmagicpaint.ui;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver implements Observer<Boolean> {

  public final AiNorteMexHistoryFragment fragment;

  public LoadingStateObserver(AiNorteMexHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onChanged(Boolean value) {
    boolean isLoading = value;
    fragment.notLoading = !isLoading;
  }
}
