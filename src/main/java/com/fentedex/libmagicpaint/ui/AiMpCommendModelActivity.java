/*
 * Shows two rows of tabs above a frame container, plus close and history buttons.
 * createContentView builds the binding. initData copies views out of it, creates
 * AiMpModelViewModel and registers observers for the first-level and second-level results.
 * initView then requests the first-level list, so initData must run before initView.
 * releaseResources clears the selection listeners of both tab rows.
 */
package com.fentedex.libmagicpaint.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import talrevia.ViewModelFactory;
import app.feature.AiFeature;
import app.picture.list.UserReporter;
import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.viewmodel.AiMpModelViewModel;
import databinding.AiMpCommendModelBinding;
import views.ViewFinder;

import java.util.HashMap;

/**
 * 魔法页面
 */
public class AiMpCommendModelActivity
        extends BaseBindActivity<UserReporter> {
    public AiMpCommendModelBinding binding;
    public ImageView closeButton;
    public ImageView historyButton;
    public TabLayout firstLevelTabs, secondLevelTabs;
    public AiMpModelViewModel viewModel;
    public FirstLevelTabListener firstLevelAdapter;
    public SecondLevelTabListener secondLevelAdapter;
    /**
     * Caches fragments under an Integer key.
     */
    public HashMap<Integer, AiMpModelDataFragment> tabAdapterCache;
    public int selectedIndex;
    public static final int INITIAL_VALUE = 0;

    /**
     * Resolves each required child in a fixed order, and id tracks the view being looked up, so
     * the NullPointerException names the one that is missing. view_top_bar is only checked for
     * presence and is not bound.
     */
    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_mp_commend_model, null, false);
        int id = R.id.frame_container;
        FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildViewById(id, view);
        if (frameContainer != null) {
            id = R.id.img_history;
            ImageView historyImage = (ImageView) ViewFinder.findChildViewById(id, view);
            if (historyImage != null) {
                id = R.id.img_page_close;
                ImageView closeImage = (ImageView) ViewFinder.findChildViewById(id, view);
                if (closeImage != null) {
                    id = R.id.tab_layout_first_level;
                    TabLayout firstTabs = (TabLayout) ViewFinder.findChildViewById(id, view);
                    if (firstTabs != null) {
                        id = R.id.tab_layout_second_level;
                        TabLayout secondTabs = (TabLayout) ViewFinder.findChildViewById(id, view);
                        if (secondTabs != null) {
                            id = R.id.view_top_bar;
                            if (ViewFinder.findChildViewById(id, view) != null) {
                                // The root is cast only once every child is found, so a missing
                                // child is reported before the root type matters.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new AiMpCommendModelBinding(root, frameContainer, historyImage,
                                        closeImage, firstTabs, secondTabs);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void initView() {
        // Only first-level data is requested at start; viewModel must already exist from initData.
        this.viewModel.getFirstLevelDataList();
    }

    @Override
    public final void releaseResources() {
        // Clears every OnTabSelectedListener on both TabLayouts, so tab changes no longer call
        // into this page after release.
        this.firstLevelTabs.clearOnTabSelectedListeners();
        this.secondLevelTabs.clearOnTabSelectedListeners();
    }

    @Override
    public final void initData() {
        this.closeButton = this.binding.closeButton;
        this.historyButton = this.binding.historyButton;
        this.firstLevelTabs = this.binding.firstLevelTabs;
        this.secondLevelTabs = this.binding.secondLevelTabs;
        this.closeButton.setOnClickListener(this);
        this.historyButton.setOnClickListener(this);
        // Created before the two observe calls below, which need it.
        this.viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(AiMpModelViewModel.class);
        // Each result stream gets its own observer object constructed with this activity.
        this.viewModel.firstLevelResult.observe(this, new FirstLevelTabObserver(this));
        this.viewModel.secondLevelResult.observe(this, new SecondLevelTabObserver(this));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == this.closeButton) {
            finish();
        } else if (view == this.historyButton) {
            // The AI_MAGIC_PAINT feature id tells the helper which history page to open.
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_MAGIC_PAINT.id);
        }
    }
}
