/*
 * Drives a paged two-column history grid: createView builds the binding, initListener creates the
 * view models and registers this fragment on the shared CallbackHub, and initView wires the
 * LiveData observers and loads page 0. Record results either replace or append to the adapter's
 * list, and an item still being made is polled until it succeeds. Selection lives in the adapter's
 * selectedPositions map from position to taskId, which the check boxes, select-all and delete
 * paths all read and write. Editability and selection state are pushed to the hub, and the
 * registration is dropped while hidden or destroyed. initListener must run before initView, whose
 * observers use the view models it creates.
 */
package welrelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lorvebex.MuscleHistoryAdapter;
import app.feature.AiFeature;
import app.picture.callback.PlaybackListener;
import app.picture.callback.PlayStateListener;
import app.picture.callback.ShareIntentListener;
import app.picture.list.BaseFragment;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;

import talrevia.WelnoTiaViewModel;
import talrevia.ViewModelFactory;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libaimuscle.R;
import com.fentedex.libaimuscle.entities.LorveBexRecordEntity;
import com.fentedex.libaimuscle.ui.LorveBexPicDetailActivity;
import com.fentedex.libaimuscle.viewmodel.LorveBexViewModel;
import com.fentedex.libaimuscle.viewmodel.RetryMuscleCallback;

import databinding.HistoryListBinding;

import java.util.List;
import java.util.Set;

import views.ViewFinder;

import okhttp3.FormBody;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * 一键增肌 的历史记录页面
 */
