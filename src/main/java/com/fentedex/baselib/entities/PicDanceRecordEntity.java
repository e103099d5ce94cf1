/*
 * Record of one picture dance task: a task id, the local image path, the local path of the
 * resulting video and a finished flag. The full constructor sets every field at once, while the
 * empty one leaves them null or false. The fields are public and are also exposed through getters
 * and setters, so both routes change the same values.
 */
package com.fentedex.baselib.entities;

public class PicDanceRecordEntity {
    /**
     * A boxed Long, so it can hold null, which is what the empty constructor leaves.
     */
    public Long id;
    public String taskId;
    public String localImgPath;//图片地址
    public String localServiceDancePath;//本地视频地址
    public boolean isFinish;

    public PicDanceRecordEntity(Long id, String taskId, String localImgPath, String localServiceDancePath, boolean isFinish) {
        this.id = id;
        this.taskId = taskId;
        this.localImgPath = localImgPath;
        this.localServiceDancePath = localServiceDancePath;
        this.isFinish = isFinish;
    }
    public PicDanceRecordEntity() {
    }

    public Long getId() {
        return id;
    }

    public boolean getIsFinish() {
        return isFinish;
    }

    public String getLocalImgPath() {
        return localImgPath;
    }

    public String getLocalServiceDancePath() {
        return localServiceDancePath;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFinish(boolean finish) {
        isFinish = finish;
    }

    public void setLocalImgPath(String localImgPath) {
        this.localImgPath = localImgPath;
    }

    public void setLocalServiceDancePath(String localServiceDancePath) {
        this.localServiceDancePath = localServiceDancePath;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
