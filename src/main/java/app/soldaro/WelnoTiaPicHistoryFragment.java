package app.soldaro;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talrevia.WelnoTiaViewModel;
import talrevia.ViewModelFactory;

import welnotia.adapter.PictureHistoryAdapter;

import app.picture.callback.PlayStateListener;
import app.picture.callback.ShareIntentListener;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

import app.feature.AiFeature;
import com.fentedex.baselib.entities.WelnoTiaTaskBean;
import com.fentedex.baselib.entities.AiHistoryPageEventBean;
import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean.ImgListBean;
import com.fentedex.baselib.entities.aidrawpic.AiRestartDrawTaskBean;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.presenters.WelnoTiaPicturePresenter;
import com.fentedex.baselib.presenters.DeleteDrawHistoryCallback;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.CommentManager;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.libdrawpicture.R;
import com.fentedex.libdrawpicture.ui.MellaZoDetailActivity;

import ha.WelnoTiaPictureHistoryBinding;

import views.ViewFinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fentedex.baselib.mgr.AppContextHolder;

import contracts.PickImageContract;

import java.util.List;

/**
 * 说明：AI 图片历史记录界面
 */
public class WelnoTiaPicHistoryFragment extends BaseFragment
        implements Contact.DrawPictureHistoryDataView, ShareIntentListener, PlayStateListener {

    public static final int FIRST_INDEX = 0 ;

    /** 视图绑定 */
    public WelnoTiaPictureHistoryBinding binding;

    /** 历史记录结果 */
    public RecyclerView recyclerView;

    /** 适配器 */
    public PictureHistoryAdapter adapter;

    /** ViewModel */
    public WelnoTiaViewModel viewModel;

    /** 回调中心 */
    public CallbackHub taskManager;

    /** 详情页面结果接收 */
    public ActivityResultLauncher<Intent> detailLauncher;

    /** 是否还有更多数据 */
    public boolean hasMore = false;

    /**
     * The layout must contain both the empty-state layout and the history RecyclerView. If either
     * is missing, the method throws NullPointerException instead of returning a partly bound view.
     */
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_ai_draw_picture_history, container, false);
        int id = R.id.linear_empty_state;
        LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
        if(emptyLayout != null) {
            id = R.id.recycler_draw_pic_history;
            RecyclerView historyRecycler = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if(historyRecycler != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new WelnoTiaPictureHistoryBinding(root, emptyLayout, historyRecycler, 1);
                return root;
            }
        }
        // id still holds the ID of the lookup that returned null, so the message names the view
        // that is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // An empty cursor with refresh true requests the first page.
        showLoading(); // 开始拉第一页显示加载中
        ((WelnoTiaPicturePresenter) getPresenter()).getDrawPictureImgHistoryList("", true);
    }

    @Override
    public final void initListener() {
        AppLog.info("setConfigure");
        new Handler(Looper.getMainLooper());
        fragmentActivity.getWindow().setNavigationBarColor(fragmentActivity.getColor(com.fentedex.baselib.R.color.color_121212));
        EventBus.getDefault().register(this);
        CountManager.getInstance();

        recyclerView = binding.recyclerSoldaRo;

        final CallbackHub hub = CallbackHub.getInstance();
        taskManager = hub;
        // This fragment is both listeners on the shared hub. onHiddenChanged clears them while
        // hidden and sets them again when shown.
        hub.resultListener = this;
        hub.primaryListener = this;

        PickImageContract contract = new PickImageContract();
        // When the detail screen returns RESULT_OK, the list is cleared and page one is reloaded.
        detailLauncher = registerForActivityResult(contract, new ActivityResultListener(this));

        final CallbackHub selectHub = CallbackHub.getInstance();

        // 初始化适配器
        adapter = new PictureHistoryAdapter(fragmentActivity);
        // 设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(fragmentActivity, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.listener = new ItemActionsImpl(this) { // 条目选择与点击
            @Override
            public void onItemAction(ImgListBean bean, int position, boolean isLongPress) {
                if(isLongPress) {
                    // A long press only reports whether any item is selected, judged by a
                    // non-empty id string. It never opens the detail screen.
                    String ids = adapter.getSelectedIds();
                    final boolean hasSelect = !TextUtils.isEmpty(ids);
                    selectHub.notifyPrimary(hasSelect);
                }else if(bean.getIsSuccess()) { // 单击
                    // 跳转详情
                    String loadTime = position == 0 ? "" : adapter.items.get(position - 1).getLastTime();
                    Intent intent = new Intent(fragmentActivity, MellaZoDetailActivity.class);
                    intent.putExtra("KEY_BORN_PIC_ID", bean.getTaskId());
                    intent.putExtra("KEY_BORN_PIC_LAST_TIME", loadTime);
                    detailLauncher.launch(intent);
                }
            }
        };

        // 初始化viewModel
        viewModel = new ViewModelProvider(fragmentActivity, new ViewModelFactory()).get(WelnoTiaViewModel.class);
        // These observers follow the fragment view's lifecycle.
        viewModel.resultData.observe(getViewLifecycleOwner(), bitmap -> {
            adapter.shareSuccess(bitmap);
        });
        // 滑动到底部时加载下一页
        viewModel.loadNextPage.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean need) {
                if(isHidden()) return;
                AppLog.debug("zxp onScrolled 是否需要加载下一页 = " + need);
                // The next page is requested only when scrolling asks for it and the last response
                // reported more data. The cursor is the lastTime of the last item, or "" when the
                // list is empty.
                if(need && hasMore) {
                    showLoading();
                    WelnoTiaPicturePresenter presenter = (WelnoTiaPicturePresenter) getPresenter();
                    String loadTime = "";
                    if(adapter != null) {
                        List<ImgListBean> items = adapter.items;
                        if(items.size() != 0) {
                            ImgListBean bean = items.get(items.size() - 1);
                            loadTime = bean.getLastTime();
                        }
                    }
                    presenter.getDrawPictureImgHistoryList(loadTime, false);
                }
            }
        });
    }

    @Override
    public final UserReporter createPresenter() {
        return new WelnoTiaPicturePresenter(this);
    }

    /**
     * Every item's check state is set to the given flag, then the list is redrawn.
     */
    @Override
    public final void onLoadingChanged(boolean loading) {
        if(adapter == null) return;
        List<ImgListBean> items = adapter.items;

        for (int n = 0;n < items.size(); n ++) {
            items.get(n).setCheckState(loading);
        }
        adapter.notifyDataChanged();
    }

    /**
     * Each time the page becomes visible, page one is reloaded. Loading is shown only when the
     * list is empty.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        AppLog.debug("图生视频 历史记录页面 onHiddenChanged 是否显示 = " + !hidden);
        if(!hidden) { // 加载数据
            if(adapter != null && adapter.items.size() == 0) {
                showLoading();
            }
            ((WelnoTiaPicturePresenter) getPresenter()).getDrawPictureImgHistoryList("", true);

            // 注册回调
            final CallbackHub hub = CallbackHub.getInstance();
            taskManager = hub;
            hub.resultListener = this;
            hub.primaryListener = this;
            CallbackHub stateHub = CallbackHub.getInstance();
            if(adapter != null) {
                List<ImgListBean> items = adapter.items;
                ImgListBean find = null;
                for (int n = 0;n < items.size(); n ++) {
                    ImgListBean bean = items.get(n);
                    if(bean.getIsBorn()) {
                        find = bean;
                        break;
                    }
                }
                // The secondary control is hidden when the list is empty, in edit mode, or when
                // its only item is still generating. One generating item gives false; two items
                // give true.
                boolean show = adapter.items.size() != 0;
                if(adapter.items.size() == 1 && find != null) {
                    show = false;
                }
                if(adapter.editMode) show = false;
                stateHub.notifySecondary(show);
            }else stateHub.notifySecondary(false);
        }else {
            // 取消回调
            CallbackHub hub = CallbackHub.getInstance();
            // While hidden, hub callbacks no longer reach this fragment.
            hub.primaryListener = null;
            hub.resultListener = null;
        }
    }

    @Override
    public final void onReset() {
        // With no item selected, nothing is deleted and no loading is shown.
        String ids = adapter.getSelectedIds();
        if(TextUtils.isEmpty(ids)) return;
        showLoading();
        WelnoTiaPicturePresenter presenter = (WelnoTiaPicturePresenter) getPresenter();
        AppContextHolder.getInstance();
        String signature = AttributionManager.getEncryptedParams();
        presenter.subscribe(
            DataService.getInstance().deleteDrawPIctureHistory("talrevia", ids, signature),
            new DeleteDrawHistoryCallback(presenter, presenter.view)
        );
    }

    @Override
    public final void onPrepared(boolean full) {
        if(adapter == null) return;
        // Leaving edit mode clears every check state. In both cases the primary listener is told
        // that nothing is selected.
        adapter.editMode = full; // 设置删除模式
        if(!full) {
            List<ImgListBean> items = adapter.items;
            for (int n = 0;n < items.size(); n ++) {
                ImgListBean bean = items.get(n);
                bean.setCheckState(false);
            }
            adapter.notifyDataChanged();
        }else {
            adapter.notifyDataChanged();
        }
        taskManager.notifyPrimary(false);
    }

    @Override
    public final void onIntentResult(Intent data) {

    }

    @Override
    public final void onDrawPictureHistoryResult(int code, WelnoTiaPicRecordResultBean result, String message, boolean refresh) {
        hideLoading();
        // For code 0, only loading is hidden. The list and hasMore stay unchanged.
        if(code == 0) return;
        List<ImgListBean> items = result.getImgList();
        // 是否还有更多数据
        hasMore = result.getNext();

        // An empty first page clears the list first. The empty state appears only when both the
        // response and the current list are empty. The stored history count is reset to 0.
        if(refresh && items.size() == 0) adapter.appendItems(items);
        if((items.size() == 0) && adapter.items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            binding.linearEmptyState.setVisibility(View.VISIBLE);
            UserManage.setHistoryCount(0);
            CallbackHub.getInstance().notifySecondary(false);
            return;
        }
        if(!refresh) { // 加载下一页 追加数据
            AppLog.info("zxp 是在拉加载新数据 要添加展示");
            // The received batch is passed to insertItems along with its own size.
            adapter.insertItems(items.size(), items, false);
        }else { // 刷新第一页
            // An empty first page has already shown the empty state above.
            adapter.appendItems(items);
            if(items.size() <= 0) return;
            if(!adapter.editMode) taskManager.notifySecondary(true);
            recyclerView.setVisibility(View.VISIBLE);
            binding.linearEmptyState.setVisibility(View.GONE);
            // 查找是否有生成中的
            List<ImgListBean> itemImages = adapter.items;
            ImgListBean find = null;
            // Only the first generating item is polled, and its query start time is set to now.
            for (int n = 0;n < itemImages.size(); n ++) {
                ImgListBean bean = itemImages.get(n);
                if(bean.getIsBorn()) {
                    find = bean;
                    break;
                }
            }
            if(find != null) {
                AppLog.info("zxp 有正在加载的图片");
                find.setQueryStartTime(System.currentTimeMillis());
                // 查询图片加载状态
                ((WelnoTiaPicturePresenter) getPresenter()).getQueryPictureState(find, new androidx.core.view.inputmethod.DeleteAndPictureStateListener(5, this));
            }
        }
    }

    @Override
    public final void onRetryResult(int code, String msg, AiRestartDrawTaskBean result) {
        // Handling runs on the UI thread, and the result code is passed along.
        fragmentActivity.runOnUiThread(new androidx.core.content.res.ResendAndGuidePageActions(code, this, 2));
    }

    @Override
    public final void onDeleteResult(int code, String message) {
        // Code 0 keeps the list and only hides loading. Any other code stops hub work and reloads
        // page one.
        if(code == 0) {
            hideLoading();
            return;
        }
        taskManager.notifyStop();
        showLoading();
        ((WelnoTiaPicturePresenter) getPresenter()).getDrawPictureImgHistoryList("", true);
    }

    @Override
    public final void onStartDrawResult(int code, String msg, WelnoTiaTaskBean result) {

    }

    /**
     * 刷新历史记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AiHistoryPageEventBean data) {
        // Only events with isReresh true trigger a reload.
        if(data == null) return;
        if(data.isReresh()) {
            showLoading();
            ((WelnoTiaPicturePresenter) getPresenter()).getDrawPictureImgHistoryList("", true);
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This undoes the EventBus registration made in initListener. Both hub listeners are
        // cleared here.
        EventBus.getDefault().unregister(this);
        CallbackHub notifyProgress = CallbackHub.getInstance();
        notifyProgress.resultListener = null;
        notifyProgress.primaryListener = null;
        // The instance is fetched before the static reference is dropped, so its context can still
        // be cleared.
        final CommentManager commentManager = CommentManager.getInstance(fragmentActivity);
        CommentManager.instance = null;
        commentManager.appContext = null;
    }

}
