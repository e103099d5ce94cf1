/*
 * Reloads history from the first page when a refresh event is true and the fragment is not
 * mid-load, resetting historyLoaded so that HistoryLoadObserver takes its first-page path. Nothing
 * happens once the fragment is detached.
 */
package com.fentedex.libmagicpaint.ui;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppLog;

public final class UseFuncObserver implements Observer<Boolean> {
  public final AiNorteMexHistoryFragment fragment;
  public UseFuncObserver(AiNorteMexHistoryFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void onChanged(Boolean value) {
    boolean isUseFunc = value;
    if (fragment.isDetached()) {
      return;
    }
    AppLog.debug("魔法写真 使用功能加载历史记录 isUseFunc = " + isUseFunc);
    AppLog.debug("魔法写真 使用功能加载历史记录 isLoadFragment = " + fragment.fragmentLoaded);
    if (isUseFunc && !fragment.fragmentLoaded) {
      fragment.historyLoaded = false;
      fragment.viewModel.getNorteMexHistory("");
    }
  }
}
