/*
 * Shows a grid of dance style videos that play while visible, plus a picture picker filled from
 * the fragment's arguments. initListener builds the adapter, grid, scroll listener, handler and
 * view model, and initView relies on those to queue the style config request. Its reply reaches
 * DanceStyleConfigObserver, which fills the adapter and calls scrollToLatest to start playback.
 * One Handler is shared by the 300 ms layout retry and the 100 ms scroll debounce. Lifecycle
 * callbacks pause, resume and release the players of the attached rows.
 */
package com.fentedex.libpicdance.ui.fragment;

import android.os.BaseBundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calledor.VideoMaterialAdapter;
import app.media.VideoPlayer;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import databinding.CommentListBinding;
import com.fentedex.baselib.mgr.AppContextHolder;
import ui.picdance.PlaybackQueue;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.viewmodel.CalleDorViewModel;
import com.fentedex.libpicdance.viewmodel.CalleDorViewModel$2;
import com.fentedex.libpicdance.widgets.CalleDorPicPicker;

import okhttp3.FormBody;

import views.ViewFinder;

/**
 * Acts as the material adapter's callback and reports through the UserReporter presenter built in
 * createPresenter.
 */
public class CalleDorFragment extends BaseFragment<UserReporter> implements VideoMaterialAdapter.Callback {

    public static final int DEFAULT_STATE = 0;
    /**
     * Holds the inflated root, with the picker as firstView and the material RecyclerView as
     * secondView; it is set only in createView.
     */
    public CommentListBinding binding;
    public VideoMaterialAdapter adapter;

    public CalleDorPicPicker picker;

    public CalleDorViewModel viewModel;

    /**
     * String passed in under KEY_BUNDLE_DATA; it is handed to the picker only when non-empty.
     */
    public String bundleData;

