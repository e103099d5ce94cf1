/*
 * Holds one image-enhancement record: a status string, message, token, remote URLs and local paths
 * for the normal and result files, a time string, progress and a deduction flag. The three status
 * predicates read the same status field, so they can be combined to decide what to show. A status
 * outside "Doing", "Pending", "Done" and "Failed", such as "Canceled", makes all three predicates
 * false.
 */
package com.fentedex.baselib.entities.aipicenhance;

import android.text.TextUtils;

public class MellaZoEnhanceDbEntity {
    public Long _id;
    public String status,message,token;
    public String normalFileUrl,normalFilePath,fileUrl;
    public String filePath,addTime;
    public float progress;
    public boolean isDeducted;

    /**
     * Assigns all eleven fields in parameter order, with no checks, so null and out-of-range
     * values are kept as given.
     */
    public MellaZoEnhanceDbEntity(Long _id, String status, String message, String token, String normalFileUrl, String normalFilePath, String fileUrl, String filePath, String addTime, float progress, boolean isDeducted) {
        this._id = _id;
        this.status = status;
        this.message = message;
        this.token = token;
        this.normalFileUrl = normalFileUrl;
        this.normalFilePath = normalFilePath;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.addTime = addTime;
        this.progress = progress;
        this.isDeducted = isDeducted;
    }

    /**
     * Leaves every reference field null, progress at 0 and isDeducted false, so a record built
     * this way reports getIsBorn() as true until a status is set.
     */
    public MellaZoEnhanceDbEntity() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Treats a null or empty status as still in progress, the same as "Doing" or "Pending"; for
     * example, status "" gives true, while "Done" gives false.
     */
    public boolean getIsBorn() {
        return TextUtils.isEmpty(status) || status.equals("Doing") || status.equals("Pending");
    }

    /**
     * Calls equals on the literal, so a null status gives false instead of throwing.
     */
    public boolean getIsBornSuccess() {
        return "Done".equals(status);
    }

    public boolean getIsBornFailed() {
        return "Failed".equals(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNormalFileUrl() {
        return normalFileUrl;
    }

    public void setNormalFileUrl(String normalFileUrl) {
        this.normalFileUrl = normalFileUrl;
    }

    public String getNormalFilePath() {
        return normalFilePath;
    }

    public void setNormalFilePath(String normalFilePath) {
        this.normalFilePath = normalFilePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public boolean getIsDeducted() {
        return isDeducted;
    }

    public void setIsDeducted(boolean deducted) {
        isDeducted = deducted;
    }
}
