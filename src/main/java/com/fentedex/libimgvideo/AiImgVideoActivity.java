/*
 * Hosts the image-to-video screen. createContentView inflates the layout by hand and checks that
 * each required child view exists, then builds the binding. initData wires the close and history
 * icons and puts ImgVideoFragment into the frame container. It also gets a QuaveRioViewModel
 * scoped to this activity and copies intent extras into it, on launch and again on every new
 * intent. createContentView has to run before initData, because initData reads the binding it
 * sets.
 */
package com.fentedex.libimgvideo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import talrevia.ViewModelFactory;

import app.feature.AiFeature;
import app.brararel.ImgVideoFragment;
import app.picture.list.UserReporter;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CustomerServiceHelper;

import databinding.AiPicRedrawBinding;

import brararel.QuaveRioViewModel;

import views.ViewFinder;

/**
 * 图生视频页面
 */
public class AiImgVideoActivity extends BaseBindActivity<UserReporter> {


    public static final int DEFAULT_FLAG = 0;

    /**
     * Set only inside createContentView and null until then; initData and onClick depend on it.
     */
    public AiPicRedrawBinding binding;
    public QuaveRioViewModel viewModel;

    public ImageView musicHistoryView;


    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }
    @Override
    public final View createContentView() {

        View view = getLayoutInflater().inflate(R.layout.activity_ai_img_video, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // id of the view looked up last, reported when it is missing
        int id = R.id.frame_container;
        // Each lookup runs only after the previous view was found, so id always names the first
        // missing view when the chain falls through to the throw.
        FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildViewById(id, view);
        if (frameContainer != null) {
            id = R.id.img_music_history;
            ImageView musicHistory = (ImageView) ViewFinder.findChildViewById(id, view);
            if (musicHistory != null) {
                id = R.id.img_page_close;
                ImageView pageClose = (ImageView) ViewFinder.findChildViewById(id, view);
                if (pageClose != null) {
                    id = R.id.view_top_bar;
                    if (ViewFinder.findChildViewById(id, view) != null) {
                        // The root ConstraintLayout is passed twice, once as the binding's root
                        // and once as its first view field. The top bar is checked for presence
                        // but not kept.
                        return (binding = new AiPicRedrawBinding(root, root, frameContainer, musicHistory, pageClose, 0)).getRoot();
                    }
                }
            }
        }
        // The resource name is used only to build the error message naming the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        getWindow().setNavigationBarColor(getColor(com.fentedex.baselib.R.color.color_111111));

        ImageView closeView = binding.closeView;

        musicHistoryView = binding.musicHistoryView;
        // Both views share this activity's onClick, which tells them apart by reference.
        closeView.setOnClickListener(this);
        musicHistoryView.setOnClickListener(this);

        showFragment(getSupportFragmentManager(), ImgVideoFragment.class, binding.frameContainer.getId());


        ViewModelFactory factory = new ViewModelFactory();
        // ViewModelProvider keeps one instance per owner and class. Any later lookup with this
        // activity as owner gets this same object, so this must run before handleIntent, which
        // writes into it.
        viewModel = new ViewModelProvider(this, factory).get(QuaveRioViewModel.class);
        handleIntent();

    }

    public final void handleIntent() {
        Intent intent = getIntent();
        // "param" goes to historyResult and "materialParam" to deleteResult. A missing or empty
        // extra leaves that LiveData's current value as it was.
        String param = intent.getStringExtra("param");

        String materialParam = intent.getStringExtra("materialParam");
        if(!TextUtils.isEmpty(param)){
            viewModel.historyResult.setValue(param);
        }
        if(!TextUtils.isEmpty(materialParam)){
            viewModel.deleteResult.setValue(materialParam);
        }
    }


    @Override
    public void onClick(View v) {
        // Compared by identity with the views bound in initData.
        if (v == musicHistoryView) {
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_IMG_VIDEO.id);
        }else if(v == binding.closeView){
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes handleIntent read the new extras instead of the ones
        // from launch.
        setIntent(intent);
        handleIntent();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
