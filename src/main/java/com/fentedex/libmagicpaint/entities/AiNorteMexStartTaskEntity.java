/*
 * Holds the task id string and integer status for a started task.
 */
package com.fentedex.libmagicpaint.entities;

public class AiNorteMexStartTaskEntity {
    /** 任务ID**/
    public String taskId;

    /** 状态**/
    public int status;
}
