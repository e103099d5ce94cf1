/*
 * Models a response with a code, a message and a list of LikeStatusItem, each pairing a taskId
 * with an int likeOrDislike value.
 */
package com.fentedex.baselib.entities;

import java.io.Serializable;
import java.util.List;

public class LikeStatusEntity implements Serializable {

    /**
     * Boxed, so getCode() returns null when no code was set; unboxing it then throws
     * NullPointerException.
     */
    private Integer code;
    private Object msg;
    private List<LikeStatusItem> result;

    public Integer getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public List<LikeStatusItem> getResult() {
        return result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(List<LikeStatusItem> result) {
        this.result = result;
    }

    public static class LikeStatusItem {

        private String taskId;
        /**
         * Plain int, so an item whose value was never set reads 0.
         */
        private int likeOrDislike;

        public int getLikeOrDislike() {
            return likeOrDislike;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setLikeOrDislike(int likeOrDislike) {
            this.likeOrDislike = likeOrDislike;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
