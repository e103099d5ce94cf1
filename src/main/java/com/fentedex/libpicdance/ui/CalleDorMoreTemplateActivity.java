/*
 * Shows every dance template grouped by category: a horizontal tab row above a two-column grid of
 * preview cards, both fed from a JSON config passed in the launching intent. initData builds both
 * adapters and must run before initView, which parses the config, fills the tabs and the chosen
 * category's styles, and hooks scrolling. Whenever the grid settles, playVisibleVideos starts
 * muted looping previews on fully visible cards and records them in activeVideoViews, which
 * releaseVideos empties. A confirmed choice goes back to the caller as the activity result.
 */
package com.fentedex.libpicdance.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calledor.DanceStyleAdapter;
import app.calledor.TopTabAdapter;
import app.picture.list.UserReporter;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.pop.PopCornerVideoSamePreview;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.AiBoxTopBarView;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.entities.DanceStyleNewConfigEntity;

import java.util.ArrayList;
import java.util.TimeZone;

import views.ViewFinder;

import databinding.ActivityAiPicDanceMoreTemplateBinding;

import decoration.TabItemDecoration;
import decoration.TemplateItemDecoration;

import com.alibaba.fastjson.JSON;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.DefaultJSONParser;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 全部模板页面
 */
public class CalleDorMoreTemplateActivity extends BaseBindActivity<UserReporter> implements PopCornerVideoSamePreview.MakeSameListener, TopTabAdapter.Listener, DanceStyleAdapter.Host {

    /***默认分类索引*/
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * View binding created in createContentView; every later view access goes through it.
     */
    public ActivityAiPicDanceMoreTemplateBinding binding;
    /**
     * 同款预览弹窗
     */
    public PopCornerVideoSamePreview previewPop;
    /**
     * Tab 适配器
     */
    public TopTabAdapter tabAdapter;
    /**
     * 模板列表适配器
     */
    public DanceStyleAdapter templateAdapter;
    /*** 新的跳舞风格配置数据*/
    public DanceStyleNewConfigEntity newConfig;

    /*** 当前选中的跳舞风格*/
    public DanceStyleConfigEntity selectedStyle;

    /***标记是否正在检测可见性，避免递归*/
    public boolean isCheckingVisibility;

    /**
     * Video views started by playVisibleVideos since the last releaseVideos call; they are paused
     * and released together.
     */
    public final ArrayList<VideoView> activeVideoViews = new ArrayList<>();

