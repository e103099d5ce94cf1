/*
 * Shows a grid of preview videos fed by GuideVideoAdapter next to a main video view that plays the
 * first item's clip. initListener builds ten GuideFuncEntity items and wires the four-column grid.
 * It adds a scroll listener that pauses videos while scrolling and updates visible ones when idle,
 * plus a delayed AutoPlayRunnable and PlayStateListener for the play icon. Continue and start both
 * open GuideLoadEngineActivity and finish the current activity, while the volume control toggles
 * mute. Pausing, hiding or destroying the fragment pauses and releases the main video and pauses
 * the grid's videos.
 */
package app.guide;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GuideBinding;
import app.home.adapters.GuideVideoAdapter;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import app.ui.GridBottomSpacingDecoration;
import views.ViewFinder;

import com.fentedex.baselib.entities.GuideFuncEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.TalreViaVolumeControl;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.guide.GuideLoadEngineActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xyz.doikki.videoplayer.player.VideoView;

public class GuideFragment extends BaseFragment<UserReporter> implements GuideVideoAdapter.Callback {

    public GuideBinding binding;
    /**
     * Copied from binding in initListener and read by the helper classes and updateContinueText,
     * so they stay null until initListener has run.
     */
    public RecyclerView recyclerView;
    public GuideVideoAdapter adapter;
    public TextView startButton;
    public TextView continueButton;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {
        recyclerView = binding.recyclerView;
        continueButton = binding.continueButton;
        startButton = binding.startButton;

        continueButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        binding.volumeControl.setOnClickListener(this);

        // Each entry holds a label, a clip address and a resource id; index 0 also feeds the main
        // video view below.
        List<GuideFuncEntity> items = new ArrayList<>();
        items.add(new GuideFuncEntity("AI美颜", "https://videos.example/aibox/TalreViaPlus/Intro_list/meiyan.mp4", 2131755101));
        items.add(new GuideFuncEntity("图生视频", "https://videos.example/aibox/TalreViaPlus/Intro_list/i2v.mp4", 2131755100));
        items.add(new GuideFuncEntity("三图融合", "https://videos.example/aibox/TalreViaPlus/Intro_list/3i2v.mp4", 2131755093));
        items.add(new GuideFuncEntity("照片换背景", "https://videos.example/aibox/TalreViaPlus/Intro_list/huanbeijing.mp4", 2131755099));
        items.add(new GuideFuncEntity("人物换装", "https://videos.example/aibox/TalreViaPlus/Intro_list/huanzhuang.mp4", 2131755094));
        items.add(new GuideFuncEntity("消除路人", "https://videos.example/aibox/TalreViaPlus/Intro_list/xiaochuluren.mp4", 2131755097));
        items.add(new GuideFuncEntity("人物换姿势", "https://videos.example/aibox/TalreViaPlus/Intro_list/zishi.mp4", 2131755096));
        items.add(new GuideFuncEntity("人物换表情", "https://videos.example/aibox/TalreViaPlus/Intro_list/biaoqing.mp4", 2131755095));
        items.add(new GuideFuncEntity("证件照", "https://videos.example/aibox/TalreViaPlus/Intro_list/zhengjianzhao.mp4", 2131755102));
        items.add(new GuideFuncEntity("颜色调鲜艳", "https://videos.example/aibox/TalreViaPlus/Intro_list/tiaoyanse.mp4", 2131755098));

        // 4列网格布局
        recyclerView.setLayoutManager(new GridLayoutManager(fragmentActivity, 4, GridLayoutManager.VERTICAL, false));

        // The adapter must exist before updateContinueText, which reads adapter.items; items are
        // appended after it is attached to the list.
        adapter = new GuideVideoAdapter(fragmentActivity, this);
        recyclerView.setAdapter(adapter);
        adapter.appendItems(items);

        // The dimension is resolved to pixels for the current density before the decoration
        // receives it.
        int dp_112 = getResources().getDimensionPixelSize(R.dimen.dp_112);
        GridBottomSpacingDecoration bottomSpacingDecoration = new GridBottomSpacingDecoration(dp_112);
        recyclerView.addItemDecoration(bottomSpacingDecoration);

        // Sets the label from how many appended items are already marked selected.
        updateContinueText();

        recyclerView.addOnScrollListener(new VideoScrollListener(this));
        // Runs 100 ms later, giving the grid time to lay out rows before the adapter looks for
        // visible ones to play.
        recyclerView.postDelayed(new AutoPlayRunnable(this), 100);

        // 绑定监听播放状态
        binding.videoView.setOnStateChangeListener(new PlayStateListener(this));

        // The first grid item's clip also plays in the main video view, and its URL is copied to a
        // local for the lambda.
        GuideFuncEntity guideFuncEntity = items.get(0);
        if (guideFuncEntity != null) {
            String localVideoUrl = guideFuncEntity.videoUrl;
            fragmentActivity.runOnUiThread(() -> {
                // The source is set before start so the player has something to play.
                binding.videoView.setUrl(localVideoUrl);
                binding.videoView.start();
            });
        }

        // Funnel step 5 of the sequence that GenderFragment and PromptFragment also report into.
        CountManager.getInstance().reportFunnelEvent(5, CountManager.FUNNEL_ID_1678);
    }

