/*
 * Shows the user's image-to-video history in a two-column grid, where items can be played,
 * retried, or selected and deleted. Requests go through ImgVideoHistoryPresenter and DataService.
 * Their outcomes come back through onImgVideoHistoryResult, onRetryResult and onDeleteResult.
 * While an item is still pending, isPolling sends each history result to a check step instead.
 * That step updates the item, downloads a finished video, and reposts a check on the main-looper
 * handler until nothing is pending. Edit mode lives in drawPageItemState plus the adapter's
 * checkedPositions, and the fragment registers with CallbackHub when set up or shown and
 * unregisters when hidden or destroyed.
 */
package app.imgvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talrevia.WelnoTiaViewModel;
import talrevia.ViewModelFactory;

import app.effects.ui.HistoryAdapter;
import app.media.SwitchRunnable;
import app.picture.callback.PlaybackListener;
import app.picture.callback.PlayStateListener;
import app.picture.callback.ShareIntentListener;
import app.picture.list.BaseFragment;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;

import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity.ListDTO;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.presenters.DeleteImgVideoCallback;
import com.fentedex.baselib.presenters.ImgVideoHistoryPresenter;
import com.fentedex.baselib.presenters.RetryImgVideoCallback;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.CommentManager;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libimgvideo.R;
import com.fentedex.libimgvideo.ui.AiImgVideoPlayActivity;

import com.fentedex.baselib.mgr.AppContextHolder;
import databinding.CommentListBinding;
import tasks.SwitchTask;
import views.ViewFinder;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 图生视频 历史记录页面
 */
