package tasks;

import app.imgvideo.ImgVideoHistoryFragment;

import brararel.QuaveRioDetailCallback;

import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.presenters.ImgVideoHistoryPresenter;

/**
 * Main-thread steps of the image to video pages, picked by kind:
 * 10, the first check of a video still being made on the history page: its record is asked for
 * again;
 * 11, the image to video config arrived: loading ends and the page gets the raw reply.
 */
public final class SwitchTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public SwitchTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                ImgVideoHistoryFragment fragment = (ImgVideoHistoryFragment) target;
                AiImgVideoHistoryEntity.ListDTO dto = (AiImgVideoHistoryEntity.ListDTO) argument;
                ImgVideoHistoryPresenter.lastRequestTime = System.currentTimeMillis();
                ((ImgVideoHistoryPresenter) fragment.getPresenter()).requestHistoryPage(0, dto.id);
                return;
            }
            default: {
                QuaveRioDetailCallback callback = (QuaveRioDetailCallback) target;
                callback.viewModel.loadingState.setValue(Boolean.FALSE);
                callback.viewModel.submitResult.setValue((String) argument);
                return;
            }
        }
    }
}
