/*
 * Data holder pairing a task id string with an integer status.
 */
package com.fentedex.libmagicpaint.entities;

public class AiNorteMexRetryTaskEntity {
    /** 任务ID**/
    public String taskId;

    /** 状态**/
    public int status;
}
