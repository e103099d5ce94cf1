/*
 * Pairs a task id with an original file path, both set once in the constructor.
 */
package com.fentedex.baselib.entities;

public class CropOriginalBean {

    public String taskId;
    public String originalPath;

    public CropOriginalBean(String taskId, String originalPath) {
        this.taskId = taskId;
        this.originalPath = originalPath;
    }
}
