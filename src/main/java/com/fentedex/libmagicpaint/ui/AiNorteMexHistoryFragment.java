/*
 * Lists the user's magic-photo history in a two-column grid, loaded page by page, with an edit
 * mode for batch delete, retry of failed items and polling of a task still being generated.
 * initListener must run before initView: it builds the adapter, registers this fragment as both
 * listeners on the shared CallbackHub and attaches observers to a fragment-scoped view model and
 * an activity-scoped one. Each response reaches one of the observer classes, which write back into
 * this fragment's public fields and drive the adapter. Polling is a runnable on a main-looper
 * handler that queries taskId again until QueryTaskObserver removes it.
 */
package com.fentedex.libmagicpaint.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talrevia.WelnoTiaViewModel;

import app.nortemex.adapter.HistoryAdapter;
import app.picture.callback.PlayStateListener;
import app.picture.callback.ShareIntentListener;
import app.picture.list.BaseFragment;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.CommentManager;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiNorteMexHistoryEntity;
import com.fentedex.libmagicpaint.viewmodel.AiNorteMexDataViewModel;


import databinding.HistoryFragmentBinding;
import json.GsonHelper;
import app.common.EmptyViewBinding;
import views.ViewFinder;

import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

/**
 * @Description 魔法写真 - 历史记录页面
 */