public class ImgVideoHistoryFragment extends BaseFragment
        implements Contact.ImgVideoHistoryDataView,
        BaseViewHolder.OnItemChildLongClickListener,
        PlayStateListener,
        ShareIntentListener {

    /**
     * Built in createView: firstView is the empty-state LinearLayout and secondView the history
     * RecyclerView, as the casts elsewhere rely on.
     */
    public CommentListBinding binding;
    public RecyclerView recyclerView;
    public Handler handler;
    /**
     * Compared with 0 in onImgVideoHistoryResult to tell an empty follow-up page from an empty
     * first load.
     */
    public int page;
    /**
     * Taken from entity.next on a normal page result and cleared when a later page comes back
     * empty.
     */
    public boolean hasNextPage;
    /**
     * One check task per polling run. It is created from the first checked item, reused for every
     * repost, and set back to null once nothing is pending.
     */
    public TaskCheckRunnable checkRunnable;
    public WelnoTiaViewModel viewModel;
    public HistoryAdapter adapter;
    /**
     * 1 is normal mode, 2 is edit mode with nothing selected, and 3 is edit mode with everything
     * selected, as applied by setDrawPageType.
     */
    public int drawPageItemState = 1;
    public static final int DEFAULT_TYPE = 0;
    /**
     * False means a history result is a page to display; true means it is a status check of the
     * pending item.
     */
    public boolean isPolling;
    /**
     * True after an empty load. onHiddenChanged reads it to decide whether editing can be offered.
     */
    public boolean showEmpty = true;
    /**
     * Number of status checks since the last retry. The fourth check stretches the next delay to
     * 30 000 ms.
     */
    public int checkCount;
    /**
     * Gate for checkTaskCompleted; while false that method does nothing.
     */
    public boolean needCheckTask;

    @Override
    public final void onHiddenChanged(boolean hidden) {
        AppLog.info("图生视频 历史记录页面 onHiddenChanged 是否显示 = " + !hidden);
        // Checking for a finished task comes first, so a task that completed while the page was
        // hidden is handled on return.
        if (!hidden) {
            this.checkTaskCompleted();
        }
        if (hidden) {
            // While hidden, the page stops receiving CallbackHub result and primary events, so
            // another page's actions don't reach it.
            CallbackHub callbackHub = CallbackHub.getInstance();
            callbackHub.resultListener = null;
            callbackHub.primaryListener = null;
        } else {
            CallbackHub callbackHub = CallbackHub.getInstance();
            callbackHub.resultListener = this;
            callbackHub.primaryListener = this;

            HistoryAdapter adapter = this.adapter;
            // Before initListener has built the adapter, editing stays off.
            if (adapter == null) {
                this.updateEditVisibility(false);
                return;
            }
            ListDTO dto = adapter.findFirstPending();
            // A lone pending item or an already-active edit mode hides the edit entry; otherwise
            // editing is offered only when the last load wasn't empty.
            if (this.adapter.items.size() == 1 && dto != null) {
                this.updateEditVisibility(false);
            } else if (this.adapter.editMode) {
                this.updateEditVisibility(false);
            } else {
                this.updateEditVisibility(!showEmpty);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        HistoryAdapter adapter = this.adapter;
        if (adapter == null) {
            AppLog.debug("wdc 未初始化完成");
            return;
        }
        ListDTO dto = adapter.findFirstPending();
        // Refreshing only makes sense when a pending item exists and UserManage says the last
        // request is stale. Setting the shared static timestamp before the request throttles the
        // next resume too.
        if (dto != null) {
            if (UserManage.shouldRefreshOnReturn(ImgVideoHistoryPresenter.lastRequestTime)) {
                AppLog.debug("wdc 超过30秒没有刷新");
                ImgVideoHistoryPresenter presenter = (ImgVideoHistoryPresenter) this.getPresenter();
                int id = dto.id;
                ImgVideoHistoryPresenter.lastRequestTime = System.currentTimeMillis();
                presenter.requestHistoryPage(0, id);
            } else {
                AppLog.debug("wdc 未超出指定时间");
            }
        } else {
            AppLog.debug("wdc 无生成中的任务");
        }
    }

    @Override
    public final UserReporter createPresenter() {
        return new ImgVideoHistoryPresenter(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops any queued status checks so they can't run against a destroyed fragment.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        CallbackHub.getInstance().resultListener = null;
        CallbackHub.getInstance().primaryListener = null;
        // Fetches the CommentManager singleton, then clears both the static instance and its
        // context reference.
        CommentManager commentManager = CommentManager.getInstance(this.fragmentActivity);
        CommentManager.instance = null;
        commentManager.appContext = null;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_ai_img_video_history, container, false);
        int viewId = R.id.linear_empty_state;
        // Each required child is looked up in turn. If one is missing, viewId still holds its id,
        // so the exception names the view that failed; for example, a missing list reports
        // recycler_img_video_history.
        LinearLayout emptyState = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
        if (emptyState != null) {
            viewId = R.id.recycler_img_video_history;
            RecyclerView historyList = (RecyclerView) ViewFinder.findChildViewById(viewId, view);
            if (historyList != null) {
                return (binding = new CommentListBinding((ConstraintLayout) view, emptyState, historyList, 2)).getRoot();
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Everything the page needs is set up in initListener; the list is loaded in initData.
     */
    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        // The loading state stays until onImgVideoHistoryResult hides it.
        showLoading();
        ((ImgVideoHistoryPresenter) this.getPresenter()).getImgVideoHistory(0);
    }

    /**
     * 条目子控件点击：重试、播放、勾选
     */
    @Override
    public final void onItemChildLongClick(BaseViewHolder holder, View childView, Object o, int position) {
        // The tapped child is matched by identity against the holder's views to choose retry, play
        // or selection.
        ListDTO dto = (ListDTO) o;
        TextView tvRetry = (TextView) holder.findView(R.id.tv_retry);
        ConstraintLayout container = (ConstraintLayout) holder.findView(R.id.container_success);
        ImageView imgVideoPlay = (ImageView) holder.findView(R.id.img_video_play);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.cb_img_video_edit);
        View viewCheckArea = holder.findView(R.id.view_check_area);

        if (childView == tvRetry) {
            // Only one generation runs at a time, so retry is refused while any item is pending.
            if (adapter.findFirstPending() != null) {
                Toast.makeText(this.fragmentActivity,
                        "有正在生成的任务，请完成后重试",
                        Toast.LENGTH_SHORT)
                        .show();
            } else {
                this.showLoading();
                // Resetting the count gives the new polling run its normal delays again.
                checkCount = 0;
                ImgVideoHistoryPresenter presenter = (ImgVideoHistoryPresenter) this.getPresenter();
                int id = dto.id;
                Activity activity = AppContextHolder.getCurrentActivity();
                String encryptedParams = AttributionManager.getEncryptedParams();
                presenter.subscribe(
                        DataService.getInstance().retryBornImgVideo("talrevia", id, encryptedParams),
                        new RetryImgVideoCallback(presenter, presenter.view, activity, id));
            }
        } else if (childView == container || childView == imgVideoPlay) {
            // 预处理视频, 跳转播放页
            AppContextHolder.getCurrentActivity();
            // A local copy named video_<id>.<ext> in the ai_img_video directory is played when it
            // is larger than 1024; otherwise the remote video address is used. For id 57 the
            // lookup is ai_img_video/video_57.<ext>.
            String dstDir = MediaFileUtils.getTalreViaDir("ai_img_video");
            String filename = "video_" + dto.id + "." + MediaFileUtils.getVideoExtension(dto.video);
            String srcPath = dto.video;
            String outPath = dstDir + "/" + filename;
            UserBean currentUser = UserManage.cachedUser;
            if (MediaFileUtils.isFileLargerThan(outPath, 1024)) {
                dto.videoFilePath = outPath;
            } else {
                dto.videoFilePath = srcPath;
            }
            new Intent(this.fragmentActivity, AiImgVideoPlayActivity.class).putExtra("KEY_BUNDLE_DATA", dto);
            int initMarker = AiImgVideoPlayActivity.DEFAULT_FLAG;

            // The play screen is started from the current top activity, with the chosen item
            // passed as KEY_BUNDLE_DATA.
            Activity activity = AppContextHolder.getCurrentActivity();
            Intent intent = new Intent(activity, AiImgVideoPlayActivity.class);
            intent.putExtra("KEY_BUNDLE_DATA", dto);
            activity.startActivity(intent);
        } else if (childView == checkBox || childView == viewCheckArea) {
            // 通过点击 CheckBox 进行选中的条目
            if (dto.getIsInlineOrBorn()) {
                Toast.makeText(this.fragmentActivity,
                        "制作中的视频不可删除",
                        Toast.LENGTH_SHORT).show();
            } else {
                // A tap on the surrounding check area doesn't change the box, so the state is
                // flipped here; a direct tap on the box has already changed it.
                if (childView == viewCheckArea) {
                    boolean checked = checkBox.isChecked();
                    checkBox.setChecked(!checked);
                }
                boolean checked = checkBox.isChecked();
                // checkedPositions maps adapter position to item id; onReset and onDeleteResult
                // later read the ids.
                if (checked) {
                    adapter.checkedPositions.put(position, dto.id);
                } else {
                    adapter.checkedPositions.remove(Integer.valueOf(position));
                }
                // Every busy item in the list is counted, not just the selected ones.
                // onSeekChanged receives true when the selection size equals that count; for
                // example, with 2 busy items and 2 selected it receives true, and with 3 selected
                // it receives false.
                if (adapter.editMode) {
                    int selectedCount = adapter.checkedPositions.size();
                    List<ListDTO> items = adapter.items;
                    int busyCount = 0;
                    for (int i = 0; i < items.size(); i++) {
                        if (HistoryAdapter.isBusy(items.get(i))) {
                            busyCount++;
                        }
                    }

                    if (busyCount == adapter.checkedPositions.size()) {
                        PlaybackListener listener = CallbackHub.getInstance().secondaryListener;
                        if (listener != null) {
                            listener.onSeekChanged(true);
                        }
                    } else {
                        PlaybackListener listener = CallbackHub.getInstance().secondaryListener;
                        if (listener != null) {
                            listener.onSeekChanged(false);
                        }
                    }

                    // Tells the primary listener whether at least one item is selected.
                    CallbackHub.getInstance().notifyPrimary(selectedCount > 0);
                }
            }
        }
    }

    /**
     * 更新编辑权限
     */
    public final void updateEditVisibility(boolean editable) {
        // A hidden page leaves the shared edit control alone.
        if (this.isHidden()) {
            return;
        }
        AppLog.info("图生视频显示 - 执行是否允许编辑 = " + editable);
        CallbackHub instance = CallbackHub.getInstance();
        instance.notifySecondary(editable);
    }

    @Override
    public final void initListener() {
        AppLog.debug("setConfigure");
        // Status checks are posted to this main-looper handler, so their results touch views on
        // the UI thread.
        this.handler = new Handler(Looper.getMainLooper());

        this.fragmentActivity.getWindow().setNavigationBarColor(this.fragmentActivity.getColor(R.color.color_121212));
        CountManager.getInstance();

        RecyclerView view = (RecyclerView) this.binding.secondView;
        this.recyclerView = view;
        HistoryAdapter adapter = new HistoryAdapter(this.fragmentActivity);
        this.adapter = adapter;
        // Two spans; orientation 1 is RecyclerView.VERTICAL, not reversed.
        view.setLayoutManager(new GridLayoutManager(fragmentActivity, 2, 1, false));
        recyclerView.setAdapter(adapter);
        adapter.itemChangeCallback = this;

        this.isPolling = false;
        // The fragment-scoped ViewModel feeds HistoryResultObserver and EffectsResultObserver. Its
        // refreshEvent is also fired when polling ends.
        this.viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(WelnoTiaViewModel.class);
        this.viewModel.refreshEvent.observe(this, new HistoryResultObserver(this));
        this.viewModel.loadNextPage.observe(this, new EffectsResultObserver(this));

        // A separate activity-scoped instance of the same ViewModel class, whose refreshEvent is
        // shared with other users of the activity, goes to SameIdeaObserver.
        new ViewModelProvider(
                this.fragmentActivity,
                new ViewModelFactory())
                .get(WelnoTiaViewModel.class)
                .refreshEvent.observe(this.fragmentActivity, new SameIdeaObserver(this));

        CallbackHub callbackHub = CallbackHub.getInstance();
        callbackHub.resultListener = this;
        callbackHub.primaryListener = this;
    }

    @Override
    public final void onLoadingChanged(boolean isPlaying) {
        // true selects every item (type 3); false keeps edit mode with nothing selected (type 2).
        setDrawPageType(isPlaying ? 3 : 2);
    }

    @Override
    public final void onPrepared(boolean visible) {
        // Showing edit controls enters edit mode (type 2); hiding them returns to normal mode
        // (type 1).
        if (visible) {
            this.setDrawPageType(2);
        } else {
            this.setDrawPageType(1);
        }
    }

    @Override
    public final void onReset() {
        // Deletion needs the network, and the selection is kept so the user can try again.
        if (!AppInfo.isNetworkAvailable(this.fragmentActivity)) {
            Toast.makeText(
                    this.fragmentActivity,
                    "无法连接到网络，请检查网络连接",
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }
        HashMap<Integer, Integer> checkedPositions = this.adapter.checkedPositions;
        int size = checkedPositions.size();
        if (size == 0) {
            return;
        }

        // Builds a comma-separated id list and drops the trailing comma; for example, {0→12, 3→40}
        // becomes "12,40", in HashMap iteration order. A missing id is sent as -1.
        StringBuilder des = new StringBuilder();
        for (Integer key : checkedPositions.keySet()) {
            Integer num = checkedPositions.get(key);
            if (num == null) {
                num = -1;
            }
            des.append(num).append(",");
        }
        String resultStr = des.toString();
        String ids = resultStr.substring(0, resultStr.length() - 1);

        this.showLoading();
        ImgVideoHistoryPresenter presenter = (ImgVideoHistoryPresenter) this.getPresenter();
        AppContextHolder.getCurrentActivity();
        String encryptedParams = AttributionManager.getEncryptedParams();
        // The result returns through DeleteImgVideoCallback, built with the presenter's view.
        presenter.subscribe(
                DataService.getInstance().deleteImgVideoHistory("talrevia", ids, encryptedParams),
                new DeleteImgVideoCallback(presenter, presenter.view));
    }

    /**
     * 移除返回 id 对应的条目
     */
    @Override
    public final void onIntentResult(Intent intent) {
        // 0 is used when the extra is absent.
        int id = intent.getIntExtra("KEY_IMG_VIDEO_ID", 0);
        this.adapter.removeById(id);
    }

    @Override
    public final void onImgVideoHistoryResult(int code, AiImgVideoHistoryEntity entity, int currentPage, String message) {
        this.hideLoading();
        // A code of 0 leaves the list and its state unchanged.
        if (code == 0) {
            return;
        }
        List<ListDTO> data = entity.list;
        this.showEmpty = data.isEmpty();
        boolean next = entity.next;
        this.hideLoading();
        // An empty list shows the empty state, resets the inline id to 0 and turns editing off;
        // an empty next page only ends the paging.
        if (data.isEmpty()) {
            // An empty later page while items are on screen only stops further paging.
            if (page > 0 && adapter != null && !adapter.items.isEmpty()) {
                showEmpty = false;
                hasNextPage = false;
                return;
            }
            this.showEmpty = true;
            this.recyclerView.setVisibility(View.GONE);
            ((LinearLayout) this.binding.firstView).setVisibility(View.VISIBLE);
            UserManage.setImgVideoBornInlineId(0);
            this.updateEditVisibility(false);
            return;
        }

        // Normal page path: show the list and hand the data to SwitchRunnable on the UI thread.
        if (!isPolling) {
            this.hasNextPage = next;
            ((LinearLayout) this.binding.firstView).setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.updateEditVisibility(data.size() > 0);

            AppLog.info("当前页码：" + page);
            this.fragmentActivity.runOnUiThread(new SwitchRunnable(this, 12, data));

            // If something is still generating, SwitchTask is scheduled 70 000 ms later for that
            // item, and isPolling sends later results to the check branch below.
            ListDTO dto = this.adapter.findFirstPending();
            if (dto != null) {
                this.handler.postDelayed(new SwitchTask(this, 10, dto), 70000L);
                this.isPolling = true;
            }
            this.checkTaskCompleted();
            return;
        }

        // Check branch: the first returned item is treated as the latest state of the pending
        // task.
        checkCount += 1;
        AppLog.info("检索制作请求的次数 = " + checkCount);
        ListDTO dto = data.get(0);
        // The delay before the next check is 4000 ms by default, 5000 ms for a queueCount of 6–9,
        // and 7000 ms for a negative count. For example, queueCount 7 on check 2 gives 5000. Check
        // 4 gives 30 000 ms whatever the queue.
        int type1Count = 4000;
        int queueCount = dto.queueCount;
        if (queueCount > 5 && queueCount < 10) {
            type1Count = 5000;
        } else if (queueCount < 0) {
            type1Count = 7000;
        }
        AppLog.warn("wdc 执行 delay check 次数 = " + checkCount);
        if (checkCount == 4) {
            type1Count = 30000;
        }
        AppLog.info("wdc 刷新条目 = " + dto.id);
        // The item is replaced in place only if it is still in the list.
        int index = adapter.indexOfId(dto.id);
        if (index > -1) {
            adapter.items.set(index, dto);
            adapter.refreshItem(index);
        }
        // A finished video is copied into video_<id>.<ext> unless a copy larger than 1024 already
        // exists; VideoDownloadCallback receives the item.
        if (dto.getIsBornSuccess()) {
            String videoUrl = dto.video;
            if (!TextUtils.isEmpty(videoUrl)) {
                AppLog.info("wdc 文件开始下载 = " + videoUrl);
                String videoFileName = "video_" + dto.id + "." + MediaFileUtils.getFileExtension(videoUrl);
                String videoDir = MediaFileUtils.getTalreViaDir("ai_img_video");
                File videoFile = new File(videoDir, videoFileName);
                String videoFileAbsPath = videoFile.getPath();
                UserBean currentUser = UserManage.cachedUser;
                if (!MediaFileUtils.isFileLargerThan(videoFileAbsPath, 1024)) {
                    MediaFileUtils.copyFileAsync(videoUrl, videoDir, videoFileName, new VideoDownloadCallback(this, dto));
                }
            }
        }
        if (adapter.findFirstPending() != null) {
            if (this.checkRunnable == null) {
                this.checkRunnable = new TaskCheckRunnable(this, dto);
            }
            // Removing before posting keeps at most one queued check.
            this.handler.removeCallbacks(this.checkRunnable);
            this.handler.postDelayed(this.checkRunnable, type1Count);
        } else {
            // With nothing pending, polling ends and the fragment-scoped refreshEvent fires.
            this.isPolling = false;
            viewModel.refreshEvent.setValue(true);
            this.checkRunnable = null;
        }
        this.checkTaskCompleted();
    }

    public final void checkTaskCompleted() {
        if (this.needCheckTask && this.adapter != null) {
            List<ListDTO> items = this.adapter.items;
            for (ListDTO dto : items) {
                // Only a finished item (taskStatus 2) whose id matches the user's saved
                // imgVideoTaskId counts. Clearing the saved id means each task raises
                // commentFunCount and the possible comment prompt once.
                if (dto.taskStatus == 2) {
                    int databaseTaskId = dto.id;
                    int userTaskId = AppInfo.toIntSafe(UserManage.getUserBean().imgVideoTaskId);
                    if (databaseTaskId == userTaskId) {
                        UserManage.getUserBean().imgVideoTaskId = "";
                        UserManage.saveUserBean();

                        UserManage.getUserBean().commentFunCount = UserManage.getUserBean().commentFunCount + 1;
                        UserManage.saveUserBean();
                        CommentManager.getInstance(AppContextHolder.getCurrentActivity()).showCommentPromptIfNeeded();
                    }
                }
            }
        }
    }

    @Override
    public final void onRetryResult(int code, int position, String message) {
        // Both outcomes are handled on the UI thread. Code 0 runs VideoScanAndMiscActions; any
        // other code runs RetryResultRunnable for the item's position.
        if (code == 0) {
            this.fragmentActivity.runOnUiThread(new androidx.activity.VideoScanAndMiscActions(18, this));
            return;
        } else {
            this.fragmentActivity.runOnUiThread(new RetryResultRunnable(position, this, 0));
        }
    }

    @Override
    public final void onDeleteResult(int code, String message) {
        this.hideLoading();
        // On code 0 only the loading state is cleared, and the selection remains.
        if (code == 0) {
            return;
        }
        // Removal must happen before setDrawPageType(1), which clears checkedPositions. A missing
        // id is looked up as 0.
        HashMap<Integer, Integer> checkedPositions = this.adapter.checkedPositions;
        for (Integer key : checkedPositions.keySet()) {
            Integer num = checkedPositions.get(key);
            if (num == null) {
                num = 0;
            }
            this.adapter.removeById(num);
        }
        this.setDrawPageType(1);

        List<ListDTO> data = this.adapter.items;
        // Deleting the last items switches to the empty state and resets the inline id to 0.
        if (data.isEmpty()) {
            this.showEmpty = true;
            this.recyclerView.setVisibility(View.GONE);
            ((LinearLayout) this.binding.firstView).setVisibility(View.VISIBLE);
            UserManage.setImgVideoBornInlineId(0);
            this.updateEditVisibility(false);
        }

        CallbackHub instance = CallbackHub.getInstance();
        instance.notifyStop();
        if (data.isEmpty()) {
            this.updateEditVisibility(false);
        }
    }

    public final void setDrawPageType(int type) {
        AppLog.debug("setDrawPageType=" + type + ",this.drawPageItemState=" + this.drawPageItemState);
        // Without an adapter the request is dropped and drawPageItemState keeps its old value.
        if (this.adapter == null) {
            return;
        }
        // Repeating the current type is ignored, so an existing selection isn't wiped.
        if (this.drawPageItemState == type) {
            return;
        }
        this.drawPageItemState = type;
        // Leaving edit mode clears the selection and unselects all.
        if (type == 1) {
            // 默认选择
            this.adapter.editMode = (false);
            this.adapter.checkedPositions.clear();
            this.adapter.notifyDataChanged();

            this.adapter.setSelectAll(false);
            return;
        }

        // 切换编辑模式
        this.adapter.editMode = (true);
        this.adapter.checkedPositions.clear();
        this.adapter.notifyDataChanged();
        this.adapter.setSelectAll(type == 3);
    }
}
