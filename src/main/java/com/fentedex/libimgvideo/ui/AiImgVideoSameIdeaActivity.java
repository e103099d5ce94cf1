/*
 * Inflates the same-idea screen's layout and checks that its top bar, tab layout and view pager
 * exist before wrapping them in a binding. It then reads a JSON extra into a config entity and
 * observes an inspiration list from a view model. initData reads the binding that
 * createContentView fills in, so it has to run after it. releaseResources uses tabLayout, which
 * only initData assigns.
 */
package com.fentedex.libimgvideo.ui;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import talrevia.ViewModelFactory;

import app.imgvideo.SameIdeaResultObserver;
import app.picture.list.UserReporter;

import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultV4Entity;
import com.fentedex.baselib.widgets.AiBoxTopBarView;
import com.fentedex.libimgvideo.R;

import imgvideobinding.AiImgVideoSameIdeaBinding;

import json.GsonHelper;

import brararel.InspirationViewModel;

import imgvideo.callback.SameIdeaSharedViewModel;

import views.ViewFinder;

public class AiImgVideoSameIdeaActivity extends BaseBindActivity<UserReporter> {
    public AiImgVideoSameIdeaBinding binding;
    public static SameIdeaSharedViewModel sharedViewModel;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_img_video_same_idea, null, false);
        // id always holds the view being looked up, so a failed lookup's exception names that
        // view; for example, if only the tab layout is missing, id is R.id.tab_layout.
        int id = R.id.ai_top_bar;
        AiBoxTopBarView topBar = (AiBoxTopBarView) ViewFinder.findChildViewById(id, view);
        if (topBar != null) {
            id = R.id.tab_layout;
            TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(id, view);
            if (tabs != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(id, view);
                if (viewPager != null) {
                    // The cast assumes the layout's root is a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new AiImgVideoSameIdeaBinding(root, topBar, tabs, viewPager);
                    return root;
                }
            }
        }
        // Reached only when one of the three lookups returns null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void releaseResources() {
        // Passing null unlinks the tabs from any pager; this dereferences tabLayout, so initData
        // must have run first.
        tabLayout.setupWithViewPager(null);
    }

    public TabLayout tabLayout;

    @Override
    public final void initData() {
        binding.topBar.rightIcon.setVisibility(View.GONE);
        tabLayout = binding.tabLayout;

        Intent intent = getIntent();
        String data = intent.getStringExtra("KEY_BUNDLE_DATA");
        // The extra must hold JSON for an BraraRelConfigResultV4Entity.
        BraraRelConfigResultV4Entity braraRelConfigResult = new GsonHelper().fromJson(BraraRelConfigResultV4Entity.class, data);
        braraRelConfigResult.getReferenceVideoList();
        // The ViewModelProvider is scoped to this activity, so repeated calls return the same
        // InspirationViewModel, created through ViewModelFactory.
        InspirationViewModel inspirationViewModel = new ViewModelProvider(this,
                new ViewModelFactory()).get(InspirationViewModel.class);

        // Passing this activity as the owner ties the observer to the activity's lifecycle.
        inspirationViewModel.inspirationList.observe(this, new SameIdeaResultObserver(this));
    }

}
