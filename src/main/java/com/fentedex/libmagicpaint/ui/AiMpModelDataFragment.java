/*
 * Shows a grid of third-level templates for the second-level category passed in the fragment
 * arguments, or the empty view when there is nothing to show. createView wraps the empty include
 * and the list in a TwoPartBinding. initListener takes the list from that binding, creates the
 * view model and has ThirdLevelObserver watch its thirdLevelResult. initView then sends the
 * request, whose callback is given that same view model, so initListener must run before initView
 * and before showEmptyState, which uses recyclerView. A long press on a grid entry opens
 * AiMpCreateActivity with that entry and both category ids.
 */
package com.fentedex.libmagicpaint.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import talrevia.ViewModelFactory;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.TwoPartBinding;

import app.picture.list.BaseFragment;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;

import com.fentedex.baselib.net.DataService;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiMpModelLevelEntity;
import com.fentedex.libmagicpaint.viewmodel.AiMpModelViewModel;
import com.fentedex.libmagicpaint.viewmodel.ThirdLevelDataCallback;

import app.common.EmptyViewBinding;
import views.ViewFinder;

import okhttp3.FormBody;

/**
 * @Description 魔法写真 - 选择模板页面
 */
public class AiMpModelDataFragment extends BaseFragment<UserReporter>
    implements BaseViewHolder.OnItemLongClickListener {

  /**
   * Category ids read from the arguments; both default to 0, and a second-level id of 0 means no
   * request is sent.
   */
  public int firstLevelId;
  public int secondLevelId;

  public TwoPartBinding pagerBinding;
  public RecyclerView recyclerView;
  public AiMpModelViewModel viewModel;

  @Override public final View createView(
      LayoutInflater inflater,
      ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_ai_mp_model_data, container, false);
    // viewId is reassigned before each lookup, so the exception below names whichever required
    // view was missing first: the empty include or the list.
    int viewId = R.id.include_empty;
    View emptyView = ViewFinder.findChildViewById(viewId, view);
    if (emptyView != null) {
      EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyView);
      viewId = R.id.recycler_view_mp_model;
      RecyclerView modelList = (RecyclerView) ViewFinder.findChildViewById(viewId, view);
      if (modelList != null) {
        // pagerBinding.firstPart holds the empty view and pagerBinding.secondPart holds the list.
        // showEmptyState and initListener read these two fields.
        pagerBinding = new TwoPartBinding((ConstraintLayout) view, emptyViewBinding, modelList, 4);
        return pagerBinding.getRoot();
      }
    }
    // 缺少必需的子View
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final void initData() { }

  @Override public final void initView() {
    Bundle bundle = getArguments();
    if (bundle == null) {
      showEmptyState();
      return;
    }
    // 获取分类ID
    firstLevelId = bundle.getInt("KEY_FIRST_LEVEL_ID", 0);
    secondLevelId = bundle.getInt("KEY_SECOND_LEVEL_ID", 0);
    // Without a second-level id there is no category to query, so the empty view is shown instead
    // of sending secondLevelId=0.
    if (secondLevelId == 0) {
      showEmptyState();
      return;
    }
    // 请求三级分类列表
    AiMpModelViewModel modelViewModel = this.viewModel;
    FormBody body = new FormBody.Builder()
        .add("secondLevelId", String.valueOf(secondLevelId))
        .build();
    DataService.Companion.getEnqueue("https://api.example/talrevia/magic/third_level_cover", body,
        new ThirdLevelDataCallback(modelViewModel));
  }

  @Override public final void initListener() {
    // 初始化
    recyclerView = (RecyclerView) pagerBinding.secondPart;
    viewModel = new ViewModelProvider(this,
        new ViewModelFactory()).get(AiMpModelViewModel.class);
    viewModel.thirdLevelResult.observe(this, new ThirdLevelObserver(this));
  }

  @Override public final UserReporter createPresenter() {
    return new UserReporter(this);
  }

  /**
   * data is cast to AiMpModelLevelEntity, so the adapter that reports here must hold that type;
   * its title and img are passed on with both category ids.
   */
  @Override public final void onItemLongClick(BaseViewHolder holder, Object data, int position) {
    AiMpModelLevelEntity mpModelGridEntity = (AiMpModelLevelEntity) data;
    AiMpCreateActivity.launch(mpModelGridEntity.title, firstLevelId, secondLevelId, mpModelGridEntity.img);
  }

  /**
   * 显示空状态
   */
  public final void showEmptyState() {
    ((EmptyViewBinding) pagerBinding.firstPart).getRoot().setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
  }

  /**
   * When the flag is false the arguments are read again and the request is repeated, so the grid
   * is rebuilt each time this arrives with false.
   */
  @Override public final void onHiddenChanged(boolean isVisible) {
    if (!isVisible) {
      initView();
    }
  }
}