public class AiNorteMexHistoryFragment extends BaseFragment<UserReporter>
implements PlayStateListener, ShareIntentListener, BaseViewHolder.OnItemChildLongClickListener {

  /**
   * listEmpty follows adapter.items.isEmpty() after each change; fragmentLoaded is true from
   * initView until onPause or hiding, and while true UseFuncObserver does not reload; hasNextPage
   * comes from each page's next flag and gates LoadMoreObserver.
   */
  public boolean listEmpty = true;
  public boolean fragmentLoaded;
  public boolean hasNextPage;

  // 轮询查询任务信息
  public Handler handler;
  /**
   * QueryTaskObserver posts this two seconds after each successful status response and removes it
   * once the task is no longer generating.
   */
  public Runnable pollRunnable;
  // 任务ID
  public String taskId;
  /**
   * Counts the generating-state refreshes already applied to the first item; QueryTaskObserver
   * stops refreshing at 3, and RetryResultObserver resets it to 0.
   */
  public double pollCount;
  /**
   * notLoading is the inverse of the shared loading state and gates clearFinishedMagicTask;
   * historyLoaded false makes the next history response take the first-page path, while true makes
   * it append a further page.
   */
  public boolean notLoading;
  public boolean historyLoaded;

  public EmptyViewBinding emptyBinding;
  public RecyclerView recyclerView;
  public HistoryAdapter adapter;
  public HistoryFragmentBinding binding;
  public AiNorteMexDataViewModel viewModel;

  @Override public final View createView(
      LayoutInflater inflater,
      ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_ai_mp_history, container, false);
    int viewId = R.id.include_empty;
    View emptyView = ViewFinder.findChildViewById(viewId, view);
    if (emptyView != null) {
      EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyView);
      viewId = R.id.recycler_view_history;
      RecyclerView historyList = (RecyclerView) ViewFinder.findChildViewById(viewId, view);
      if (historyList != null) {
        FrameLayout root = (FrameLayout) view;
        binding = new HistoryFragmentBinding(root, emptyViewBinding, historyList);
        return root;
      }
    }
    // 缺少必需的子View
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The hub is one shared instance whose fields hold a single listener each, so the fragment that
   * registered last receives the notifications; they are set again in initListener and
   * onHiddenChanged.
   */
  @Override public final void initData() {
    // 清除回调
    CallbackHub callbackHub = CallbackHub.getInstance();
    callbackHub.primaryListener = null;
    callbackHub.resultListener = null;
  }

  @Override public final void initView() {
    // 加载历史记录数据
    fragmentLoaded = true;
    AppLog.debug("魔法写真 initData 加载历史记录");
    historyLoaded = false;
    viewModel.getNorteMexHistory("");
  }

  @Override public final void initListener() {
    // 初始化
    handler = new Handler(Looper.getMainLooper());
    emptyBinding = binding.incEmpty;
    recyclerView = binding.recyclerViewHistory;
    // 初始化适配器
    adapter = new HistoryAdapter(fragmentActivity);
    adapter.itemChangeCallback = this;
    // 初始化网格布局
    GridLayoutManager gridLayoutManager = new GridLayoutManager(fragmentActivity, 2);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setAdapter(adapter);
    // 初始化回调
    CallbackHub callbackHub = CallbackHub.getInstance();
    callbackHub.primaryListener = this;
    callbackHub.resultListener = this;
    // 获取ViewModel
    viewModel = new ViewModelProvider(this).get(AiNorteMexDataViewModel.class);
    // Scoped to the activity, not this fragment. Observers on its LiveData follow the fragment
    // view lifecycle.
    WelnoTiaViewModel sharedViewModel = new ViewModelProvider(fragmentActivity).get(WelnoTiaViewModel.class);
    // 加载中
    sharedViewModel.loadingState.observe(getViewLifecycleOwner(), new LoadingStateObserver(this));
    // 历史记录
    viewModel.historyData.observe(this, new HistoryLoadObserver(this));
    // 删除
    viewModel.deleteData.observe(this, new DeleteResultObserver(this));
    // 重试
    viewModel.retryData.observe(this, new RetryResultObserver(this, sharedViewModel));
    // 查询任务
    viewModel.queryTaskData.observe(this, new QueryTaskObserver(this, sharedViewModel));
    // 加载更多
    sharedViewModel.loadNextPage.observe(getViewLifecycleOwner(), new LoadMoreObserver(this));
    // 使用功能
    sharedViewModel.refreshEvent.observe(getViewLifecycleOwner(), new UseFuncObserver(this));
    // 定时查询任务
    pollRunnable = new Runnable() {
      // taskId is read when the runnable runs, so after a retry changes it the next poll queries
      // the new task.
      @Override public void run() {
        viewModel.queryNorteMexTask(taskId);
      }
    };
  }

  @Override public final UserReporter createPresenter() { return new UserReporter(this); }

  @Override public final void onHiddenChanged(boolean isVisible) {
    // 同步可见性
    if (!isVisible) {
      clearFinishedMagicTask();
    }
    CallbackHub callbackHub = CallbackHub.getInstance();
    // On the true branch the fragment drops its hub listeners and marks itself not loaded, so the
    // next refreshEvent can reload the history.
    if (isVisible) {
      fragmentLoaded = false;
      callbackHub.primaryListener = null;
      callbackHub.resultListener = null;
      return;
    }
    callbackHub.primaryListener = this;
    callbackHub.resultListener = this;
    // 检测数据是否为空
    List<AiNorteMexHistoryEntity.ImgListDTO> items = adapter.items;
    listEmpty = items.isEmpty();
    // A single item leaves the footer as it was unless that item is generating, in which case the
    // footer is hidden. With any other count the footer follows non-emptiness: 0 items hides it
    // and 3 items show it.
    if (items.size() == 1) {
      // 如果有正在生成的图片，不加载更多
      if (items.get(0).getIsBorn()) {
        setFooterLoading(false);
      }
      return;
    }
    setFooterLoading(!listEmpty);
  }

  @Override public final void onItemChildLongClick(
      BaseViewHolder holder, View v, Object data, int position) {
    AiNorteMexHistoryEntity.ImgListDTO item = (AiNorteMexHistoryEntity.ImgListDTO) data;
    // 编辑选中ID view
    View viewEditCheck = holder.findView(R.id.view_edit_check);
    // 复选框
    CheckBox checkBox = (CheckBox) holder.findView(R.id.cb_edit);
    // 判断是否处于编辑状态
    if (adapter.editMode) {
      // In edit mode only a press on the check overlay counts; presses on other child views of the
      // cell are ignored.
      if (v != viewEditCheck) {
        return;
      }
      // 任务中的不再编辑选中
      if (item.getIsBorn()) {
        Toast.makeText(fragmentActivity, "制作中的图片不可删除", Toast.LENGTH_SHORT).show();
        return;
      }
      // 选中/取消选中
      checkBox.setChecked(!checkBox.isChecked());
      if (checkBox.isChecked()) {
        adapter.checkedStates.put(position, item.id);
      } else {
        adapter.checkedStates.remove(position);
      }
      // 是否有选中
      int selectNumber = adapter.checkedStates.size();
      CallbackHub.getInstance().notifyPrimary(selectNumber > 0);
    } else {
      // 点击查看原图
      ImageView imgHistoryFrame = (ImageView) holder.findView(R.id.img_history_frame);
      // 点击重试
      TextView tvRetry = (TextView) holder.findView(R.id.tv_retry);
      if (v == imgHistoryFrame) {
        // The whole item is serialized to JSON and passed as a string extra, and the detail screen
        // is started from the activity held by AppContextHolder.
        String info = new GsonHelper().toJson(item);
        // 跳转到查看原图页面
        Activity activity = AppContextHolder.getCurrentActivity();
        Intent intent = new Intent(activity, AiMpPictureDetailActivity.class);
        intent.putExtra("KEY_BUNDLE_DATA", info);
        activity.startActivity(intent);
      } else if (v == tvRetry) {
        // 检测是否有正在生成的图片，如果有，不允许重试
        AiNorteMexHistoryEntity.ImgListDTO flag = null;
        // A retry is refused while any listed item is still generating.
        for (AiNorteMexHistoryEntity.ImgListDTO k : adapter.items) {
          if (k.getIsBorn()) {
            flag = k;
            break;
          }
        }
        if (flag != null) {
          Toast.makeText(fragmentActivity, "有正在生成的图片，请稍后重试", Toast.LENGTH_SHORT).show();
          return;
        }
        // 请求重新生成
        AiNorteMexDataViewModel dataViewModel = this.viewModel;
        String retryTaskId = item.taskId;
        AppContextHolder.getCurrentActivity();
        String acsParam = AttributionManager.getEncryptedParams();
        // The restart request carries the encrypted attribution params, the app code and the
        // failed item's task id; its response goes to a callback created on this fragment's view
        // model.
        FormBody body = new FormBody.Builder()
            .add("acsparam", acsParam)
            .add("appCode", "talrevia")
            .add("taskId", retryTaskId)
            .build();
        DataService.Companion.postEnqueue("https://api.example/talrevia/restart_draw", body,
            dataViewModel.new RetryNorteMexCallback());
      }
    }
  }

  /**
   * 删除选中的记录
   */
  @Override public final void onReset() {
    // Joins the selected record ids in map iteration order, skipping null keys or values, then
    // drops the trailing comma, so ids 15 and 27 become "15,27". With nothing selected, no request
    // is sent.
    HashMap<Integer, Integer> checkedStates = adapter.checkedStates;
    StringBuilder selectSb = new StringBuilder();
    for (Integer positionKey : checkedStates.keySet()) {
      if (positionKey == null) { continue; }
      Integer dataId = checkedStates.get(positionKey);
      if (dataId == null) { continue; }
      selectSb.append(dataId).append(",");
    }
    // 批量删除记录
    if (!selectSb.toString().isEmpty()) {
      String selectData = selectSb.substring(0, selectSb.length() - 1);
      viewModel.deleteNorteMex(selectData);
    }
  }

  @Override public final void onPause() {
    super.onPause();
    AppLog.info("魔法写真历史记录页面 onPause");
    fragmentLoaded = false;
  }

  @Override public final void onLoadingChanged(boolean isPlay) { }

  /**
   * Each switch into or out of edit mode starts with no selection, so positions from an earlier
   * session do not carry over.
   */
  @Override public final void onPrepared(boolean isEdit) {
    // 设置编辑状态
    adapter.editMode = isEdit;
    adapter.checkedStates.clear();
    adapter.notifyDataChanged();
  }

  @Override public final void onIntentResult(Intent data) {
    String taskId = data.getStringExtra("KEY_TASK_ID");
    int position = adapter.findPositionByTaskId(taskId);
    fragmentActivity.runOnUiThread(new DelayedUiRunnable(position, this, 0));
  }

  // 清理已完成的魔法写真任务
  public final void clearFinishedMagicTask() {
    // Does nothing while the shared loading state is on, or before initListener has created the
    // adapter.
    if (!notLoading || adapter == null) {
      return;
    }
    // 遍历数据源
    for (AiNorteMexHistoryEntity.ImgListDTO item : adapter.items) {
      // 当前魔法写真任务已生成成功
      if (!TextUtils.isEmpty(UserManage.getUserBean().magicTaskId) && item.getIsSuccess()) {
        // Only a successful item whose task id equals the user's stored magic task id counts. That
        // id is cleared and saved first, so the isEmpty check skips every later item and the use
        // is counted once per task.
        if (item.taskId.equals(UserManage.getUserBean().magicTaskId)) {
          UserManage.getUserBean().magicTaskId = "";
          UserManage.saveUserBean();
          // 功能使用次数加一
          UserManage.getUserBean().commentFunCount++;
          UserManage.saveUserBean();
          // 请求评论提示
          CommentManager.getInstance(fragmentActivity).showCommentPromptIfNeeded();
        }
      }
    }
  }

  // 修改加载更多View状态
  public final void setFooterLoading(boolean isShow) {
    // Fragment已分离时不更新UI
    if (isDetached()) {
      return;
    }
    // 通知加载更多状态
    CallbackHub.getInstance().notifySecondary(isShow);
  }

  /**
   * 显示空状态
   */
  public static void showEmptyState(AiNorteMexHistoryFragment fragment) {
    // The empty view is shown here only when no items remain and is never hidden here; the footer
    // is hidden in every case.
    if (fragment.adapter.items.isEmpty()) {
      fragment.listEmpty = true;
      fragment.emptyBinding.getRoot().setVisibility(View.VISIBLE);
    }
    fragment.setFooterLoading(false);
  }
}
