package app.imgvideo;

import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.presenters.ImgVideoHistoryPresenter;

/**
 * One poll of a video still being made: its record is asked for again, and the reply comes back to
 * the fragment as a poll result. The fragment keeps one instance per polling round and posts it
 * again after each reply.
 */
public final class TaskCheckRunnable implements Runnable {
    public final ImgVideoHistoryFragment fragment;
    public final AiImgVideoHistoryEntity.ListDTO dto;

    public TaskCheckRunnable(ImgVideoHistoryFragment fragment, AiImgVideoHistoryEntity.ListDTO dto) {
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public void run() {
        ImgVideoHistoryPresenter.lastRequestTime = System.currentTimeMillis();
        ((ImgVideoHistoryPresenter) fragment.getPresenter()).requestHistoryPage(0, dto.id);
    }
}
