/*
 * Screen that hosts the picture redraw fragment and hands it an optional history record. The start
 * method turns the record into JSON in the "param" extra, and initData parses it back and fetches
 * the RedrawViewModel. onResume then pushes the record into the view model's historyLiveData once.
 * createContentView must build the binding before initData reads its views. The close button
 * finishes the screen, and the history button opens the history page and then finishes.
 */
package com.fentedex.libpicredraw;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import talrevia.ViewModelFactory;

import ai.quaverio.RedrawViewModel;

import app.feature.AiFeature;

import app.picture.list.UserReporter;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;
import com.fentedex.libpicredraw.ui.fragment.MellaZoRedrawFragment;

import databinding.AiPicRedrawBinding;

import json.GsonHelper;

import json.JsonParser;

import views.ViewFinder;

/**
 * 描述：ai 重新绘制图 界面
 */
public class MellaZoRedrawActivity extends BaseBindActivity<UserReporter> {

    public AiPicRedrawBinding binding;


    public RedrawViewModel viewModel;

    public IxnoZaHistoryEntity historyEntity;

    /**
     * A null record is sent as an empty string, which initData's TextUtils.isEmpty check reads as
     * no record.
     */
    public static void start(Activity activity, IxnoZaHistoryEntity historyEntity) {
        Intent starter = new Intent(activity, MellaZoRedrawActivity.class);
        String json ="";
        if(null != historyEntity){
            json = JsonParser.toJson(historyEntity);
        }
        starter.putExtra("param", json);
        activity.startActivity(starter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This relies on initData having set viewModel. Clearing the field after delivery stops a
        // later resume from pushing the same record again.
        if(null != historyEntity){
            viewModel.historyLiveData.setValue(historyEntity);
            historyEntity = null;
        }
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // The layout is inflated with no parent, so its root ConstraintLayout becomes the content
        // view itself.
        View view = getLayoutInflater().inflate(R.layout.activity_ai_pic_redraw, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id of the view being looked up, reported if it is missing
        int viewId = R.id.frame_container;
        // Each required child is checked in turn, and viewId is updated before each lookup. If one
        // is missing, viewId still holds its id for the exception below; for example, a missing
        // close image reports R.id.img_page_close.
        FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildViewById(viewId, view);
        if (frameContainer != null) {
            viewId = R.id.img_page_close;
            ImageView imgPageClose = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (imgPageClose != null) {
                viewId = R.id.pic_redraw_history;
                ImageView ixnoZaHistory = (ImageView) ViewFinder.findChildViewById(viewId, view);
                if (ixnoZaHistory != null) {
                    viewId = R.id.view_top_bar;
                    // view_top_bar only has to exist; it is not passed into the binding.
                    if (ViewFinder.findChildViewById(viewId, view) != null) {
                        binding = new AiPicRedrawBinding(rootLayout, rootLayout, frameContainer, imgPageClose, ixnoZaHistory, 1);
                        return binding.getRoot();
                    }
                }
            }
        }
        // getResourceName gives the id's full "package:type/name" form so the message names the
        // missing view.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void releaseResources() {

    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        showFragment(getSupportFragmentManager(), MellaZoRedrawFragment.class, binding.frameContainer.getId());

        // The activity itself is the click listener, and onClick tells the two views apart by
        // identity.
        binding.closeView.setOnClickListener(this);
        binding.musicHistoryView.setOnClickListener(this);


        String param = getIntent().getStringExtra("param");

        // TextUtils.isEmpty also covers a missing extra (null), so historyEntity then stays null
        // and onResume pushes nothing.
        if (!TextUtils.isEmpty(param)) {
            GsonHelper gsonHelper = new GsonHelper();
            historyEntity = gsonHelper.fromJson(IxnoZaHistoryEntity.class, param);
        }

        //获取ViewModel
        viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(RedrawViewModel.class);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.closeView) {
            finish();
        }  else if (v ==  binding.musicHistoryView) {

            // The history page is opened with the redraw feature's id, and this screen then
            // finishes instead of staying underneath.
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_PIC_REDRAW.id);
            finish();
        }
    }


}
