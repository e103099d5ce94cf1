/*
 * Polls the status of a generating drawing task and settles its history entry. While the reply
 * says the task is still generating, it queries again two seconds later. The task it queries is
 * whichever entry the adapter reports as generating at that time. Once the reply says failed,
 * illegal or successful, it copies reply fields onto that entry, removes the entry by task id, and
 * scrolls to the bottom if the list can still scroll down.
 */
package brinobex.callback;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.feature.AiFeature;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.libimg2img.entities.AiMpBrinoBexQueryEntity;
import com.fentedex.libimg2img.entities.HistoryEntity;

/**
 * 任务查询的回调
 */
public final class TaskQueryObserver implements Observer<HttpResult<AiMpBrinoBexQueryEntity>> {

    public final AiMpBrinoBexActivity activity;

    public TaskQueryObserver(AiMpBrinoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(HttpResult<AiMpBrinoBexQueryEntity> result) {
        if (result == null) {
            Toast.makeText(activity, "任务检索失败，请退出重进", Toast.LENGTH_SHORT).show();
        } else if (result.code == 1) {
            AiMpBrinoBexQueryEntity queryData = result.result;
            boolean isBorn = queryData.getIsBorn();
            boolean isFailed = queryData.getIsFailed();
            boolean isIllegal = queryData.getIsIllegal();
            boolean isSuccess = queryData.getIsSuccess();
            if (isBorn) {
                // 仍在生成中，2 秒后再查询
                activity.mainHandler.postDelayed(() -> {
                    HistoryEntity entity = activity.historyAdapter.getBornEntity();
                    if (entity != null) {
                        activity.taskViewModel.queryBrinoBexTask(entity.taskId);
                    }
                }, 2000L);
            } else {
                // The three end states differ only in the fields copied: failed sets prompts and
                // status, illegal also sets detailedStatus, and success also sets imgUrl as
                // resultImgUrl.
                if (isFailed) {
                    HistoryEntity entity = activity.historyAdapter.getBornEntity();
                    if (entity != null) {
                        entity.description = queryData.prompts;
                        entity.status = queryData.status;
                        activity.historyAdapter.removeById(entity.taskId);
                    }
                } else if (isIllegal) {
                    HistoryEntity entity = activity.historyAdapter.getBornEntity();
                    if (entity != null) {
                        entity.description = queryData.prompts;
                        entity.status = queryData.status;
                        entity.detailedStatus = queryData.detailedStatus;
                        activity.historyAdapter.removeById(entity.taskId);
                    }
                } else if (isSuccess) {
                    HistoryEntity entity = activity.historyAdapter.getBornEntity();
                    AppLog.debug("生成成功 生成中的 itemData = " + entity);
                    if (entity != null) {
                        entity.description = queryData.prompts;
                        entity.resultImgUrl = queryData.imgUrl;
                        entity.status = queryData.status;
                        activity.historyAdapter.removeById(entity.taskId);
                    }
                    // Usage is reported on success even when no generating entry was found.
                    activity.statTracker.reportAiUsage(AiFeature.AI_IMG_DRAW_IMG.id);
                }
                // canScrollVertically(1) is true when content lies below the visible area, so the
                // jump happens only when the list is not already at the bottom; this check also
                // runs when none of the end-state flags is set.
                if (activity.historyRecycler.canScrollVertically(1)) {
                    activity.scrollToBottom();
                }
            }
        } else {
            Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
        }
    }

}
