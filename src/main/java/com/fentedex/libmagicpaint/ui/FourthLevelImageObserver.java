/*
 * Fills the create screen's horizontal example strip from the fourth-level reply. On code 1 it
 * builds a new FigureAdapter with the activity as the click callback, adds the image URLs and
 * loads the first one into the large example image. Other codes toast the server message, and a
 * null result is ignored.
 */
package com.fentedex.libmagicpaint.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libmagicpaint.entities.AiMpModelFourthLevelEntity;

import java.util.List;

import app.nortemex.adapter.FigureAdapter;

/**
 * 绑定第四层级示例列表的观察结果
 */
public final class FourthLevelImageObserver implements Observer {
    public final AiMpCreateActivity activity;

    public FourthLevelImageObserver(AiMpCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        HttpResult result = (HttpResult) object;
        if (result == null) return;

        if (result.code == 1) {
            List<String> list = ((AiMpModelFourthLevelEntity) result.result).imgList;

            // Each successful reply replaces the previous adapter with a fresh one instead of
            // appending to it.
            activity.figureAdapter = new FigureAdapter(activity);
            activity.figureAdapter.itemClickCallback = activity;
            activity.figureAdapter.appendItems(list);

            activity.recyclerViewFigure.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            activity.recyclerViewFigure.setAdapter(activity.figureAdapter);

            // The large preview starts on the first URL in the list.
            String url = list.get(0);

            ImageLoadUtils.loadImageIfAlive(activity, activity.imgExamplePic, url);
        } else {
            String msg = result.msg;
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
