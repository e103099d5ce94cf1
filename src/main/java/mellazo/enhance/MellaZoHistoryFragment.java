/*
 * Shows the stored enhancement records in a two-column grid and keeps them in step with the
 * server. initView uses the adapter and handler that initListener creates, so initListener has to
 * run before it. initView loads every row from the database in reversed order and, if a row is
 * still generating, posts refreshRunnable to start polling; QueryResultObserver then reposts it
 * until the task ends. The adapter's editMode and selectedTokens map (list position to token) are
 * shared state changed by long-click handling, onPrepared, setDrawPageType and onReset, which
 * deletes the selected rows. CallbackHub notifications report whether the list can be edited and
 * whether any item is selected.
 */
package mellazo.enhance;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.mgr.AppContextHolder;
import talrevia.ViewModelFactory;
import app.picture.list.BaseFragment;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;
import app.common.EmptyViewBinding;
import app.picture.callback.PlayStateListener;
import app.picture.callback.ShareIntentListener;
import enhanceadapter.MellaZoEnhanceTask;
import viewbindings.RecyclerHolderBinding;
import views.ViewFinder;

import com.fentedex.baselib.db.greendao.MellaZoEnhanceDbEntityDao;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.libaipicenhance.R;
import com.fentedex.libaipicenhance.ui.MellaZoEnhancePicDetailActivity;
import com.fentedex.libaipicenhance.viewmodel.MellaZoEnhanceViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * MellaZoEnhance-生成记录-列表界面
 * <p>
 * 主要就是显示记录列表和上传图像进行AI增强
 */
public class MellaZoHistoryFragment extends BaseFragment<UserReporter> implements BaseViewHolder.OnItemLongClickListener, BaseViewHolder.OnItemChildLongClickListener, PlayStateListener, ShareIntentListener {
    /**
     * Its items, editMode and selectedTokens are read and changed by this fragment and by the
     * observers it creates.
     */
    public MellaZoEnhanceTask adapter;
    /**
     * true 列表为空没有添加过增强任务
     */
    public boolean isEmpty;
    public RecyclerView recyclerView;
    public EmptyViewBinding emptyBinding;
    /**
     * 用来等待刷新效应执行下一个查询
     */
    public Handler handler;
    /**
     * Posted on handler to run the next progress query; every post is preceded by removeCallbacks,
     * so at most one is pending.
     */
    public androidx.activity.CameraCaptureAndMiscActions refreshRunnable;
    public MellaZoEnhanceViewModel viewModel;
    /**
     * Row whose retry was tapped, remembered before its picture is uploaded again.
     */
    public MellaZoEnhanceDbEntity retryEntity;
    public RecyclerHolderBinding binding;

