package com.fentedex.libpicdance.ui.fragment;

import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;

import app.feature.AiFeature;
import ui.picdance.PicDanceManager;

/**
 * Task result listener implementation for handling completed PicDance recordings.
 * Processes completed dance recordings and updates the UI accordingly.
 */
public final class FragmentTaskFinishListener implements PicDanceManager.ResultListener {
    public final PicDanceHistoryFragment owner;

    /**
     * Constructor for the FragmentTaskFinishListener
     *
     * @param owner The PicDanceHistoryFragment that contains the adapter to update
     */
    public FragmentTaskFinishListener(PicDanceHistoryFragment owner) {
        this.owner = owner;
    }

    /**
     * Handles the completed dance recording result.
     *
     * @param record The completed dance recording entity
     */
    @Override
    public final void onResult(PicDanceHistoryEntity record) {
        // Save the state of the last function to guide the operations of the message list
        int functionId = AiFeature.AI_PIC_DANCE.id;
        // commit() writes synchronously, so the feature id is stored before the UI update is
        // posted.
        PrefsUtils.getPrefs().edit().putInt("history_task_finish_last_funation", functionId).commit();

        // Use the Activity to execute UI operations
        owner.fragmentActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Notify fragment with the completed dance entity
                owner.adapter.onTaskFinished(record);
            }
        });
    }
}
