/*
 * Fills the template grid from a third-level response after hiding the loading indicator. A null
 * result or code 0 shows the empty view. Any other code hides the empty view, shows the list and
 * installs a two-column adapter holding result.imgList.
 */
package com.fentedex.libmagicpaint.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.picture.list.BaseRecyclerAdapter;

import app.nortemex.adapter.ModelFilterAdapter;

import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.entities.AiMpModelThirdLevelEntity;
import app.common.EmptyViewBinding;

public final class ThirdLevelObserver implements Observer<HttpResult<AiMpModelThirdLevelEntity>> {

  public final AiMpModelDataFragment fragment;

  public ThirdLevelObserver(AiMpModelDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(HttpResult<AiMpModelThirdLevelEntity> time) {
    HttpResult<AiMpModelThirdLevelEntity> dataHttpResult = time;
    fragment.hideLoading();
    // 处理结果
    if (dataHttpResult == null) {
      fragment.showEmptyState();
    } else {
      if (dataHttpResult.code == 0) {
        fragment.showEmptyState();
      } else {
        AiMpModelThirdLevelEntity result = dataHttpResult.result;
        // 显示列表
        ((EmptyViewBinding) fragment.pagerBinding.firstPart).getRoot().setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        // 添加数据到Fragment
        BaseRecyclerAdapter adapter = new ModelFilterAdapter(fragment.fragmentActivity, 0);
        // The fragment is the item callback, so a long press reaches
        // AiMpModelDataFragment.onItemLongClick, which opens the create screen.
        adapter.itemClickCallback = fragment;
        adapter.appendItems(result.imgList);
        fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.fragmentActivity, 2));
        fragment.recyclerView.setAdapter(adapter);
      }
    }
  }
}
