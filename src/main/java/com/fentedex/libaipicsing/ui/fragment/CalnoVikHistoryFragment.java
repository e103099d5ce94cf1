/*
 * Shows the user's sing-task history as a two-column grid and manages edit mode, multi-select,
 * deletion and paging. initListener builds the adapter and the activity-scoped view models, and
 * attaches one observer class per LiveData. Those observers then call back into this fragment's
 * public fields and handleAction, so adapter, viewModel, binding, hasMore and loadingMore form
 * state shared across the package. Page actions arrive from the view model, are applied to the
 * adapter, and are echoed back through setTaskDetail. Pending items are re-queried through
 * CalnoVikManager's static taskListener, which holds only one listener at a time.
 */
package com.fentedex.libaipicsing.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.TextLogHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calnovik.CalnoVikManager;
import app.feature.PageAction;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import talrevia.WelnoTiaViewModel;
import talrevia.DanceHistoryViewModel;
import talrevia.RecordListCallback;
import talrevia.ViewModelFactory;
import calnovik.history.PicSingHistoryAdapter;
import contracts.PickImageContract;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libaipicsing.R;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;

import views.ViewFinder;
import binding.AiPicSingHistoryBinding;

import java.util.Iterator;
import java.util.List;

public class CalnoVikHistoryFragment extends BaseFragment<UserReporter>
        implements PicSingHistoryAdapter.ActionListener {

    /**
     * Cleared by HistoryLoadObserver when a page returns fewer than 50 items; while false,
     * LoadMoreObserver requests no further pages.
     */
    public boolean hasMore = true;
    /**
     * Set by LoadMoreObserver before it requests a page and cleared by HistoryLoadObserver on
     * every response, so only one page request runs at a time.
     */
    public boolean loadingMore = false;
    /**
     * Null until initListener runs, which is why onResume and onChooseChange check it.
     */
    public PicSingHistoryAdapter adapter;
    public DanceHistoryViewModel viewModel;
    public AiPicSingHistoryBinding binding;
    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> pickLauncher;

    @Override
    public final void initData() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume can run before initListener has built the adapter, so the whole refresh is
        // skipped in that case.
        if (adapter != null) {
            if (adapter.items.size() > 0) {
                viewModel.setTaskDetail(PageAction.ShowEditBtn);
            } else {
                viewModel.setTaskDetail(PageAction.DelAllBack);
            }
            // Finds the first item whose taskStatus is 0 or 50. For items with statuses [2, 50,
            // 0], firstId is the second item's taskId, and only that one task is queried.
            String firstId = "";
            Iterator<CalnoVikHistoryItemEntity> iterator = adapter.items.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                CalnoVikHistoryItemEntity next = iterator.next();
                if (next.taskStatus == 0 || next.taskStatus == 50) {
                    firstId = next.taskId;
                    break;
                }
            } while (true);
            // Queries only when a matching item exists and UserManage judges that enough time has
            // passed since CalnoVikManager.lastQueryTime.
            if (!TextUtils.isEmpty(firstId) && UserManage.shouldRefreshOnReturn(CalnoVikManager.lastQueryTime)) {
                // Replaces whatever listener CalnoVikManager held before, so updates from this
                // query go to this fragment's adapter.
                CalnoVikManager.taskListener = new ItemReadyCallback(this);
                CalnoVikManager.queryTask(firstId);
            }
        }
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Uses the fragment's own inflater instead of the passed inflater and container, and
        // inflates without a parent.
        View root = this.getLayoutInflater().inflate(R.layout.fragment_ai_pic_sing_history, null, false);

        // One id variable is reused for all three lookups, so when the throw below is reached it
        // holds the id of the first view that was missing. For example, if linear_empty_state is
        // absent, the message names linear_empty_state.
        int id_bottom_interval_v = R.id.bottom_interval_v;
        View intv = ViewFinder.findChildViewById(id_bottom_interval_v, root);
        if (intv != null) {
            id_bottom_interval_v = R.id.linear_empty_state;
            LinearLayout leEmptyState = (LinearLayout) ViewFinder.findChildViewById(id_bottom_interval_v, root);
            if (leEmptyState != null) {
                id_bottom_interval_v = R.id.pic_sing_history_rv;
                RecyclerView rvSiHistory = (RecyclerView) ViewFinder.findChildViewById(id_bottom_interval_v, root);
                if (rvSiHistory != null) {
                    binding = new AiPicSingHistoryBinding((ConstraintLayout) root, intv, leEmptyState, rvSiHistory, 3);
                    return binding.getRoot();
                }
            }
        }

        String missingId = root.getResources().getResourceName(id_bottom_interval_v);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initView() {
        // Loads the first page with flag 1 and an empty id. This needs viewModel to have been
        // assigned in initListener first; otherwise it is null here.
        viewModel.loadSingHistory(1, "");
    }

    @Override
    public final void initListener() {
        PicSingHistoryAdapter historyAdapter = new PicSingHistoryAdapter(this.fragmentActivity, this);
        this.adapter = historyAdapter;
        binding.picSingHistoryRv.setAdapter(historyAdapter);

        // Two spans, vertical orientation (RecyclerView.VERTICAL is 1), not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this.fragmentActivity, 2, 1, false);
        binding.picSingHistoryRv.setLayoutManager(layoutManager);

        // Scoped to the activity, so these view models are shared with its other fragments, while
        // the observers follow this fragment's view lifecycle.
        ViewModelProvider vmProvider = new ViewModelProvider(this.fragmentActivity, new ViewModelFactory());

        DanceHistoryViewModel dhViewModel = vmProvider.get(DanceHistoryViewModel.class);
        this.viewModel = dhViewModel;

        // Loading state drives showLoading and hideLoading. History pages, delete results and
        // retry results each have their own observer. singTaskLive carries PageAction commands.
        dhViewModel.loading.observe(this.getViewLifecycleOwner(), new LoadingObserver(this));
        dhViewModel.singHistoryResult.observe(this.getViewLifecycleOwner(), new HistoryLoadObserver(this));
        dhViewModel.recordListResult.observe(this.getViewLifecycleOwner(), new DeleteResultObserver(this));
        dhViewModel.singTaskResult.observe(this.getViewLifecycleOwner(), new RetryTaskObserver(this));
        dhViewModel.singTaskLive.observe(this.getViewLifecycleOwner(), new ButtonStateObserver(this));

        // Bottom-of-list signals come from WelnoTiaViewModel, not the history view model.
        vmProvider.get(WelnoTiaViewModel.class)
                .loadNextPage.observe(this.getViewLifecycleOwner(), new LoadMoreObserver(this));

        // A successful result from this launcher reaches ResultOkCallback, which reloads the first
        // page.
        PickImageContract contract = new PickImageContract();
        this.pickLauncher = this.registerForActivityResult(
                contract, new ResultOkCallback(this));
    }

    public final void handleAction(PageAction action) {
        // Logs before the resumed check, so actions that are then dropped still appear in the log.
        AppLog.log(this.getClass().getSimpleName() + " - 是否隐藏不执行对编辑按钮的操作 = " + !this.isResumed());

        AppLog.log("接收到的指令 = " + action.name());
        // Every action, including delete and refresh, is dropped while the fragment is not
        // resumed.
        if (!this.isResumed()) {
            return;
        }
        // A key-down is handled as CancelEdit. None of the later branches match onKeyDown, so
        // nothing else runs for it.
        if (action == PageAction.onKeyDown) {
            this.handleAction(PageAction.CancelEdit);
        }
        // Clears all check marks and allSelected on entering edit mode. The adapter is redrawn
        // only when editing actually changes from false to true.
        if (action == PageAction.Edit) {
            PicSingHistoryAdapter adapter = this.adapter;
            adapter.allSelected = false;
            Iterator<CalnoVikHistoryItemEntity> iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                iterator.next().checked = false;
            }
            if (!adapter.editing) {
                adapter.editing = true;
                adapter.notifyDataChanged();
            }
        }
        // Mirrors Edit: it clears the checks, and redraws only when the adapter was editing.
        if (action == PageAction.CancelEdit) {
            PicSingHistoryAdapter adapter = this.adapter;
            adapter.allSelected = false;
            Iterator<CalnoVikHistoryItemEntity> iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                iterator.next().checked = false;
            }
            if (adapter.editing) {
                adapter.editing = false;
                adapter.notifyDataChanged();
            }
        }
        // After the adapter's selection changes, onChooseChange recomputes whether the delete
        // button should be enabled.
        if (action == PageAction.ChooseAll) {
            this.adapter.setAllSelected(true);
            this.onChooseChange();
        }
        if (action == PageAction.CancelChooseAll) {
            this.adapter.setAllSelected(false);
            this.onChooseChange();
        }
        // Empties the visible list before reloading, so old rows do not stay on screen while page
        // 1 loads.
        if (action == PageAction.Refresh) {
            this.adapter.items.clear();
            this.adapter.notifyDataChanged();
            this.viewModel.loadSingHistory(1, "");
        }

        if (action == PageAction.ClickDelBtn) {
            PicSingHistoryAdapter adapter = this.adapter;
            if (adapter != null) {
                List<CalnoVikHistoryItemEntity> list = adapter.items;
                StringBuilder sb = new StringBuilder();

                for (CalnoVikHistoryItemEntity item : list) {
                    // Items with taskStatus 50 are left out of the request even when checked. For
                    // checked items "a" (status 2), "b" (status 50) and "c", the builder holds
                    // "a,c," and sends "a,c".
                    if (item.checked && item.taskStatus != 50) {
                        sb.append(item.taskId);
                        sb.append(",");
                    }
                }

                // When nothing qualifies, no request is sent and the loading indicator is not
                // shown.
                if (!TextUtils.isEmpty(sb)) {
                    // drop the trailing comma
                    String history = sb.substring(0, sb.length() - 1);
                    TextLogHelpers.logJoined("dev 删除ids=", history);

                    DanceHistoryViewModel danceHistoryViewModel = this.viewModel;
                    // Shows the loading indicator before posting. The response is handed to
                    // RecordListCallback, which is built with this view model.
                    danceHistoryViewModel.loading.setValue(Boolean.TRUE);

                    String encryptedParams = AttributionManager.getEncryptedParams();
                    String appCode = "talrevia";

                    RecordListCallback recordListCallback = new RecordListCallback(danceHistoryViewModel);
                    String url = "https://app.example/papp/delsingtask";
                    DataService.postEnqueue(url,
                            new okhttp3.FormBody.Builder().add("param", encryptedParams).add("appCode", appCode)
                                    .add("taskIds", history)
                                    .build(),
                            recordListCallback);
                }
            }
        }


        // The three back and edit-button actions are forwarded unchanged to the view model through
        // setTaskDetail.
        if (action == PageAction.DelItemsBack) {
            this.viewModel.setTaskDetail(PageAction.DelItemsBack);
        }
        if (action == PageAction.DelAllBack) {
            this.viewModel.setTaskDetail(PageAction.DelAllBack);
        }
        if (action == PageAction.ShowEditBtn) {
            this.viewModel.setTaskDetail(PageAction.ShowEditBtn);
        }
    }

    /**
     * Enables the delete button as soon as any item is checked, and disables it when none are.
     * With no adapter it sends no signal at all.
     */
    public final void onChooseChange() {
        AppLog.debug("dev onChooseChange");
        if (this.adapter == null) {
            return;
        }
        for (CalnoVikHistoryItemEntity item : this.adapter.items) {
            if (item.checked) {
                AppLog.debug("dev onChooseChange step1");
                this.viewModel.setTaskDetail(PageAction.DelBtnEnable);
                return;
            }
        }
        AppLog.debug("dev onChooseChange step2");
        this.viewModel.setTaskDetail(PageAction.DelBtnNotEnable);
    }

    public static final int initialPage;

    static {
        initialPage = 0;
    }
}
