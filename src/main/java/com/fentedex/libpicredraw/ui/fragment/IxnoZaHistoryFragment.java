/*
 * Shows the user's history records in a two-column grid, with an edit mode for choosing records
 * and deleting them by a form POST to the server. initListener builds the adapter and list, takes
 * both view models from the activity-scoped ViewModelProvider and attaches the observers that feed
 * data back into the fragment. Page actions all pass through handleAction, which changes adapter
 * state and forwards button-state actions to historyViewModel.setTaskDetail. onResume starts a
 * schedule query for the first matching task, and checkShowComment may show a comment prompt once
 * a stored task has succeeded.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import talrevia.WelnoTiaViewModel;
import talrevia.DanceHistoryViewModel;
import talrevia.JsonStringCallback;
import talrevia.ViewModelFactory;
import ai.redraw.cache.IxnoZaManager;
import androidx.activity.TextLogHelpers;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.PageAction;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import app.ixnoza.adapter.IxnoZaAdapter;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.CommentManager;
import com.fentedex.libpicredraw.R;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;

import com.fentedex.baselib.mgr.AppContextHolder;
import contracts.PickImageContract;
import bindings.BindingHolder;
import views.ViewFinder;

/**
 * Registered as adapter.selectionListener in initListener, so selection changes reach
 * onChooseChange.
 */
