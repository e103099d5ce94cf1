/*
 * Tracks a video generation task through schedule and resultVal; the two setters move it to the
 * created or succeeded state, and the getters classify it.
 */
package com.fentedex.baselib.entities;

public class ExVideoEntity {
    public int schedule;//进度
    public int resultVal;   //生成结果 0 :创建中 1:创建成功 2 创建失败 3 取消任务 4：涉嫌非法
    public int duration;   //时长
    public String taskId;    //任务号

    public String videoUrl;


    public int queueLeng;
    public int queueTime;

    public void setResultBorn() {
        this.schedule = 1;
        this.resultVal = 0;

    }

    public void setResultSuccess() {
        this.schedule = 2;
        this.resultVal = 1;
    }

    public boolean getIsIllegalState() {
        return resultVal == 4;
    }

    public boolean getIsExchangingState() {
        return schedule == 1 && resultVal == 0;
    }

    public boolean getIsFailedState() {
        return resultVal == 2;
    }

    /**
     * Needs both fields. After setResultSuccess(), schedule is 2 and resultVal is 1, so this
     * returns true; resultVal 1 with schedule 0 gives false.
     */
    public boolean getIsSuccessState() {
        return schedule == 2 && resultVal == 1;
    }

    public boolean getIsCancelState() {
        return resultVal == 3;
    }
}
