/*
 * Handles one page of history: a null result, code 0 or an empty page shows the empty state, and
 * otherwise the records go into the adapter. historyLoaded picks the path. True appends a later
 * page. False treats the response as the first page: it hides the empty view and, when the first
 * record is still generating, starts polling that task.
 */
package com.fentedex.libmagicpaint.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.entities.AiNorteMexHistoryEntity;

import java.util.List;

public final class HistoryLoadObserver implements Observer<HttpResult<AiNorteMexHistoryEntity>> {

  public final AiNorteMexHistoryFragment fragment;

  public HistoryLoadObserver(AiNorteMexHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(HttpResult<AiNorteMexHistoryEntity> time) {
    HttpResult<AiNorteMexHistoryEntity> aiNorteMexHistoryHttpResult = time;
    // 处理结果
    if (aiNorteMexHistoryHttpResult == null) {
      AiNorteMexHistoryFragment.showEmptyState(fragment);
    } else {
      if (aiNorteMexHistoryHttpResult.code == 0) {
        AiNorteMexHistoryFragment.showEmptyState(fragment);
      } else {
        // 是否有下一页
        AiNorteMexHistoryEntity result = aiNorteMexHistoryHttpResult.result;
        // hasNextPage is stored before the records are checked, so an empty page still updates it
        // for LoadMoreObserver.
        fragment.hasNextPage = result.next;
        List<AiNorteMexHistoryEntity.ImgListDTO> records = result.imgList;
        if (records != null && !records.isEmpty()) {
          if (fragment.historyLoaded) {
            fragment.adapter.insertItems(records.size(), records, false);
            // Later pages also run clearFinishedMagicTask, since the item matching the stored task
            // id may only arrive with this page.
            fragment.clearFinishedMagicTask();
          } else {
            // 检测列表第一个是否是生成中的图片
            AiNorteMexHistoryEntity.ImgListDTO item = records.get(0);
            // 首次加载显示：隐藏空状态显示 recyclerView
            fragment.emptyBinding.getRoot().setVisibility(View.GONE);
            // 添加数据到Fragment
            fragment.adapter.appendItems(records);
            // 清理已完成的魔法写真任务
            fragment.clearFinishedMagicTask();
            // 标记已加载
            fragment.historyLoaded = true;
            // 检测是在生成中
            if (item.getIsBorn()) {
              // 开始查询任务状态
              fragment.taskId = item.taskId;
              // The generating item is first in the list, and QueryTaskObserver refreshes position
              // 0 on that basis; a first page holding one generating record hides the footer,
              // while 5 records show it.
              fragment.viewModel.queryNorteMexTask(fragment.taskId);
              // 是否显示加载更多
              fragment.setFooterLoading(records.size() > 1);
            } else {
              // 显示加载更多
              fragment.setFooterLoading(true);
            }
          }
        } else {
          AiNorteMexHistoryFragment.showEmptyState(fragment);
        }
      }
    }
  }
}
