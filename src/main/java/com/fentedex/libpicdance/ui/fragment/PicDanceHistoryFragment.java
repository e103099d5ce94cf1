/*
 * Shows the user's dance generation history as a two-column paged grid and runs its edit, select,
 * delete and refresh actions. createView binds the layout. initListener wires the adapter, scroll
 * paging, an activity-scoped view model with five observers, and an image picker launcher.
 * initView requests the first page. handleEvent turns page actions into adapter state changes or
 * view model calls, and onResume restarts status polling for one unfinished task.
 */
package com.fentedex.libpicdance.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.TextLogHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.PageAction;
import app.calledor.PicDanceHistoryAdapter;
import app.picture.list.BaseFragment;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.UserReporter;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;

import contracts.PickImageContract;
import databinding.FragmentPicDanceHistoryBinding;
import ui.picdance.PicDanceManager;
import talrevia.DanceHistoryViewModel;
import talrevia.ViewModelFactory;
import views.ViewFinder;

import java.util.Iterator;
import java.util.List;

public class PicDanceHistoryFragment extends BaseFragment<UserReporter> implements PicDanceHistoryAdapter.Listener {

    public FragmentPicDanceHistoryBinding binding;
    public PicDanceHistoryAdapter adapter;
    public DanceHistoryViewModel viewModel;
    public ActivityResultLauncher pickImageLauncher;
    public static final int REQUEST_CODE = 0;
    public boolean styleChanged = true;
    public boolean hasLoaded = false;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = getLayoutInflater().inflate(R.layout.fragment_ai_pic_dance_history, null, false);
        int id = R.id.bottom_interval_v;
        View bottomIntervalV = ViewFinder.findChildViewById(id, view);
        if (bottomIntervalV != null) {
            id = R.id.linear_empty_state;
            LinearLayout linearEmptyState = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (linearEmptyState != null) {
                id = R.id.pic_dance_history_rv;
                RecyclerView picDanceHistoryRv = (RecyclerView) ViewFinder.findChildViewById(id, view);
                if (picDanceHistoryRv != null) {
                    binding = new FragmentPicDanceHistoryBinding((ConstraintLayout) view, bottomIntervalV, linearEmptyState, picDanceHistoryRv, 0);
                    return binding.getRoot();
                }
            }
        }
        // Reached only when a lookup fails. id still holds the id that failed, so the message
        // names the first missing view; later lookups are never attempted.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void initData() {

    }

    /**
     * Uses viewModel, which is assigned in initListener, so initListener must have run first or
     * this call fails on a null field.
     */
    @Override
    public final void initView() {
        // 加载第一页历史记录
        viewModel.loadDanceHistory(1, "");
    }

    @Override
    public final void initListener() {
        adapter = new PicDanceHistoryAdapter(fragmentActivity, this);
        binding.picDanceHistoryRv.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragmentActivity, 2, RecyclerView.VERTICAL, false);
        binding.picDanceHistoryRv.setLayoutManager(gridLayoutManager);
        binding.picDanceHistoryRv.addOnScrollListener(new LoadMoreScrollListener(this, gridLayoutManager));

        // Scoped to the activity rather than the fragment, so other fragments of that activity
        // share the same instance. The observers are tied to the view lifecycle, so they stop when
        // the view is destroyed.
        viewModel = new ViewModelProvider(fragmentActivity, new ViewModelFactory()).get(DanceHistoryViewModel.class);
        viewModel.loading.observe(getViewLifecycleOwner(), new HistoryLoadingObserver(this));
        viewModel.danceHistoryRefresh.observe(getViewLifecycleOwner(), new HistoryLoadObserver(this));
        viewModel.singHistoryRefresh.observe(getViewLifecycleOwner(), new HistoryDeleteObserver(this));
        viewModel.singTaskDetailResult.observe(getViewLifecycleOwner(), new TaskDetailResultObserver(this));
        viewModel.danceTaskLive.observe(getViewLifecycleOwner(), new DanceTaskObserver(this));
        // registerForActivityResult must be called before the fragment reaches STARTED, otherwise
        // AndroidX throws IllegalStateException. This method therefore has to run during creation.
        pickImageLauncher = registerForActivityResult(new PickImageContract(), new ActivityResultListener(this));
    }


    /**
     * Each action is checked by a separate if, not an else chain, so one call can run several
     * branches. onKeyDown first recurses as CancelEdit.
     */
    public final void handleEvent(PageAction action) {
        // 页面状态低于7时不处理
        if (!isResumed()) {
            return;
        }
        if (action == PageAction.onKeyDown) {
            handleEvent(PageAction.CancelEdit);
        }
        // 进入编辑模式
        if (action == PageAction.Edit) {
            // Entering edit mode always clears every check mark and the select-all flag. The
            // adapter is redrawn only when the mode actually changes.
            PicDanceHistoryAdapter adapter = this.adapter;
            adapter.allChecked = false;
            Iterator<PicDanceHistoryEntity> iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                iterator.next().checked = false;
            }
            if (!adapter.editMode) {
                adapter.editMode = true;
                adapter.notifyDataChanged();
            }
            // The bottom spacer appears in edit mode and is hidden again on cancel.
            binding.bottomIntervalV.setVisibility(View.VISIBLE);
        }
        // 退出编辑模式
        if (action == PageAction.CancelEdit) {
            PicDanceHistoryAdapter adapter = this.adapter;
            adapter.allChecked = false;
            Iterator<PicDanceHistoryEntity> iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                iterator.next().checked = false;
            }
            if (adapter.editMode) {
                adapter.editMode = false;
                adapter.notifyDataChanged();
            }
            binding.bottomIntervalV.setVisibility(View.GONE);
        }
        // 全选
        if (action == PageAction.ChooseAll) {
            // Select-all and its reverse update the delete button at once from the new check
            // state.
            adapter.setAllChecked(true);
            updateDelButtonState();
        }
        // 取消全选
        if (action == PageAction.CancelChooseAll) {
            adapter.setAllChecked(false);
            updateDelButtonState();
        }
        // 刷新
        if (action == PageAction.Refresh) {
            // Items are cleared and the adapter state reset before page 1 is requested, so the
            // reload starts from an empty list.
            adapter.items.clear();
            adapter.resetState();
            viewModel.loadDanceHistory(1, "");
        }
        // 删除选中的任务
        if (action == PageAction.ClickDelBtn) {
            BaseRecyclerAdapter adapter = this.adapter;
            if (adapter != null) {
                List<PicDanceHistoryEntity> songs = adapter.items;
                StringBuilder taskIds = new StringBuilder();
                for (PicDanceHistoryEntity song : songs) {
                    if (song.checked) {
                        // 状态为50的任务不删除
                        if (song.taskStatus != 50) {
                            taskIds.append(song.taskId).append(",");
                        }
                    }
                }
                if (!TextUtils.isEmpty(taskIds)) {
                    // 去掉末尾的逗号
                    String ids = taskIds.substring(0, taskIds.length() - 1);
                    TextLogHelpers.logJoined("wdc 删除ids=", ids);
                    viewModel.deleteDanceTask(0, ids);
                }
            }
        }
        if (action == PageAction.DelItemsBack) {
            // These three actions are not handled here. They are passed on to the view model
            // through setTaskDetail.
            viewModel.setTaskDetail(action);
        }
        if (action == PageAction.DelAllBack) {
            viewModel.setTaskDetail(action);
        }
        if (action == PageAction.ShowEditBtn) {
            Log.d("wdc", "dance_ShowEditBtn");
            viewModel.setTaskDetail(action);
        }
    }


    /**
     * 根据是否有选中项更新删除按钮状态
     */
    public final void updateDelButtonState() {
        AppLog.log("wdc onChooseChange");
        BaseRecyclerAdapter adapter = this.adapter;
        // Returns without touching the button state when no adapter exists yet, as before
        // initListener.
        if (adapter == null) return;
        // Stops at the first checked item and enables the delete button. An empty list, or one
        // with nothing checked, disables it.
        Iterator<PicDanceHistoryEntity> iterator = adapter.items.iterator();
        while (iterator.hasNext()) {
            PicDanceHistoryEntity song = iterator.next();
            if (song.checked) {
                AppLog.log("wdc onChooseChange step1");
                viewModel.setTaskDetail(PageAction.DelBtnEnable);
                return;
            }
        }
        AppLog.log("wdc onChooseChange step2");
        viewModel.setTaskDetail(PageAction.DelBtnNotEnable);
    }

    /**
     * Polls only the first unfinished task in list order, with status 0 or 50, and only when
     * shouldRefreshOnReturn approves the last poll time. The finish listener is installed on the
     * shared manager before polling starts.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BaseRecyclerAdapter adapter = this.adapter;
        // The adapter is null until initListener runs, so a resume before then skips polling.
        if (adapter != null) {
            // 取第一个状态为0或50的任务进行轮询
            String requestTaskId = "";
            Iterator<PicDanceHistoryEntity> iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                PicDanceHistoryEntity song = iterator.next();
                if (song.taskStatus == 0 || song.taskStatus == 50) {
                    requestTaskId = song.taskId;
                    break;
                }
            }
            if (!TextUtils.isEmpty(requestTaskId)) {
                boolean needPoll = UserManage.shouldRefreshOnReturn(PicDanceManager.lastPollTime);
                if (needPoll) {
                    PicDanceManager.resultListener = new FragmentTaskFinishListener(this);
                    PicDanceManager.pollTaskStatus(requestTaskId);
                }
            }
        }
    }

}
