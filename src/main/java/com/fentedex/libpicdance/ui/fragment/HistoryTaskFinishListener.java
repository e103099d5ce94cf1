package com.fentedex.libpicdance.ui.fragment;

import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;

import app.feature.AiFeature;
import ui.picdance.PicDanceManager;

/**
 * Handles the completion of PicDance tasks in the history fragment.
 */
public final class HistoryTaskFinishListener implements PicDanceManager.ResultListener {
    public final PicDanceHistoryFragment owner;

    public HistoryTaskFinishListener(PicDanceHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(PicDanceHistoryEntity entity) {
        // Save the state of the last function to guide the operations of the message list
        int functionId = AiFeature.AI_PIC_DANCE.id;
        // The feature id is committed synchronously before the adapter update is posted, the same
        // as in FragmentTaskFinishListener.
        PrefsUtils.getPrefs().edit().putInt("history_task_finish_last_funation", functionId).commit();

        // Use the Activity to execute UI operations
        owner.fragmentActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Notify fragment with the completed dance entity
                owner.adapter.onTaskFinished(entity);
            }
        });
    }
}
