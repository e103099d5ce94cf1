package com.fentedex.libpicdance.entities;

import java.io.Serializable;

/**
 * One photo dance task of the history. Serializable so an item can be passed whole between
 * screens ("KEY_BUNDLE_DATA"). taskStatus: 0 queued, 50 making, 100 done, above 100 failed.
 */
public class PicDanceHistoryEntity implements Serializable {

    public String taskId;
    public int taskStatus;
    public String videoUrl;
    public int style_id;
    public String style_name;
    public String addTime;
    /**
     * Shown while queued (status 0): tasks ahead and the wait in seconds.
     */
    public int queueLeng;
    public int waitTime;
    /**
     * Shown while making (status 50), in seconds.
     */
    public int generateTime;
    /**
     * 11 and 12 mark a picture that failed the audit.
     */
    public int auditStatus;
    public int canRetry;
    /**
     * Ticked in the history's edit mode.
     */
    public boolean checked;

    /**
     * Any status above 100 counts as failed. 100 itself does not.
     */
    public boolean isFail() {
        return taskStatus > 100;
    }
}
