/*
 * Holds one page of image generation records: a flag saying whether another page follows, and the
 * list of records on this page. Each ImgListBean carries a task's prompt, image URL, timing values
 * and an integer taskStatus. Its boolean getters classify that status so callers need not compare
 * codes themselves. Both classes are Serializable, so a whole page can go where a Serializable
 * value is required, provided the list instance is serializable too.
 */
package com.fentedex.baselib.entities.aidrawpic;

import java.io.Serializable;
import java.util.List;

public class WelnoTiaPicRecordResultBean implements Serializable {

    /**
     * Boxed, so null when absent. Unboxing getNext() into a boolean without a check throws
     * NullPointerException.
     */
    private Boolean next;
    private List<ImgListBean> imgList;

    public Boolean getNext() {
        return next;
    }

    public void setNext(Boolean next) {
        this.next = next;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public static class ImgListBean implements Serializable {


        /**
         * Prints taskStatus under the label status and textToImgPreDoneTime as preDoneTime, and
         * leaves out id, checkState, canRetry and failReason.
         */
        @Override
        public String toString() {
            return "ImgListBean{" +
                    "imgUrl='" + imgUrl + '\'' +
                    ", prompts='" + prompts + '\'' +
                    ", taskId='" + taskId + '\'' +
                    ", incantation='" + incantation + '\'' +
                    ", status=" + taskStatus +
                    ", collectionId=" + collectionId +
                    ", imgSize='" + imgSize + '\'' +
                    ", imgStyle='" + imgStyle + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", lastTime='" + lastTime + '\'' +
                    ", queryStartTime=" + queryStartTime +
                    ", preDoneTime=" + textToImgPreDoneTime +
                    '}';
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        //预览图片地址
        private String imgUrl;

        private String prompts;
        private String taskId;
        private String imgSize;
        private String incantation;

        /**
         * Status 0 counts as born and is still editable, while 50 is born but not editable. Any
         * other code is not born and is editable.
         */
        public boolean getIsBorn() {
            return taskStatus == 50 || taskStatus == 0;
        }

        public boolean getIsEditable() {
            return taskStatus != 50;
        }

        public boolean isCheckState() {
            return checkState;
        }

        public void setCheckState(boolean checkState) {
            this.checkState = checkState;
        }

        //用于对预览图片的选择
        private boolean checkState = false;
        /**
         * Primitive and 0 until set, so a fresh item reads as born and editable.
         */
        private int taskStatus;
        //每张图片的唯一标识
        private int id;
        //收藏id
        private Integer collectionId = 0;
        //当前item的绘图风格
        private String imgStyle;
        private String addTime;
        private String lastTime;
        //画面任务开始时间
        private Long queryStartTime;

        /**
         * A code above 100 counts as failed, and exactly 100 counts as success. Codes from 1 to 99
         * other than 50 are neither born, failed nor successful; for example, 60 gives born false,
         * editable true, failed false and success false.
         */
        public boolean getIsFailed() {
            return taskStatus > 100;
        }

        /**
         * Only the value 1 allows retry. The default 0 and any other value give false.
         */
        public boolean getIsCanRetry() {
            return canRetry == 1;
        }

        public boolean getIsSuccess() {
            return taskStatus == 100;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        //是否可以重试
        private int canRetry;
        /**
         * Public, with no accessor, and not included in toString.
         */
        public String failReason;

        public String getPrompts() {
            return prompts;
        }

        public void setPrompts(String prompts) {
            this.prompts = prompts;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getImgSize() {
            return imgSize;
        }

        public void setImgSize(String imgSize) {
            this.imgSize = imgSize;
        }

        public String getIncantation() {
            return incantation;
        }

        public void setIncantation(String incantation) {
            this.incantation = incantation;
        }

        public String getImgStyle() {
            return imgStyle;
        }

        public void setImgStyle(String imgStyle) {
            this.imgStyle = imgStyle;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * These accessors use the name preDoneTime while the field is textToImgPreDoneTime, and
         * toString prints it under the shorter name as well.
         */
        public int getPreDoneTime() {
            return textToImgPreDoneTime;
        }

        public void setPreDoneTime(int preDoneTime) {
            this.textToImgPreDoneTime = preDoneTime;
        }

        //画面任务预期完成时间
        private int textToImgPreDoneTime;

        public Long getQueryStartTime() {
            return queryStartTime;
        }

        public void setQueryStartTime(Long queryStartTime) {
            this.queryStartTime = queryStartTime;
        }

        public Integer getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(Integer collectionId) {
            this.collectionId = collectionId;
        }
    }
}