    /**
     * Shared by scrollToLatest retries and RecyclerScrollListener's debounce, so clearing it
     * cancels both kinds of pending work.
     */
    public Handler handler;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the layout's root is returned detached.
        View view = getLayoutInflater().inflate(R.layout.fragment_ai_pic_dance, null, false);
        int id = R.id.ai_pic_picker;
        CalleDorPicPicker pickerView = (CalleDorPicPicker) ViewFinder.findChildViewById(id, view);
        if (pickerView != null) {
            id = R.id.dance_material_rv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerView != null) {
                return (binding = new CommentListBinding((ConstraintLayout) view, pickerView, recyclerView, 3)).getRoot();
            }
        }
        // id still holds whichever lookup failed, so the message names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // Reads the view model created in initListener, so this relies on initListener having run
        // first; the picker used below depends on it too.
        CalleDorViewModel viewModel = this.viewModel;
        viewModel.loading.j(Boolean.TRUE);
        AppContextHolder.init();
        // The request body carries a fixed app code and the encrypted attribution parameters, and
        // the reply is delivered asynchronously to CalleDorViewModel$2, which is given this view
        // model.
        String encryptedParams = AttributionManager.getEncryptedParams();
        FormBody body = new FormBody.Builder()
                .add("appCode", "talrevia")
                .add("param", encryptedParams)
                .build();
        String url = "https://app.example".concat("/papp/dancestyleconfig");
        DataService.postEnqueue(url, body, new CalleDorViewModel$2(viewModel));

        BaseBundle bundle = f;
        // Without arguments the picker is left as it is.
        if (bundle == null) {
            return;
        }

        bundleData = bundle.getString("KEY_BUNDLE_DATA");
        if (!TextUtils.isEmpty(bundleData)) {
            picker.setVisibility(View.VISIBLE);
            picker.setData(bundleData);
        }
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {
        // Created here because the scroll listener and scrollToLatest post to it; until this runs,
        // handler is null.
        handler = new Handler();
        CountManager.getInstance();

        // The picker and adapter are taken from the binding, so createView must have run first.
        picker = (CalleDorPicPicker) binding.firstView;
        VideoMaterialAdapter materialAdapter = adapter = new VideoMaterialAdapter(fragmentActivity, this);
        ((RecyclerView) binding.secondView).setAdapter(materialAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(2);
        ((RecyclerView) binding.secondView).setLayoutManager(layoutManager);

        // Add scroll listener to handle video playback when scrolling
        ((RecyclerView) binding.secondView).h(new RecyclerScrollListener(this));

        viewModel = new ViewModelProvider(c0(), new talrevia.ViewModelFactory())
                .get(CalleDorViewModel.class);
        // loading is observed with the fragment as owner, and listResult with the fragment's view,
        // so the style config observer stays active only as long as the view does.
        viewModel.loading.observe(this, new PicDanceLoadingObserver(this));
        viewModel.listResult.observe(getViewLifecycleOwner(), new DanceStyleConfigObserver(this));
    }

    /**
     * Plays the visible videos once the RecyclerView has laid out its children.
     * Until then it checks again every 300 ms.
     */
    public final void scrollToLatest() {
        VideoMaterialAdapter adapter = this.adapter;
        ViewGroup recyclerView = (RecyclerView) binding.secondView;
        AppLog.log("wdc recyclerView.getChildCount() =" + recyclerView.getChildCount() + ",getItemCount=" + adapter.getItemCount());
        // A child count of 0 means the grid has not laid out yet. With an empty list no child ever
        // appears, so nothing is retried then.
        if (recyclerView.getChildCount() > 0) {
            AppLog.log("wdc 加载结束");
            this.adapter.playVisibleVideos((RecyclerView) binding.secondView);
        } else if (adapter.getItemCount() > 0) {
            AppLog.log("wdc 没有加载结束开始等待加载");
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Recursively call itself to check again
                    scrollToLatest();
                }
            }, 300L);
        }
    }

    /**
     * Called when the fragment is destroyed.
     * Sets flag and logs.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppLog.log("wdc onDestroy");
    }

    /**
     * Release video player resources in RecyclerView items.
     * Iterates through visible items and releases video players.
     */
    @Override
    public final void onDestroyView() {
        AppLog.log("wdc onDestroyView");
        super.onDestroyView();
        // Pending retries and debounced playback are dropped, so none of them runs against a view
        // that no longer exists.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (adapter != null) {
            // The shared playback queue is created if absent, so it can be emptied
            // unconditionally.
            if (PlaybackQueue.instance == null) {
                PlaybackQueue.instance = new PlaybackQueue();
            }
            PlaybackQueue.instance.queue.clear();
            RecyclerView recyclerView = (RecyclerView) binding.secondView;
            // Only children currently attached to the RecyclerView are visited.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                VideoMaterialAdapter.MaterialViewHolder holder =
                        (VideoMaterialAdapter.MaterialViewHolder) recyclerView.H(recyclerView.getChildAt(i));
                if (holder != null) {
                    TextView titleView = holder.titleView;
                    AppLog.log("wdc onDestroyView_" + (titleView != null ? (Object) titleView.getText() : ""));
                    VideoPlayer player = holder.player;
                    if (player != null) {
                        player.release();
                        // playing and player are reset so that a holder reused later does not
                        // touch the released player.
                        holder.playing = false;
                        holder.player = null;
                    }
                }
            }
        }
    }

    /**
     * Pause video playback of the visible items that are playing.
     */
    @Override
    public final void onPause() {
        AppLog.log("wdc onPause");
        super.onPause();
        VideoMaterialAdapter adapter = this.adapter;
        if (adapter != null) {
            RecyclerView recyclerView = (RecyclerView) binding.secondView;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                VideoMaterialAdapter.MaterialViewHolder holder =
                        (VideoMaterialAdapter.MaterialViewHolder) recyclerView.H(recyclerView.getChildAt(i));
                // Only rows that report playing are paused; the others are left alone.
                if (holder != null && holder.playing) {
                    holder.pausePlayback();
                }
            }
        }
    }

    /**
     * Resume video playback when the fragment becomes visible again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Assumes adapter and binding exist, which initListener and createView provide.
        adapter.playVisibleVideos((RecyclerView) binding.secondView);
    }
}
