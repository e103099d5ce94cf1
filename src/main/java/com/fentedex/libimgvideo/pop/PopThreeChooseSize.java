/*
 * Size-choice popup with a horizontal list of every ImageSizeType value, a foldable HD group with
 * a checkbox, a points label and a make-video button. The unfold label toggles the group's
 * visibility. The return and make-video buttons both just dismiss. The protected no-argument
 * constructor builds the content, handing the base class a null context. The list's adapter and
 * layout manager use the current activity instead.
 */
package com.fentedex.libimgvideo.pop;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.effects.ui.SizeAdapter;
import app.imagesize.ImageSizeType;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.libimgvideo.R;

import java.util.ArrayList;
import java.util.Arrays;

import razerdp.basepopup.BasePopupWindow;

public class PopThreeChooseSize extends BasePopupWindow implements View.OnClickListener, SizeAdapter.SizeListener {


    public ImageView returnBtn;
    public TextView unfoldBtn;

    public Group groupGq;
    public CheckBox checkBox;
    public TextView pointsView;
    public TextView makeVideoBtn;

    /**
     * Receives every ImageSizeType in onViewCreated and reports choices back through this popup's
     * SizeListener.
     */
    public SizeAdapter adapter;

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_choose_size);
    }

    @Override
    public final void onViewCreated(View view) {
        returnBtn = view.findViewById(R.id.tab_return_btn);
        unfoldBtn = view.findViewById(R.id.tv_gq_door);
        RecyclerView rvSizeList = view.findViewById(R.id.rv_size_list);
        groupGq = view.findViewById(R.id.group_gq);
        checkBox  = view.findViewById(R.id.cb_gq);
        pointsView  = view.findViewById(R.id.tv_points);
        makeVideoBtn  = view.findViewById(R.id.tv_make_video_btn);

        // The points label reads "0" at start and after either checkbox state.
        pointsView.setText("0");

        unfoldBtn.setOnClickListener(this);
        returnBtn.setOnClickListener(this);
        groupGq.setOnClickListener(this);
        makeVideoBtn.setOnClickListener(this);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    pointsView.setText("0");
                }else{
                    pointsView.setText("0");
                }
            }
        });

        // Both the adapter and the layout manager take the current activity as their context.
        adapter = new SizeAdapter(AppContextHolder.getCurrentActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContextHolder.getCurrentActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvSizeList.setLayoutManager(layoutManager);
        rvSizeList.setAdapter(adapter);
        // A fresh ArrayList copy of the enum values in declaration order. notifyDataSetChanged
        // then redraws the whole list.
        adapter.items = new ArrayList<>(Arrays.asList(ImageSizeType.values()));
        adapter.notifyDataSetChanged();

    }

    @Override
    public final void onClick(View v) {
        if(v == returnBtn){
            dismiss();
        }else if(v == unfoldBtn){
            // The label text itself holds the fold state. If it reads "展开", it switches to "收起"
            // and the group is shown; any other text folds the group back.
            if(unfoldBtn.getText().toString().equals("展开")){
                unfoldBtn.setText("收起");
                // Only the end icon changes; the other three drawable slots are cleared to 0.
                unfoldBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, com.fentedex.baselib.R.mipmap.home_unfold, 0);
                groupGq.setVisibility(View.VISIBLE);
            }else{
                unfoldBtn.setText("展开");
                unfoldBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, com.fentedex.baselib.R.mipmap.home_fold, 0);
                groupGq.setVisibility(View.GONE);

            }
        }else if(v == makeVideoBtn){
            dismiss();
        }
    }

    protected PopThreeChooseSize() {
        super((Context) null);
        setContentView(onCreateContentView());
    }
}
