/*
 * Applies a successful batch delete to the history list. Each selected record id in the adapter's
 * checkedStates is found in adapter.items and removed, and then the empty view, the hub stop
 * notice and the footer are updated. A non-zero code is taken as success; a null result or code 0
 * changes nothing.
 */
package com.fentedex.libmagicpaint.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.entities.AiNorteMexHistoryEntity;

import java.util.HashMap;
import java.util.List;

public final class DeleteResultObserver implements Observer<HttpResult<String>> {

  public final AiNorteMexHistoryFragment fragment;

  public DeleteResultObserver(AiNorteMexHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(HttpResult<String> time) {
    HttpResult<String> aiNorteMexHistoryHttpResult = time;
    // 处理结果
    if (aiNorteMexHistoryHttpResult != null) {
      if (aiNorteMexHistoryHttpResult.code != 0) {
        Toast.makeText(fragment.fragmentActivity, "记录删除成功", Toast.LENGTH_SHORT).show();
        // 遍历删除的记录
        HashMap<Integer, Integer> checkedStates = fragment.adapter.checkedStates;
        // Selections are keyed by position but matched here by record id, because positions shift
        // as earlier items are removed.
        for (Integer positionKey : checkedStates.keySet()) {
          if (positionKey == null) { continue; }
          Integer positionValue = checkedStates.get(positionKey);
          if (positionValue == null) {
            continue;
          }
          // 查找记录下标，未找到为-1
          int dataId = positionValue;
          List<AiNorteMexHistoryEntity.ImgListDTO> records = fragment.adapter.items;
          // index stays -1 when no item carries the id, and removeItem receives that value
          // unchanged.
          int index = -1;
          for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id == dataId) {
              index = i;
              break;
            }
          }
          fragment.adapter.removeItem(index);
        }
        // 检测数据是否为空
        List<AiNorteMexHistoryEntity.ImgListDTO> items = fragment.adapter.items;
        fragment.listEmpty = items.isEmpty();
        // showEmptyState already hides the footer, and the empty branch below hides it again.
        if (fragment.listEmpty) {
          AiNorteMexHistoryFragment.showEmptyState(fragment);
        }
        AiNorteMexHistoryFragment fragment1 = fragment;
        CallbackHub.getInstance().notifyStop();
        // 更新加载更多状态
        if (fragment1.listEmpty) {
          fragment1.setFooterLoading(false);
        } else {
          // As in onHiddenChanged, a single remaining item hides the footer only when it is
          // generating; with two or more items the footer is left as it was.
          if (items.size() == 1) {
            // 如果有正在生成的图片，不加载更多
            AiNorteMexHistoryEntity.ImgListDTO flag = null;
            for (AiNorteMexHistoryEntity.ImgListDTO k : fragment1.adapter.items) {
              if (k.getIsBorn()) {
                flag = k;
                break;
              }
            }
            if (flag != null) {
              fragment1.setFooterLoading(false);
            }
          }
        }
      }
    }
  }
}
