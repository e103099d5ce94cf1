/*
 * Wraps a list of music task records behind getters and setters. Every record field is a boxed or
 * Object type, so a field absent from the source stays null rather than taking a default such as
 * 0. Getters return the stored reference as is, with no copy or conversion.
 */
package com.fentedex.baselib.entities.aimusic;

import java.io.Serializable;
import java.util.List;

public class AiMusicScriptReportEntity implements Serializable {

    /**
     * Stays null until setTaskList is called, so callers must check it before iterating.
     */
    private List<TaskListBean> taskList;

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public static class TaskListBean {

        /**
         * Assigning getAbsoluteMusic() or getStatus() to an int unboxes the value and throws
         * NullPointerException when it is null.
         */
        private Integer absoluteMusic;
        /**
         * addTime, audioUrl, tags and title are typed Object, so callers must check the runtime
         * type before casting, e.g. to String.
         */
        private Object addTime;
        private Integer audioLikeOrDislike;
        private Object audioUrl;
        private String coverUrl;
        private Integer duration;
        private Integer id;
        private String prompt;
        private Integer promptLikeOrDislike;
        private Integer status;
        private Object tags;
        private String taskId;
        private Object title;

        public Integer getAbsoluteMusic() {
            return absoluteMusic;
        }

        public Object getAddTime() {
            return addTime;
        }

        public Integer getAudioLikeOrDislike() {
            return audioLikeOrDislike;
        }

        /**
         * A cast such as (String) getAudioUrl() throws ClassCastException if another type was
         * stored.
         */
        public Object getAudioUrl() {
            return audioUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public Integer getDuration() {
            return duration;
        }

        public Integer getId() {
            return id;
        }

        public String getPrompt() {
            return prompt;
        }

        public Integer getPromptLikeOrDislike() {
            return promptLikeOrDislike;
        }

        /**
         * Compare with equals or a null check, since == on two Integer objects compares references
         * outside the cached -128 to 127 range.
         */
        public Integer getStatus() {
            return status;
        }

        public Object getTags() {
            return tags;
        }

        public String getTaskId() {
            return taskId;
        }

        public Object getTitle() {
            return title;
        }

        public void setAbsoluteMusic(Integer absoluteMusic) {
            this.absoluteMusic = absoluteMusic;
        }

        public void setAddTime(Object addTime) {
            this.addTime = addTime;
        }

        public void setAudioLikeOrDislike(Integer audioLikeOrDislike) {
            this.audioLikeOrDislike = audioLikeOrDislike;
        }

        public void setAudioUrl(Object audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setPromptLikeOrDislike(Integer promptLikeOrDislike) {
            this.promptLikeOrDislike = promptLikeOrDislike;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        /**
         * Accepts any object, so a non-string title can be stored.
         */
        public void setTitle(Object title) {
            this.title = title;
        }
    }
}
