/*
 * Handles each status response for the polled task and writes it into the first adapter item. A
 * non-zero code schedules the next poll two seconds later. While the task is generating, the first
 * item is refreshed at most three times. Once it is not generating, the item gets its final status
 * and image, the footer is shown, the pending poll is cancelled and a refresh event is raised.
 */
package com.fentedex.libmagicpaint.ui;

import talrevia.WelnoTiaViewModel;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.entities.AiNorteMexHistoryEntity;
import com.fentedex.libmagicpaint.entities.AiNorteMexQueryTaskEntity;

public final class QueryTaskObserver implements Observer<HttpResult<AiNorteMexQueryTaskEntity>> {

  public final AiNorteMexHistoryFragment fragment;
  public final WelnoTiaViewModel sharedViewModel;

  public QueryTaskObserver(
      AiNorteMexHistoryFragment fragment,
      WelnoTiaViewModel sharedViewModel) {
    this.fragment = fragment;
    this.sharedViewModel = sharedViewModel;
  }

  @Override
  public final void onChanged(HttpResult<AiNorteMexQueryTaskEntity> time) {
    HttpResult<AiNorteMexQueryTaskEntity> aiNorteMexQueryTaskDataHttpResult = time;
    // 处理结果
    if (aiNorteMexQueryTaskDataHttpResult == null) {
      return;
    }
    if (aiNorteMexQueryTaskDataHttpResult.code != 0) {
      AiNorteMexQueryTaskEntity result = aiNorteMexQueryTaskDataHttpResult.result;
      boolean isBorn = result.getIsBorn();
      // 轮询查询任务结果
      fragment.handler.postDelayed(fragment.pollRunnable, 2000L);
      if (isBorn) {
        // 最多刷新3次生成中的状态
        if (fragment.pollCount < 3.0) {
          AiNorteMexHistoryEntity.ImgListDTO data = fragment.adapter.items.get(0);
          data.taskStatus = result.taskStatus;
          data.imgUrl = result.imgUrl;
          fragment.adapter.refreshItem(0);
          fragment.pollCount++;
        }
      } else {
        // 生成完结，结束加载
        sharedViewModel.refreshEvent.setValue(Boolean.TRUE);
        AiNorteMexHistoryEntity.ImgListDTO data = fragment.adapter.items.get(0);
        data.taskStatus = result.taskStatus;
        data.imgUrl = result.imgUrl;
        fragment.adapter.refreshItem(0);
        fragment.setFooterLoading(true);
        fragment.handler.removeCallbacks(fragment.pollRunnable);
        // 清理已完成的魔法写真任务
        fragment.clearFinishedMagicTask();
      }
    }
  }
}
