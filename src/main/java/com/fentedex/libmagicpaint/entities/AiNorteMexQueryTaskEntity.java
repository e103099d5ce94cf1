/*
 * Holds an image address and a task status read through three checks: 0 or 50 is in progress,
 * exactly 100 is success, and anything above 100 is failure.
 */
package com.fentedex.libmagicpaint.entities;

public class AiNorteMexQueryTaskEntity {
    /** 访问地址**/
    public String imgUrl;

    /**
     * 任务状态 0/50-进行中 100-完成 大于100-失败
     */
    public int taskStatus;

    public boolean getIsBorn() {
        return this.taskStatus == 50 || taskStatus == 0;
    }
    public boolean getIsSuccess() {
        return this.taskStatus == 100;
    }
    public boolean getIsFailed() {
        return this.taskStatus > 100;
    }

}
