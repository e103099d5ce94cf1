/*
 * Serializable record of one image task. It holds an id, status, style and type, prompts in two
 * fields plus incantation, and image size. It also holds failure messages, a prompt id, a
 * collection id and a start time. Plain getters and setters expose every private field; taskId and
 * type are also public.
 */
package com.fentedex.baselib.entities;

import java.io.Serializable;
import java.util.List;

public class WelnoTiaTaskBean implements Serializable {

    /**
     * Public and also behind getTaskId/setTaskId, so code can change it without going through the
     * setter.
     */
    public String taskId;

    private int status;

    private String imgStyle;

    private int imgType;

    private String prompts;

    private String cnPrompts;
    private String incantation;

    private String imgSize;
    /**
     * Null until setFailMsg() is called; the getter returns the stored list itself, so callers
     * share it.
     */
    private List<String> failMsg;

    public int type;

    /**
     * Boxed Long, like startTime; both may be null, and unboxing either into a long throws
     * NullPointerException.
     */
    private Long promptId;

    /**
     * Read through getCompareId() and written through setCompareImg(); no accessor carries the
     * collectionId name itself.
     */
    private String collectionId;

    private Long startTime;

    public String getCnPrompts() {
        return cnPrompts;
    }

    public String getCompareId() {
        return collectionId;
    }


    public List<String> getFailMsg() {
        return failMsg;
    }

    public String getImgSize() {
        return imgSize;
    }

    public String getImgStyle() {
        return imgStyle;
    }

    public int getImgType() {
        return imgType;
    }

    public String getIncantation() {
        return incantation;
    }

    public Long getPromptId() {
        return promptId;
    }

    public String getPrompts() {
        return prompts;
    }

    public Long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public void setCnPrompts(String cnPrompts) {
        this.cnPrompts = cnPrompts;
    }

    public void setCompareImg(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setFailMsg(List<String> failMsg) {
        this.failMsg = failMsg;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
    }

    public void setImgStyle(String imgStyle) {
        this.imgStyle = imgStyle;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public void setIncantation(String incantation) {
        this.incantation = incantation;
    }

    public void setPromptId(Long promptId) {
        this.promptId = promptId;
    }


    public void setPrompts(String prompts) {
        this.prompts = prompts;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
