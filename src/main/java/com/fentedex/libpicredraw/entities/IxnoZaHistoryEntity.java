/*
 * Plain data holder for one redraw task record, with derived checks over taskStatus and canRetry.
 * Status 0 or 50 counts for getIsBorn, exactly 100 is success, and anything above 100 is failure.
 * Only 50 blocks editing, so status 0 is in progress yet still editable, and 101 is failed.
 */
package com.fentedex.libpicredraw.entities;

public class IxnoZaHistoryEntity{


    public int id;
    public String taskId;
    // 相似度
    public String renditionSimilarity;
    public String imgUrl;
    public String incantation;
    public String prompts;
    public String imgStyle;
    // 任务状态：0生成中，50排队中,100已完成，101失败
    public int taskStatus;
    public String imgSize;
    public String addTime;
    public String lastTime;
    public String preDoneTime;
    //0表示不能重试，1表示可以重试
    public int canRetry;
    public String failReason;
    public int redrawPreDoneTime;
    public boolean checked;
    public int collectionId;

    /**
     * Only exactly 1 allows a retry; any other value gives false.
     */
    public boolean getIsCanRetry() {
        return this.canRetry == 1;
    }

    public boolean getIsBorn() {
        // True for status 50 and, through getIsInline, for status 0.
        return this.taskStatus == 50 || getIsInline();
    }

    public boolean getIsBornFailed() {
        // 大于100都是生成失败的
        return this.taskStatus > TASK_STATUS_SUCCESS;
    }

    private static final int TASK_STATUS_SUCCESS = 100;
    // 临时的任务，还不在线上
    private static final int TASK_STATUS_INLINE = 0;

    public boolean getIsInline() {
        return this.taskStatus == TASK_STATUS_INLINE;
    }

    public boolean getIsBornSuccess() {
        return this.taskStatus == TASK_STATUS_SUCCESS;
    }
    // 当前是否可以编辑
    public boolean getIsEditable() {
        return this.taskStatus != 50 ;
    }


}
