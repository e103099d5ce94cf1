/*
 * Requests the next history page when loading more is asked for, the last page reported another
 * one, and edit mode is off. The cursor is the lastTime of the final adapter item, so the list
 * must not be empty.
 */
package com.fentedex.libmagicpaint.ui;

import androidx.lifecycle.Observer;

public final class LoadMoreObserver implements Observer<Boolean> {

  public final AiNorteMexHistoryFragment fragment;

  public LoadMoreObserver(AiNorteMexHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Boolean value) {
    boolean loadMore = value;
    if (loadMore && fragment.hasNextPage) {
      if (!fragment.adapter.editMode) {
        String lastTime = fragment.adapter.items.get(fragment.adapter.getItemCount() - 1).lastTime;
        fragment.viewModel.getNorteMexHistory(lastTime);
      }
    }
  }
}
