/*
 * Loads a chosen history record into the redraw page, ignoring null records and updates that
 * arrive after the fragment is detached. A record with no task id is shown from its remote image
 * URL in history mode. A record with a task id is shown from the task's local file, and only when
 * that task is found and the file is cached. In both shown cases the seekbar takes the record's
 * similarity and the page switches to redraw mode.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import ai.redraw.cache.IxnoZaManager;
import com.fentedex.baselib.entities.aipicredraw.IxnoZaTaskEntity;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;
import com.fentedex.libpicredraw.entities.RenditionSimilarityEnum;

/**
 * AI换图页面，观察选中的历史记录
 */
public final class IxnoZaHistoryObserver implements Observer {
    public final MellaZoRedrawFragment fragment;

    public IxnoZaHistoryObserver(MellaZoRedrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IxnoZaHistoryEntity redrawEntity = (IxnoZaHistoryEntity) obj;
        // isAdded keeps binding and fragmentActivity from being used once the fragment is
        // detached.
        if (fragment.isAdded()) {
            if (redrawEntity != null) {
                if (TextUtils.isEmpty(redrawEntity.taskId)) {
                    // 没有任务时直接使用历史记录中的图片
                    fragment.historyMode = true;
                    // historyEntity is read by RedrawStartObserver to derive the new task's local
                    // image path and by RedrawStylesObserver to preselect the record's style.
                    fragment.historyEntity = redrawEntity;
                    fragment.setRedrawMode(true);
                    fragment.binding.similaritySeekbar.setProgress(RenditionSimilarityEnum.getProgressBySimilarity(redrawEntity.renditionSimilarity).progress);
                    ImageLoadUtils.loadImageIfAlive(fragment.fragmentActivity, fragment.binding.imgUpload, redrawEntity.imgUrl);
                } else {
                    // 有任务时使用任务保存在本地的图片
                    fragment.historyMode = false;
                    // If the task is not found or its file is not cached, nothing is shown, though
                    // historyMode has already become false.
                    IxnoZaTaskEntity taskEntity = IxnoZaManager.findRedrawTask(redrawEntity.taskId);
                    if (taskEntity != null && IxnoZaManager.isFileCached(taskEntity.localImgUrl)) {
                        fragment.historyEntity = redrawEntity;
                        // imagePath is set before the image load below, which reads it back.
                        fragment.imagePath = taskEntity.localImgUrl;
                        fragment.binding.similaritySeekbar.setProgress(RenditionSimilarityEnum.getProgressBySimilarity(redrawEntity.renditionSimilarity).progress);
                        fragment.setRedrawMode(true);
                        ImageLoadUtils.loadImageIfAlive(fragment.fragmentActivity, fragment.binding.imgUpload, fragment.imagePath);
                    }
                }
            }
        }
    }
}