    @Override
    public final UserReporter createPresenter() {
        // The presenter is built with this activity as its host.
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // The layout is inflated without a parent, so its root ConstraintLayout becomes the
        // activity's content.
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_dance_more_template, null, false);
        // id always holds the last ID looked up, so if the tab list is missing the exception names
        // recycler_template_tab, not the top bar.
        int id = R.id.ai_top_bar;
        AiBoxTopBarView topBar = (AiBoxTopBarView) ViewFinder.findChildViewById(id, view);
        if (topBar != null) {
            id = R.id.recycler_template_list;
            RecyclerView templateList = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (templateList != null) {
                id = R.id.recycler_template_tab;
                RecyclerView templateTab = (RecyclerView) ViewFinder.findChildViewById(id, view);
                if (templateTab != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new ActivityAiPicDanceMoreTemplateBinding(root, topBar, templateList, templateTab, 2);
                    return root;
                }
            }
        }
        // Reached only when one of the three required child views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initView() {
        // Without a "position" extra the first category, index 0, is shown; a position outside the
        // parsed result list makes get throw.
        String params = getIntent().getStringExtra("params");
        final int position = getIntent().getIntExtra("position", 0);
        TimeZone timeZone = JSON.defaultTimeZone;
        ParserConfig options = ParserConfig.global;
        int features = JSON.DEFAULT_PARSER_FEATURE;
        Object parsed = null;
        if (params != null) {
            DefaultJSONParser deserializer = new DefaultJSONParser(params, options, features);
            // Parses params straight into a DanceStyleNewConfigEntity; handleResovleTask then
            // resolves fastjson reference entries before the parser is closed.
            parsed = deserializer.parseObject((java.lang.reflect.Type) DanceStyleNewConfigEntity.class, null);
            deserializer.handleResovleTask(parsed);
            deserializer.close();
        }
        newConfig = (DanceStyleNewConfigEntity) parsed;
        // The tab and template adapters come from initData, so this line fails if initView runs
        // first.
        tabAdapter.appendItems(newConfig.getResult());
        tabAdapter.selectedIndex = position;
        tabAdapter.notifyDataChanged();
        templateAdapter.appendItems(newConfig.getResult().get(position).getStyleVOList());
        // Half a second after setup, a posted action is run against the template list.
        binding.recyclerTemplateList.postDelayed(new androidx.core.widget.DanceRequestAndUiActions(18, this), 500L);
        // Previews are only re-evaluated when scrolling reaches SCROLL_STATE_IDLE, so nothing is
        // started mid-fling.
        binding.recyclerTemplateList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideos();
                }
            }
        });
    }

    @Override
    public final void releaseResources() {
        // Releasing resources stops every preview this activity started.
        releaseVideos();
    }

    @Override
    public final void initData() {
        new Handler(Looper.getMainLooper());
        CountManager.getInstance();
        // With no network the user sees a short toast, but setup still continues.
        if (!AppInfo.isNetworkAvailable(this)) {
            Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
        }

        /*** 顶部分类 tab */
        tabAdapter = new TopTabAdapter(this);
        // Registering as listener routes tab callbacks to this activity.
        tabAdapter.listener = this;
        binding.recyclerTemplateTab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerTemplateTab.addItemDecoration(new TabItemDecoration(this));
        binding.recyclerTemplateTab.setAdapter(tabAdapter);
        /**
         * 模板列表
         */
        templateAdapter = new DanceStyleAdapter(this);
        // As host, the activity receives the template adapter's callbacks.
        templateAdapter.host = this;
        // Two cards per row, scrolling vertically.
        binding.recyclerTemplateList.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        binding.recyclerTemplateList.addItemDecoration(new TemplateItemDecoration(this));
        // Without an item animator, list changes appear without animations.
        binding.recyclerTemplateList.setItemAnimator(null);
        binding.recyclerTemplateList.setAdapter(templateAdapter);

    }

    public final void playVisibleVideos() {
        // A call made while the loop below is running returns at once; the flag is cleared after
        // the loop.
        if (isCheckingVisibility) {
            return;
        }
        int childCount = binding.recyclerTemplateList.getChildCount();
        isCheckingVisibility = true;
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.recyclerTemplateList.getChildAt(i);
            if (childAt != null) {
                // Children whose view carries no StyleViewHolder tag are skipped.
                DanceStyleAdapter.StyleViewHolder danceStyleViewHolder = (DanceStyleAdapter.StyleViewHolder) childAt.getTag();
                if (danceStyleViewHolder == null) {
                    continue;
                }
                Rect rect = new Rect();
                // The visible rect is in the card's own coordinates: a 300-pixel card clipped 40
                // pixels at the top gives top 40, so it counts as only partly visible.
                danceStyleViewHolder.rl_layout.getLocalVisibleRect(rect);
                int height = danceStyleViewHolder.rl_layout.getHeight();
                VideoView videoView = danceStyleViewHolder.videoView;
                // Only a fully visible card plays its preview video
                if (rect.top == 0 && rect.bottom == height) {
                    // Each start gets a new controller carrying the card's player view as a
                    // control component.
                    StandardVideoController videoController = new StandardVideoController(this);
                    videoView.setVideoController(videoController);
                    // The URL comes from the adapter item at the holder's stored position.
                    videoView.setUrl(((DanceStyleConfigEntity) templateAdapter.items.get(danceStyleViewHolder.position)).url);
                    videoController.addControlComponent(danceStyleViewHolder.customerPlayerView, true);
                    videoView.setScreenScaleType(5);
                    // Previews play muted and on a loop.
                    videoView.setMute(true);
                    videoView.setLooping(true);
                    videoView.start();
                    activeVideoViews.add(videoView);
                } else {
                    // Partly or fully hidden cards have their video paused and released.
                    videoView.pause();
                    videoView.release();
                }
            }
        }
        isCheckingVisibility = false;
    }

    @Override
    public final void onPlayClick() {
        // previewPop is dismissed before the activity closes.
        previewPop.dismiss();
        Intent data = new Intent();
        // The chosen style goes back to the caller under "KEY_DANCE_STYLE_DATA" with RESULT_OK.
        data.putExtra("KEY_DANCE_STYLE_DATA", selectedStyle);
        setResult(RESULT_OK, data);
        finish();
    }

    public final void releaseVideos() {
        // An empty list needs no work.
        if (activeVideoViews != null && !activeVideoViews.isEmpty()) {
            for (int i = 0; i < activeVideoViews.size(); i++) {
                activeVideoViews.get(i).pause();
                activeVideoViews.get(i).release();
            }
            // Clearing after the loop leaves the list holding only views started after this call.
            activeVideoViews.clear();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

}