    /**
     * Page states for setDrawPageType: normal leaves edit mode, prepared and loading enter it, and
     * loading also selects all items.
     */
    private final static int STATE_NORMAL = 1;
    private final static int STATE_PREPARED = 2;
    private final static int STATE_LOADING = 3;
    public int drawPageType = STATE_NORMAL;

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * true enters the loading state, which selects all; false drops to the prepared state, which
     * stays in edit mode.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            setDrawPageType(STATE_LOADING);
        } else {
            setDrawPageType(STATE_PREPARED);
        }
    }

    /**
     * Sets edit mode and clears the selection directly, so this takes effect even when
     * setDrawPageType returns early because the state is unchanged.
     */
    @Override
    public void onPrepared(boolean isPrepared) {
        this.adapter.editMode = isPrepared;
        this.adapter.selectedTokens.clear();
        this.adapter.notifyDataSetChanged();
        if (isPrepared) {
            setDrawPageType(STATE_PREPARED);
        } else {
            setDrawPageType(STATE_NORMAL);
            CallbackHub.getInstance().notifyPrimary(false);
        }
    }

    /**
     * Does nothing before the adapter exists or when the state is unchanged. Example: from normal,
     * type 3 turns on edit mode, clears selectedTokens and calls setAllSelected(true); type 2 does
     * the same with false.
     */
    public void setDrawPageType(int type) {
        AppLog.debug("setDrawPageType=" + type + ",this.drawPageItemState=" + drawPageType);
        if (this.adapter == null) return;
        if (this.drawPageType == type) return;
        this.drawPageType = type;
        if (type == STATE_NORMAL) {
            this.adapter.editMode = false;
            this.adapter.selectedTokens.clear();
            this.adapter.notifyDataSetChanged();
            this.adapter.setAllSelected(false);
        } else {
            this.adapter.editMode = true;
            this.adapter.selectedTokens.clear();
            this.adapter.notifyDataSetChanged();
            this.adapter.setAllSelected(type == STATE_LOADING);
        }
    }

    /**
     * Deletes each selected row from both the adapter list and the database, matching by token
     * because the map keys are positions.
     */
    @Override
    public void onReset() {
        // Opens a writable database session if none exists yet, as initView and
        // QueryResultObserver also do.
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        MellaZoEnhanceDbEntityDao dao = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao;
        HashMap<Integer, String> selectedMap = adapter.selectedTokens;
        for (Integer key : selectedMap.keySet()) {
            if (key == null) continue;
            String token = selectedMap.get(key);
            MellaZoEnhanceDbEntity entity = null;
            List<MellaZoEnhanceDbEntity> data = adapter.items;
            //数据已存在旧的列表
            for (int i = 0; i < data.size(); i++) {
                MellaZoEnhanceDbEntity aipicenhance = data.get(i);
                if (aipicenhance.token.equals(token)) {
                    entity = data.get(i);
                    break;
                }
            }
            // Tokens with no matching item are skipped.
            if (entity != null) {
                adapter.items.remove(entity);
                dao.delete(entity);
            }
        }
        // One full refresh after all removals, then the hub is told to stop.
        adapter.notifyDataSetChanged();
        CallbackHub.getInstance().notifyStop();
        if (adapter.items.isEmpty()) {
            showEmptyState();
        }
        // The toast is shown even when nothing was selected.
        Toast.makeText(fragmentActivity, "记录删除成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public UserReporter createPresenter() {
        return new UserReporter(this);
    }

    /**
     * Registers this fragment again as the hub's listeners, restarts polling if an item is still
     * generating, and reports editability: false in edit mode, otherwise whether the list has
     * items.
     */
    @Override
    public void onResume() {
        super.onResume();
        CallbackHub.getInstance().resultListener = this;
        CallbackHub.getInstance().primaryListener = this;
        List<MellaZoEnhanceDbEntity> data = adapter.items;
        //控制刷新任务效应条件是否满足
        MellaZoEnhanceDbEntity entity = adapter.getGeneratingItem();
        if (null != entity) {
            AppLog.log("需要检索进度的数据 onHiddenChanged token = " + entity.token);
            handler.removeCallbacks(refreshRunnable);
            handler.post(refreshRunnable);
        }
        if (adapter.editMode) {
            CallbackHub.getInstance().notifySecondary(false);
        } else {
            //控制编辑点击icon
            isEmpty = data.isEmpty();
            AppLog.log("设置是否可编辑 onHiddenChanged = " + !isEmpty);
            CallbackHub.getInstance().notifySecondary(!isEmpty);
        }
    }

    /**
     * Removes the item whose token comes back in the KEY_TOKEN extra and shows the empty layout if
     * none remain.
     */
    @Override
    public void onIntentResult(Intent intent) {
        String token = intent.getStringExtra("KEY_TOKEN");
        int position = adapter.indexOfToken(token);
        adapter.removeItem(position);
        if (adapter.items.isEmpty()) {
            showEmptyState();
        }
    }

    /**
     * Wraps the inflated layout in RecyclerHolderBinding; if the empty-view include or the
     * recycler is missing, throws with the resource name of whichever id was looked up last.
     */
    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.fragment_ai_pic_enhance_history, viewGroup, false);
        int id = R.id.include_empty;
        View v = ViewFinder.findChildViewById(id, rootView);
        if (v != null) {
            EmptyViewBinding emptyBinding = EmptyViewBinding.bind(v);
            id = R.id.recycler_view_history;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (recyclerView != null) {
                binding = new RecyclerHolderBinding((FrameLayout) rootView, emptyBinding, recyclerView);
                return rootView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * In edit mode only a tap on the check area toggles the box and records or drops position to
     * token in selectedTokens; outside edit mode only the retry view uploads the row's original
     * picture again.
     */
    @Override
    public void onItemChildLongClick(BaseViewHolder holder, View v, Object data, int position) {
        MellaZoEnhanceDbEntity dbEntity = (MellaZoEnhanceDbEntity) data;
        if (adapter.editMode) {
            CheckBox checkBox = (CheckBox) holder.findView(R.id.cb_pic_enhance_edit);
            if (v == holder.findView(R.id.view_check_area)) {
                checkBox.setChecked(!checkBox.isChecked());
                HashMap<Integer, String> selectedMap = adapter.selectedTokens;
                if (checkBox.isChecked()) {
                    selectedMap.put(position, dbEntity.token);
                } else {
                    selectedMap.remove(position);
                }
                // true while at least one item is selected, e.g. after checking one item and
                // unchecking it again the size is 0 and false is sent.
                CallbackHub.getInstance().notifyPrimary(selectedMap.size() > 0);
            }
        } else {
            if (v == (TextView) holder.findView(R.id.tv_retry)) {
                retryEntity = dbEntity;
                viewModel.uploadAndEnhance(dbEntity.normalFilePath);
            }
        }
    }

    /**
     * Opens the detail screen only for rows where getIsBornSuccess() is true, passing the row's
     * _id as KEY_SELECT_ID.
     */
    @Override
    public void onItemLongClick(BaseViewHolder holder, Object data, int index) {
        MellaZoEnhanceDbEntity dbEntity = (MellaZoEnhanceDbEntity) data;
        if (dbEntity.getIsBornSuccess()) {
            long _id = dbEntity._id;
            Activity activity = AppContextHolder.getCurrentActivity();
            Intent intent = new Intent(activity, MellaZoEnhancePicDetailActivity.class);
            intent.putExtra("KEY_SELECT_ID", _id);
            activity.startActivity(intent);
        }
    }


    @Override
    public void initView() {
        AppLog.log("initData 使用功能加载数据");
        CallbackHub callbackHub = CallbackHub.getInstance();
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        MellaZoEnhanceDbEntityDao dao = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao;
        List<MellaZoEnhanceDbEntity> data = dao.loadAll();
        // Stored here so onResume can report editability from the same flag.
        isEmpty = data.isEmpty();
        if (isEmpty) {
            AppLog.log("设置是否可编辑 initData = false");
            //显示空数据Layout
            showEmptyState();
            return;
        }
        // The loaded order is reversed before being handed to the adapter.
        Collections.reverse(data);
        adapter.updateItems(data, true, data.size(), false);
        //控制刷新任务效应条件是否满足
        MellaZoEnhanceDbEntity entity = adapter.getGeneratingItem();
        // The empty layout is hidden only when rows exist; the empty case returned above.
        emptyBinding.getRoot().setVisibility(View.GONE);
        CallbackHub.getInstance().notifySecondary(true);
        // With no generating row, polling is not started.
        if (null == entity) return;
        // When the only row is still generating, editing is switched off again.
        if (data.size() == 1) {
            callbackHub.notifySecondary(false);
        }
        AppLog.log("需要检索进度的数据 initData token = " + entity.token);
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }

    @Override
    public void initData() {
        // Clears the hub's result listener; initListener and onResume set it back to this
        // fragment.
        CallbackHub.getInstance().resultListener = null;
    }

    @Override
    public void initListener() {
        CountManager.getInstance();
        handler = new Handler(Looper.getMainLooper());
        recyclerView = binding.recyclerView;
        // The empty-view binding is carried in the binding's tag field.
        emptyBinding = (EmptyViewBinding) binding.tag;
        adapter = new MellaZoEnhanceTask(fragmentActivity);
        adapter.itemChangeCallback = this;
        adapter.itemClickCallback = this;
        recyclerView.setLayoutManager(new GridLayoutManager(fragmentActivity, 2));
        recyclerView.setAdapter(adapter);

        CallbackHub callbackHub = CallbackHub.getInstance();
        callbackHub.resultListener = this;
        callbackHub.primaryListener = this;
        //刷新任务
        refreshRunnable = new androidx.activity.CameraCaptureAndMiscActions(14, this);
        //初始化viewModel
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelFactory());
        viewModel = viewModelProvider.get(MellaZoEnhanceViewModel.class);
        // Enhancement results go to TaskPollObserver and query results to QueryResultObserver,
        // both bound to this fragment's lifecycle.
        viewModel.enhanceResult.observe(this, new TaskPollObserver(this));

        viewModel.queryResult.observe(this, new QueryResultObserver(this));
    }

    /**
     * Also tells the hub that editing is not available.
     */
    public void showEmptyState() {
        emptyBinding.getRoot().setVisibility(View.VISIBLE);
        CallbackHub.getInstance().notifySecondary(false);
    }
}