public class IxnoZaHistoryFragment extends BaseFragment<UserReporter>
        implements IxnoZaAdapter.SelectionListener {

    /**
     * Built in createView from the inflated root, the bottom interval view, the empty-state layout
     * and the history list.
     */
    public BindingHolder binding;

    public WelnoTiaViewModel taskViewModel;

    public ActivityResultLauncher<Intent> resultLauncher;
    public DanceHistoryViewModel historyViewModel;
    /**
     * checkShowComment does nothing unless this is true.
     */
    public boolean showPersonCenter;
    public static final int MODE_DEFAULT = 0;
    public IxnoZaAdapter adapter;
    public boolean pendingLoad = true;
    /**
     * Makes initView send the first record-list request only once, even if initView runs again.
     */
    public boolean hasRequested = false;

    public boolean pendingFlag = false;

    @Override
    public UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        // adapter is null until initListener has run. The edit button is shown only while the list
        // holds at least one item.
        if (!isHidden && adapter != null) {
            if (adapter.getItemCount() > 0) {
                handleAction(PageAction.ShowEditBtn);
            } else {
                handleAction(PageAction.HideEditBtn);
            }
            checkShowComment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.log("dbg onPause_isHidden=" + isHidden() +
                ",isVisible=" + isVisible());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.log("dbg onResume_isHidden=" + isHidden());
        isHidden();
        if (adapter != null) {
            String taskId = "";
            // Only the first record whose getIsBorn() or getIsInline() is true supplies the task
            // id, so at most one task is queried per resume.
            for (IxnoZaHistoryEntity danceHistoryEntity : adapter.items) {
                if (danceHistoryEntity.getIsBorn() || danceHistoryEntity.getIsInline()) {
                    taskId = danceHistoryEntity.taskId;
                    break;
                }
            }
            // Queries only when such a record exists and shouldRefreshOnReturn accepts the last
            // query time. The listener is set before querySchedule so the result reaches this
            // fragment.
            if (!TextUtils.isEmpty(taskId) &&
                    UserManage.shouldRefreshOnReturn(IxnoZaManager.lastQueryTime)
            ) {
                IxnoZaManager.resultListener = new TaskResultCallbackAlt(this);
                IxnoZaManager.querySchedule(taskId);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.log("dbg onStop_isHidden=" + isHidden() +
                ",isVisible=" + isVisible());
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Each lookup overwrites id before its null check. On failure, id still holds the first
        // missing view, e.g. R.id.linear_empty_state when the empty-state layout is absent, and
        // that name goes into the exception.
        View view = getLayoutInflater().inflate(R.layout.fragment_ai_pic_redraw_history, null, false);
        int id = R.id.bottom_interval_v;
        View bottomIntervalView = ViewFinder.findChildViewById(id, view);
        if (bottomIntervalView != null) {
            id = R.id.linear_empty_state;
            LinearLayout emptyStateLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (emptyStateLayout != null) {
                id = R.id.rv_pic_redraw_history;
                RecyclerView historyList = (RecyclerView) ViewFinder.findChildViewById(id, view);
                if (historyList != null) {
                    // 2 selects this layout in the shared binding holder
                    binding = new BindingHolder((ConstraintLayout) view, bottomIntervalView, emptyStateLayout,
                            historyList, 2);
                    return (ConstraintLayout) binding.root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {


        if (!hasRequested) {
            hasRequested = true;
            // Same arguments as the Refresh action uses.
            historyViewModel.loadRecordList("", "1");
        }
    }

    @Override
    public void initListener() {

        adapter = new IxnoZaAdapter(fragmentActivity);
        adapter.selectionListener = this;

        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(fragmentActivity, 2);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
        ((RecyclerView) binding.recyclerView).addOnScrollListener(new HistoryScrollListener());
        // Scoped to fragmentActivity, so the same view model instances are returned to anything
        // else using this activity. The observers below follow the activity's lifecycle, not the
        // fragment's.
        ViewModelProvider viewModelProvider = new ViewModelProvider(fragmentActivity, new ViewModelFactory());


        historyViewModel = viewModelProvider.get(DanceHistoryViewModel.class);
        taskViewModel = viewModelProvider.get(WelnoTiaViewModel.class);
        taskViewModel.pageHidden.observe(fragmentActivity, new PersonalCenterObserver(this));
        taskViewModel.visibility.observe(fragmentActivity, new IxnoZaVisibilityObserver(this));

        taskViewModel.loadNextPage.observe(fragmentActivity, new LoadMoreObserver(this));


        historyViewModel.loading.observe(fragmentActivity, new LoadingStateObserverAlt(this));

        historyViewModel.recordList.observe(fragmentActivity, new HistoryLoadObserver(this));

        historyViewModel.danceHistory.observe(fragmentActivity, new DelDataObserver(this));

        historyViewModel.singHistory.observe(fragmentActivity, new IxnoZaStatusObserver(this));


        historyViewModel.redrawResult.observe(fragmentActivity, new RedrawResultObserver(this));


        taskViewModel.refreshEvent.observe(fragmentActivity, new RefreshObserver(this));


        // registerForActivityResult has to be called before the fragment reaches the started
        // state, so it stays in this setup path.
        resultLauncher = registerForActivityResult(new PickImageContract(), new PickImageResultCallback(this));
    }


    /**
     * 检查下评论
     */
    public void checkShowComment() {
        AppLog.log("dbg checkShowComment_isHidden=" + isHidden()
                + ",isVisible()=" + isVisible()
                + ",showPersonCenter=" + showPersonCenter
        );
        if (showPersonCenter) {
            // On the first success item whose taskId equals the stored id, the stored id is
            // cleared before anything else. Later items then fail the isEmpty check, so each
            // stored id counts and prompts at most once.
            for (IxnoZaHistoryEntity danceHistoryEntity : adapter.items) {
                if (!TextUtils.isEmpty(UserManage.getUserBean().ixnoZaTaskId)
                        && danceHistoryEntity.getIsBornSuccess()
                        && danceHistoryEntity.taskId.equals(UserManage.getUserBean().ixnoZaTaskId)) {
                    // Saved after clearing the id and again after raising commentFunCount.
                    UserManage.getUserBean().ixnoZaTaskId = "";
                    UserManage.saveUserBean();
                    UserManage.getUserBean().commentFunCount++;
                    UserManage.saveUserBean();
                    CommentManager.getInstance(AppContextHolder.getContext())
                            .showCommentPromptIfNeeded();
                }
            }
        }
    }

    /**
     * Every if is tested in turn for the one action. onKeyDown recurses into CancelEdit.
     */
    public void handleAction(PageAction action) {

        if (action == PageAction.onKeyDown) {
            handleAction(PageAction.CancelEdit);
        }
        // Edit and CancelEdit both clear every check first. notifyDataChanged is called only when
        // editMode actually flips, but the bottom interval view is always set.
        if (action == PageAction.Edit) {
            adapter.allChecked = false;
            for (IxnoZaHistoryEntity item : adapter.items) {
                item.checked = false;
            }
            if (!adapter.editMode) {
                adapter.editMode = true;
                adapter.notifyDataChanged();
            }
            binding.bottomIntervalView.setVisibility(View.VISIBLE);
        }
        if (action == PageAction.CancelEdit) {
            adapter.allChecked = false;
            for (IxnoZaHistoryEntity item : adapter.items) {
                item.checked = false;
            }
            if (adapter.editMode) {
                adapter.editMode = false;
                adapter.notifyDataChanged();
            }
            binding.bottomIntervalView.setVisibility(View.GONE);
        }
        if (action == PageAction.ChooseAll) {
            // onChooseChange then updates the delete button to match the new selection.
            adapter.setAllChecked(true);
            onChooseChange();
        }
        if (action == PageAction.CancelChooseAll) {
            adapter.setAllChecked(false);
            onChooseChange();
        }
        if (action == PageAction.Refresh) {
            // Items are cleared and the list redrawn before the reload, so old records never mix
            // with the fresh response.
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            historyViewModel.loadRecordList("", "1");
        }
        if (action == PageAction.ClickDelBtn) {


            if (adapter != null) {
                // Joins the ids of checked items that are also editable. Checked but non-editable
                // items are skipped.
                StringBuilder ids = new StringBuilder();
                for (IxnoZaHistoryEntity item : (adapter.items)) {
                    if (item.checked && item.getIsEditable()) {
                        ids.append(item.id).append(",");
                    }
                }
                if (!TextUtils.isEmpty(ids)) {
                    // Drops the trailing comma, e.g. ids 5 and 9 give "5,9," and then "5,9". If
                    // nothing qualified, ids is empty and no request is sent.
                    String id = ids.substring(0, ids.length() - 1);
                    TextLogHelpers.logJoined("dbg 删除ids=", id);
                    DanceHistoryViewModel viewModel = historyViewModel;
                    // Loading is posted true before the async request. The callback is given the
                    // same view model.
                    viewModel.loading.postValue(Boolean.TRUE);
                    DataService.postEnqueue("https://app.example/talrevia/del",
                            new okhttp3.FormBody.Builder().add("acsparam",
                                    AttributionManager.encrypt(
                                            AttributionManager.buildRequestParams(AppContextHolder.context).toString())).add("appCode", "talrevia").add("ids", id).build(),
                            new JsonStringCallback(viewModel));
                }

            }

        }


        // The remaining actions only pass the action on to historyViewModel.setTaskDetail.
        if (action == PageAction.DelItemsBack) {
            historyViewModel.setTaskDetail(PageAction.DelItemsBack);
        }
        if (action == PageAction.DelAllBack) {
            historyViewModel.setTaskDetail(PageAction.DelAllBack);
        }

        if (action == PageAction.ShowEditBtn) {
            historyViewModel.setTaskDetail(PageAction.ShowEditBtn);
        }
        if (action == PageAction.HideEditBtn) {
            historyViewModel.setTaskDetail(PageAction.HideEditBtn);
        }
    }

    @Override
    public void onChooseChange() {
        AppLog.log("dbg onChooseChange");
        if (adapter == null) {
            return;
        }
        for (IxnoZaHistoryEntity item : adapter.items) {
            if (item.checked) {
                AppLog.log("dbg onChooseChange step1");
                historyViewModel.setTaskDetail(PageAction.DelBtnEnable);
                return;
            }
        }
        AppLog.log("dbg onChooseChange step2");
        historyViewModel.setTaskDetail(PageAction.DelBtnNotEnable);
    }

}
