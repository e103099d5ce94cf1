/*
 * Holds one generation-task history record and is Serializable so it can be passed whole. Its
 * helpers read the status fields: a fallback failure text, a sentinel id of -100 that
 * setWelnoTiaFuncId writes and getIsWelnoTiaFuncId checks, a failure test and a retry flag.
 */
package com.fentedex.libaipicsing.entities;

import android.text.TextUtils;

import java.io.Serializable;

public class CalnoVikHistoryItemEntity implements Serializable {

    public int id;

    public int singId;
    public String userCode;
    public String taskId;
    public String retryTime;
    public int taskStatus;
    public String failReason;
    public String pic_url;
    public String videoUrl;
    public int sameType;
    public int auditStatus;

    public int queueLeng;
    public int generateTime;
    public int waitTime;

    public String msg;
    public int canRetry;
    public String addTime;
    public String duration;
    public boolean checked;


    public String getFailReason() {
        // Returns a fixed fallback message when failReason is null or empty.
        return TextUtils.isEmpty(failReason) ? "生成失败" : failReason;
    }

    public boolean getIsWelnoTiaFuncId() {
        return id == -100;
    }

    public void setWelnoTiaFuncId() {
        id = -100;
    }

    public boolean isFail() {
        // Any status above 100 counts as failed, so 100 itself does not.
        return taskStatus > 100;
    }

    public boolean retryDoorOpen() {
        return canRetry != 0;
    }

    public String videoPath;
}
