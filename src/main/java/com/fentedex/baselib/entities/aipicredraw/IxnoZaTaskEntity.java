/*
 * Pairs a task id with a local image path under a Long id, with plain getters, setters and two
 * constructors that do no checks.
 */
package com.fentedex.baselib.entities.aipicredraw;

public class IxnoZaTaskEntity {
    public Long id;
    public String taskId, localImgUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getLocalImgUrl() {
        return localImgUrl;
    }

    public void setLocalImgUrl(String localImgUrl) {
        this.localImgUrl = localImgUrl;
    }

    public IxnoZaTaskEntity(Long id, String taskId, String localImgUrl) {
        this.id = id;
        this.taskId = taskId;
        this.localImgUrl = localImgUrl;
    }

    /**
     * Leaves all three fields null.
     */
    public IxnoZaTaskEntity() {
    }
}
