/*
 * Starts tracking a restarted task after a successful retry response, meaning a non-zero code. The
 * new task id becomes the fragment's taskId, the matching item goes through moveItem, pollCount is
 * reset, and the first status query is sent at once rather than after the two-second delay. The
 * refresh event raised last reaches UseFuncObserver, which reloads history only while
 * fragmentLoaded is false.
 */
package com.fentedex.libmagicpaint.ui;

import talrevia.WelnoTiaViewModel;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.entities.AiNorteMexRetryTaskEntity;

public final class RetryResultObserver implements Observer<HttpResult<AiNorteMexRetryTaskEntity>> {
  public final AiNorteMexHistoryFragment fragment;
  public final WelnoTiaViewModel sharedViewModel;
  public RetryResultObserver(AiNorteMexHistoryFragment fragment, WelnoTiaViewModel sharedViewModel) {
    this.fragment = fragment;
    this.sharedViewModel = sharedViewModel;
  }
  @Override
  public final void onChanged(HttpResult<AiNorteMexRetryTaskEntity> time) {
    HttpResult<AiNorteMexRetryTaskEntity> aiNorteMexTaskEntityHttpResult = time;
    // 处理结果
    if (aiNorteMexTaskEntityHttpResult != null && aiNorteMexTaskEntityHttpResult.code != 0) {
      // 获取生成中的任务ID
      AiNorteMexRetryTaskEntity result = aiNorteMexTaskEntityHttpResult.result;
      fragment.taskId = result.taskId;
      // 查询下标
      final int index = fragment.adapter.findPositionByTaskId(fragment.taskId);
      // 重置生成中的图片状态
      fragment.adapter.moveItem(index);
      // 查询任务状态
      fragment.pollCount = 0;
      fragment.viewModel.queryNorteMexTask(fragment.taskId);
      // 通知重试开始
      sharedViewModel.refreshEvent.setValue(Boolean.TRUE);
    }
  }
}