    @Override
    public final void onClick(@NonNull View v) {
        // Both buttons do the same thing: open GuideLoadEngineActivity, then finish whatever
        // activity AppContextHolder reports as current.
        if (v == continueButton) {
            fragmentActivity.startActivity(new Intent(fragmentActivity, GuideLoadEngineActivity.class));
            AppContextHolder.getCurrentActivity().finish();
        } else if (v == startButton) {
            fragmentActivity.startActivity(new Intent(fragmentActivity, GuideLoadEngineActivity.class));
            AppContextHolder.getCurrentActivity().finish();
        } else if (v == binding.volumeControl) {
            // Flips the current mute state and swaps the icon, so one image shows while sound is
            // on and the other while muted.
            boolean mute = binding.videoView.isMute();

            if (mute) {
                binding.volumeControl.setImageResource(2131755303);
                binding.videoView.setMute(false);
            } else {
                binding.volumeControl.setImageResource(2131755304);
                binding.videoView.setMute(true);
            }
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(2131558565, container, false);
        // Each required child is looked up in order, and i keeps the id being searched so the
        // exception can name the first missing one.
        int i = 2131361929;
        TalreViaVolumeControl talreViaVolumeControl = (TalreViaVolumeControl) ViewFinder.findChildViewById(i, inflate);
        if (talreViaVolumeControl != null) {
            i = 2131362017;
            // This card view is required but not stored in GuideBinding.
            if ((CardView) ViewFinder.findChildViewById(i, inflate) != null) {
                i = 2131362551;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
                if (imageView != null) {
                    i = 2131362889;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, inflate);
                    if (recyclerView != null) {
                        i = 2131363305;
                        TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                        if (textView != null) {
                            i = 2131363306;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                            if (textView2 != null) {
                                i = 2131363552;
                                VideoView videoView = (VideoView) ViewFinder.findChildViewById(i, inflate);
                                if (videoView != null) {
                                    i = 2131363559;
                                    // The last required child is only checked for presence, not
                                    // stored.
                                    if (ViewFinder.findChildViewById(i, inflate) != null) {
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        binding = new GuideBinding(root, talreViaVolumeControl, imageView, recyclerView, textView, textView2, videoView);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppLog.log("abc onPause");
        // Pause then release frees the main player; the adapter check skips pauseAllVideos when
        // initListener has not yet built the grid.
        binding.videoView.pause();
        binding.videoView.release();
        if (adapter != null) {
            GuideVideoAdapter.pauseAllVideos(binding.recyclerView);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Same teardown as onPause, so the players are stopped even if destruction follows without
        // a prior pause.
        binding.videoView.pause();
        binding.videoView.release();
        if (adapter != null) {
            GuideVideoAdapter.pauseAllVideos(binding.recyclerView);
        }
    }

    @Override
    public final void onHiddenChanged(boolean isHidden) {
        // Playback is torn down only on hiding; becoming visible again does nothing here.
        if (isHidden) {
            binding.videoView.pause();
            binding.videoView.release();
            if (adapter != null) {
                GuideVideoAdapter.pauseAllVideos(binding.recyclerView);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppLog.log("abc onStop");
    }

    /**
     * 0.   继续
     * 1。   继续（已选1项功能）
     * 2。   继续（已选2项功能）
     */
    public final void updateContinueText() {
        // Counts adapter items marked selected; an empty list leaves the count at 0 and the plain
        // label.
        int count = 0;
        List<GuideFuncEntity> items = adapter.items;
        for (GuideFuncEntity entity : items) {
            if (entity.isSelected) {
                count++;
            }
        }

        if (count == 0) {
            continueButton.setText("继续");
            return;
        }
        // For example, three selected items give 继续（已选3项功能）; %s prints the boxed count as decimal
        // text.
        continueButton.setText(String.format(Locale.CHINA, "继续（已选%s项功能）", count));
    }
}