public class WelreLorFragment extends BaseFragment<UserReporter>
        implements BaseViewHolder.OnItemChildLongClickListener,
        View.OnScrollChangeListener, ShareIntentListener, PlayStateListener {

    public HistoryListBinding binding;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;

    public LorveBexViewModel viewModel;
    public MuscleHistoryAdapter adapter;

    // 当前页
    public int pageNumber;

    // 是否有下一页数据
    public boolean hasNextPage;

    // 是否无数据显示
    public boolean noData = true;

    public CountManager userInfoStore;
    public WelnoTiaViewModel sharedViewModel;

    /**
     * Main-thread handler that runs the 1.5 s status polls; its queue is emptied in onDestroy.
     */
    public Handler handler;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_ai_muscle_history, container, false);
        // Children are looked up in order and missingId holds the id last tried, so the exception
        // names whichever required view was absent.
        int missingId = R.id.linear_empty_state;
        LinearLayout emptyState = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
        if (emptyState != null) {
            missingId = R.id.recycler_muscle_history;
            RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
            if (recycler != null) {
                // The inflated root itself becomes the binding's root, so the layout's top element
                // must be a ConstraintLayout or this cast fails.
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new HistoryListBinding(root, emptyState, recycler);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // 移除结果回调
        CallbackHub.getInstance().resultListener = null;
    }

    @Override
    public final void initListener() {
        handler = new Handler(Looper.getMainLooper());

        userInfoStore = CountManager.getInstance();

        recyclerView = binding.recyclerView;
        emptyLayout = binding.emptyState;

        recyclerView.setOnScrollChangeListener(this);

        // The record view model is scoped to this fragment, while the shared one is scoped to the
        // host activity, so its refresh and next-page events reach anything else using that
        // activity scope.
        viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(LorveBexViewModel.class);
        sharedViewModel = new ViewModelProvider(fragmentActivity, new ViewModelFactory()).get(WelnoTiaViewModel.class);

        // Registers this fragment as both hub listeners; onHiddenChanged and onDestroy remove the
        // registration again.
        CallbackHub callbackHub = CallbackHub.getInstance();
        callbackHub.resultListener = this;
        callbackHub.primaryListener = this;
    }

    /**
     * Switches to the empty layout and sets noData, which onHiddenChanged later reads to decide
     * whether editing is offered.
     */
    public static void showEmptyState(WelreLorFragment fragment) {
        fragment.noData = true;
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);

        // 无数据的时候不允许编辑
        fragment.setEditable(false);
    }

    @Override
    public final void initView() {
        // 接口回调监听
        viewModel.recordLiveData.observe(this, record -> {
            hideLoading();

            // 检测网络是否可用
            if (!AppInfo.isNetworkAvailable(fragmentActivity)) {
                Toast.makeText(fragmentActivity, "无法连接到网络", Toast.LENGTH_SHORT).show();
                // Returning before noData or the views change means an offline result leaves the
                // current grid exactly as it was.
                return;
            }

            // noData starts true for each result and is cleared only when items are shown or an
            // empty later page keeps the existing list.
            noData = true;
            if (record == null) {
                showEmptyState(this); return;
            }

            // 历史记录的集合为空的情况下，按照无数据的样式进行展示
            List<LorveBexRecordEntity.Item> items = record.list;
            if (items == null || items.isEmpty()) {
                // An empty later page while rows are already shown marks the end: paging stops but
                // the list stays. Example: pageNumber 2 returns 0 items with 20 rows shown, so
                // hasNextPage becomes false and nothing is hidden.
                if (pageNumber > 0 && adapter != null && !adapter.items.isEmpty()) {
                    hasNextPage = false;
                    noData = false;
                    return;
                }
                showEmptyState(this); return;
            }

            // 保存是否有下一页的数据
            hasNextPage = record.next;

            // 记录是否无数据
            noData = items.isEmpty();

            // 避免重复实例化 Adapter
            if (adapter == null) {
                adapter = new MuscleHistoryAdapter(fragmentActivity);
                // Two columns; the layout manager and adapter are set once, on the first non-empty
                // result.
                recyclerView.setLayoutManager(new GridLayoutManager(fragmentActivity, 2));
                recyclerView.setAdapter(adapter);
            }

            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            // 默认可编辑
            setEditable(true);

            // 设置条目点击监听
            adapter.itemChangeCallback = this;

            AppLog.log("当前 page = " + pageNumber);
            // Page 0 replaces the list and later pages append. pageNumber is reset to 0 before the
            // delete path or a refresh event reloads.
            boolean replaceAll = pageNumber == 0;
            adapter.insertItems(items.size(), items, replaceAll);

            // 接着查询制作中的项
            LorveBexRecordEntity.Item bornItem = adapter.findBornItem();
            // findBornItem yields an item still being made, or null; only that item's task is
            // queried.
            if (null == bornItem) {
                AppLog.log("没有需要检索的任务");
                return;
            }

            AppLog.log("开始检索任务");
            viewModel.queryMuscleTask(bornItem.taskId);
        });

        viewModel.itemLiveData.observe(this, new Observer<LorveBexRecordEntity.Item>() {

            // Counts unfinished poll answers: only the first three refresh the row, while polling
            // itself continues. It returns to 0 on a success.
            private int retryCount = 0;

            @Override
            public void onChanged(LorveBexRecordEntity.Item item) {
                hideLoading();
                if (null == item) return;

                List<LorveBexRecordEntity.Item> items = adapter.items;
                // The polled item overwrites index 0, so the item being made must sit at the head
                // of a non-empty adapter list.
                items.set(0, item);

                // 只有一个且是制作中的，不允许编辑
                if (items.size() == 1 && items.get(0).getIsBorn()) {
                    setEditable(false);
                }

                if (item.getIsBornSuccess()) {
                    retryCount = 0;

                    // 这里只需要把新的这个数据进行刷新一下即可
                    adapter.refreshItem(0);

                    // 生成成功的数据的可以点击
                    setEditable(!adapter.isEditMode);

                    // Records the success through both UserManage and CountManager under the same
                    // feature id, once for each item that finishes.
                    UserManage.recordFuncUse(AiFeature.AI_MUSCLE.id);
                    userInfoStore.reportAiUsage(AiFeature.AI_MUSCLE.id);

                    // 生成成功了，需要通知主页面同步
                    sharedViewModel.refreshEvent.setValue(true);
                }
                else {
                    // Every unfinished answer schedules another query for the same task 1500 ms
                    // later. Example: answers 1 to 3 also refresh row 0; from answer 4 on, each
                    // answer only reschedules.
                    handler.postDelayed(() -> viewModel.queryMuscleTask(item.taskId), 1500L);
                    if (retryCount < 3) {
                        adapter.refreshItem(0);
                        retryCount++;
                    }
                }
            }
        });

        viewModel.deleteResult.observe(this, isDel -> {
            hideLoading();
            if (isDel) {
                Toast.makeText(fragmentActivity, "记录删除成功", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(fragmentActivity, "记录删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
                // On failure the selection and edit mode are left untouched.
                return;
            }

            // Each selected entry is matched by its taskId value, not its stored position; when no
            // row has that taskId, removed stays null.
            Set<Integer> keys = adapter.selectedPositions.keySet();
            AppLog.log("需要删除的个数 size = " + keys.size());

            for (int key : keys) {
                String value = adapter.selectedPositions.get(key);
                List<LorveBexRecordEntity.Item> items = adapter.items;

                LorveBexRecordEntity.Item removed = null;
                for (int i = 0; i < items.size(); i++) {
                    LorveBexRecordEntity.Item item = items.get(i);
                    if (value.equals(item.taskId)) {
                        removed = item; break;
                    }
                }
                adapter.items.remove(removed);
            }

            // One full refresh after all removals.
            adapter.notifyDataChanged();

            // 删除之后，退出编辑状态
            onPrepared(false);

            // The selection was used above before onPrepared(false) cleared it, and notifyStop is
            // sent to the hub once the rows are gone.
            List<LorveBexRecordEntity.Item> items = adapter.items;
            CallbackHub.getInstance().notifyStop();

            // 需要检测是否全部已经删除了
            if (items.isEmpty()) {
                // 有下一页的继续走接口
                // 没有其他页的处理
                if (hasNextPage) {
                    // Resetting pageNumber to 0 makes the record observer replace the list with
                    // the fresh first page.
                    pageNumber = 0;
                    viewModel.loadRecords("");
                }
                else {
                    showEmptyState(this);
                }
                return;
            }

            // 只剩下制作中的数据时，不允许编辑
            LorveBexRecordEntity.Item bornItem = adapter.findBornItem();
            // A single remaining in-progress row cannot be deleted, so editing is switched off.
            if (items.size() == 1 && bornItem != null) {
                setEditable(false);
            }
        });

        viewModel.messageLiveData.observe(this, taskId -> {
            // An empty taskId is shown as a failed retry; otherwise the row at that task's current
            // position is passed to moveItem and a shared refresh is raised.
            if (TextUtils.isEmpty(taskId)) {
                Toast.makeText(fragmentActivity, "任务重试失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }

            int index = adapter.indexOfTask(taskId);
            adapter.moveItem(index);
            // This fragment's own refresh observer then reloads from page 0 unless it is hidden.
            sharedViewModel.refreshEvent.setValue(true);
        });

        // Observed with the activity as lifecycle owner; hidden instances ignore it, and a true
        // value reloads from page 0.
        sharedViewModel.refreshEvent.observe(fragmentActivity, aBoolean -> {
            if (isHidden()) return;
            if (aBoolean) {
                pageNumber = 0;
                viewModel.loadRecords("");
            }
        });

        sharedViewModel.loadNextPage.observe(fragmentActivity, one -> {
            if (one) {
                AppLog.log("是否有下一页的数据 = " + hasNextPage);

                // Paging is blocked during selection mode; with no adapter only hasNextPage
                // decides. Example: hasNextPage true and isEditMode true gives false, so nothing
                // loads.
                boolean enabled = hasNextPage && (null == adapter || !adapter.isEditMode);
                if (!enabled) {
                    return;
                }

                List<LorveBexRecordEntity.Item> items = adapter.items;
                if (items.size() > 0) {
                    // The last shown item's addTime is the cursor for the next page, and
                    // pageNumber is raised first so the record observer appends. Example: after
                    // page 0, pageNumber becomes 1 and replaceAll is false.
                    LorveBexRecordEntity.Item item = items.get(items.size() - 1);
                    pageNumber++;
                    viewModel.loadRecords(item.addTime);
                }
            }
        });

        showLoading();
        // The first load runs with pageNumber 0 and an empty cursor, so its result replaces the
        // list.
        viewModel.loadRecords("");
    }

    /**
     * Tells the tapped child apart by comparing it with the holder's retry text, success
     * container, check box and check area; other views are ignored.
     */
    @Override
    public final void onItemChildLongClick(BaseViewHolder holder, View view, Object object, int position) {
        LorveBexRecordEntity.Item item = (LorveBexRecordEntity.Item) object;

        AppLog.log("一键增肌 条目点击");

        // 点击重试按钮
        TextView retryView = (TextView) holder.findView(R.id.tv_retry);

        // 生成成功的容器
        ConstraintLayout successLayout = (ConstraintLayout) holder.findView(R.id.container_success);

        // 勾选多选
        CompoundButton checkBtn = (CheckBox) holder.findView(R.id.cb_img_video_edit);
        View checkArea = holder.findView(R.id.view_check_area);

        if (view == retryView) {
            // A retry is refused while any row is still being made, so at most one task is in
            // progress at a time.
            LorveBexRecordEntity.Item bornItem = adapter.findBornItem();
            if (null != bornItem) {
                Toast.makeText(fragmentActivity, "有正在生成的任务，请完成后重试", Toast.LENGTH_SHORT).show();
                return;
            }

            // 点击的是重试按钮 - 发射通知重新生成
            showLoading();
            String taskId = item.taskId;
            // The retry is a form post with the fixed app code, the task id and the value from
            // getEncryptedParams; the callback receives the view model and task id.
            String param = AttributionManager.getEncryptedParams();
            FormBody body = new FormBody.Builder()
                    .add("appCode", "talrevia")
                    .add("taskId", taskId)
                    .add("param", param)
                    .build();
            DataService.postEnqueue("https://server.example".concat("/talrevia/muscle_retry"), body,
                    new RetryMuscleCallback(viewModel, taskId));
        }
        else if (view == successLayout) {
            // ai 增肌详情页面
            Activity activity = AppContextHolder.getCurrentActivity();
            // Starts the detail screen from the current foreground activity with the task id,
            // notes and both picture paths as extras; onIntentResult reads the same KEY_TASK_ID
            // key.
            Intent intent = new Intent(activity, LorveBexPicDetailActivity.class);
            intent.putExtra("KEY_TASK_ID", item.taskId);
            intent.putExtra("KEY_PAGE_TITLE", item.notes);
            intent.putExtra("KEY_NORMAL_PIC_PATH", item.normalPicPath);
            intent.putExtra("KEY_MUSCLE_PIC_PATH", item.musclePicPath);
            activity.startActivity(intent);
        }
        else if (view == checkBtn || view == checkArea) {
            // A tap on the check area toggles the box itself, after which both paths read its new
            // state.
            if (view == checkArea) {
                checkBtn.setChecked(!checkBtn.isChecked());
            }
            boolean checked = checkBtn.isChecked();

            if (checked) {
                // Keys are adapter positions and values are taskIds; deletion later matches rows
                // by the taskId value.
                adapter.selectedPositions.put(position, item.taskId);
            }
            else {
                // 不选的时候移除当前选中的item
                adapter.selectedPositions.remove(position);
            }

            // 在可编辑的状态下才允许选中删除
            if (adapter.isEditMode) {
                // Rows still being made are taken out of the selection again and their box is
                // unchecked.
                if (item.getIsBorn()) {
                    adapter.selectedPositions.remove(position);
                    checkBtn.setChecked(false);
                    Toast.makeText(fragmentActivity, "制作中的图片不可删除", Toast.LENGTH_SHORT).show();
                }
                else {
                    int selectCount = adapter.selectedPositions.size();

                    // 看下选中的个数与生成成功的数量是否一致
                    int successCount = 0;
                    for (int i = 0; i < adapter.items.size(); i++) {
                        LorveBexRecordEntity.Item item1 = (LorveBexRecordEntity.Item) adapter.items.get(i);
                        if (MuscleHistoryAdapter.isFinished(item1)) {
                            successCount += 1;
                        }
                    }


                    // The secondary listener gets true only when every finished row is selected.
                    // Example: 5 finished rows with 5 selected gives true; 4 selected gives false.
                    boolean same = successCount == adapter.selectedPositions.size();
                    if (same) {
                        PlaybackListener listener = CallbackHub.getInstance().secondaryListener;
                        if (null != listener) {
                            listener.onSeekChanged(true);
                        }
                    }
                    else {
                        PlaybackListener listener = CallbackHub.getInstance().secondaryListener;
                        if (null != listener) {
                            listener.onSeekChanged(false);
                        }
                    }

                    // 通知是否有选中项
                    CallbackHub.getInstance().notifyPrimary(selectCount > 0);
                }
            }
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        AppLog.log("一键增肌 历史记录页面 onHiddenChanged 是否显示 = " + !hidden);

        CallbackHub callbackHub = CallbackHub.getInstance();
        // While hidden, both hub listeners are cleared so hub calls reach no hidden instance.
        if (hidden) {
            callbackHub.resultListener = null;
            callbackHub.primaryListener = null;
            return;
        }

        // 把回调注册上
        callbackHub.resultListener = this;
        callbackHub.primaryListener = this;

        // Editability is recomputed in order: no adapter, a lone in-progress row, selection mode,
        // and finally the noData flag.
        if (null == adapter) {
            setEditable(false); return;
        }

        LorveBexRecordEntity.Item bornItem = adapter.findBornItem();

        // 只有一个 并且是制作中的，不允许编辑了
        if (adapter.items.size() == 1 && null != bornItem) {
            setEditable(false); return;
        }

        // 如果是多选状态，就暂时不允许编辑
        if (adapter.isEditMode) {
            setEditable(false); return;
        }

        // 无数据就不允许编辑
        setEditable(!noData);
    }

    // 通知是否允许编辑
    public final void setEditable(boolean enabled) {
        // When isHidden() is true nothing is logged or sent to the hub.
        if (isHidden()) {
            return;
        }
        AppLog.log("一键增肌 - 执行是否允许编辑 = "+ enabled);
        CallbackHub.getInstance().notifySecondary(enabled);
    }

    @Override
    public final void onPrepared(boolean show) {
        // True enters selection mode; false leaves it, reports false to the secondary listener,
        // clears the selection and tells the hub nothing is selected.
        if (show) {
            // 进入编辑状态
            if (null != adapter) {
                adapter.isEditMode = true;
                adapter.notifyDataChanged();
            }
        }
        else {
            PlaybackListener listener = CallbackHub.getInstance().secondaryListener;
            if (null != listener) {
                listener.onSeekChanged(false);
            }

            // 退出编辑状态
            if (null != adapter) {
                adapter.isEditMode = false;
                adapter.selectedPositions.clear();
                adapter.notifyDataChanged();
            }

            CallbackHub.getInstance().notifyPrimary(false);
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops pending status polls so no query runs after the fragment is gone.
            handler.removeCallbacksAndMessages(null);
        }
        CallbackHub callbackHub = CallbackHub.getInstance();
        // Each listener is cleared only if it still points here, so a registration made by another
        // instance stays in place.
        if (callbackHub.resultListener == this) {
            callbackHub.resultListener = null;
        }
        if (callbackHub.primaryListener == this) {
            callbackHub.primaryListener = null;
        }
        super.onDestroy();
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 校验列表是否不能再向上滑动了
        boolean canScrollVertically = v.canScrollVertically(1);
        // Direction 1 asks whether the list can still scroll toward its end; reaching the end only
        // logs, and paging is driven by loadNextPage instead.
        if (!canScrollVertically) {
            // 列表不能再向上滑动了
            AppLog.log("列表不能再向上滑动了");
        }
    }

    @Override
    public final void onLoadingChanged(boolean status) {
        // True stores the position and taskId of every finished row; false clears the whole map at
        // the first finished row. Example: rows done, making, done with true select positions 0
        // and 2; with no finished rows, false clears nothing.
        adapter.isSelectAll = status;
        List<LorveBexRecordEntity.Item> items = adapter.items;
        for (int i = 0; i < items.size(); i++) {
            LorveBexRecordEntity.Item item = items.get(i);
            if (!MuscleHistoryAdapter.isFinished(item)) {
                continue;
            }

            if (status) {
                adapter.selectedPositions.put(i, item.taskId);
            }
            else {
                adapter.selectedPositions.clear();
                break;
            }
        }
        adapter.notifyDataChanged();
    }

    @Override
    public final void onReset() {
        // 拼接需要删除的 taskId
        Set<Integer> keys = adapter.selectedPositions.keySet();
        StringBuilder builder = new StringBuilder();
        for (Integer key : keys) {
            builder.append(adapter.selectedPositions.get(key));
            builder.append(",");
        }
        // Joins the selected taskIds with commas and cuts the trailing one: entries a and b give
        // "a,b". At least one entry must be selected, since an empty builder gives substring(0,
        // -1), which throws.
        String taskIds = builder.substring(0, builder.length() - 1);
        AppLog.log("需要删除的 taskIds = " + taskIds);
        showLoading();
        // The outcome arrives on deleteResult, which removes the rows and leaves selection mode.
        viewModel.deleteRecord(taskIds);
    }

    @Override
    public final void onIntentResult(Intent data) {
        // 检测是否需要同步删除
        String taskId = data.getStringExtra("KEY_TASK_ID");

        if (TextUtils.isEmpty(taskId)) {
            // The toast goes through runOnUiThread, so it is shown on the main thread whichever
            // thread delivers the result.
            fragmentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(fragmentActivity, "删除失败，请退出页面后重试", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        // Removes the row whose taskId matches the returned extra, then signals the hub through
        // notifyStop.
        int bornPosition = adapter.indexOfTask(taskId);
        adapter.removeItem(bornPosition);

        List<LorveBexRecordEntity.Item> items = adapter.items;

        CallbackHub.getInstance().notifyStop();

        // 无记录之后不可再编辑
        if (items.isEmpty()) {
            // With no rows left, editing is switched off.
            setEditable(false);
        }
    }
}
