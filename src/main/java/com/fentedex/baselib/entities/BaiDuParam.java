/*
 * Holds the mutable state of one story request. This covers the accumulated backContent, a video
 * id, retry counters and retry time, and a last-reply timestamp. It also holds board JSON entries,
 * the chat message list, and flags for continuation, debug mode, system type and request end.
 * Every field sits behind a plain getter and setter with no validation, so callers control the
 * order of updates.
 */
package com.fentedex.baselib.entities;

import java.util.ArrayList;
import java.util.List;

public class BaiDuParam {
    /**
     * Starts as an empty String rather than null, so reading it before any setter call never
     * yields null.
     */
    private String backContent = "";
    private long videoID;
    private long retryTime;
    private int retryNum;
    private int jsonRetryNum;
    private long ai_back_lastest_time;
    /**
     * Starts as an empty list, while storyContentList starts as null. getBoardJsonList() returns
     * this same list object, so changes made through it change this object.
     */
    private List<BoardJsonBean> boardJsonList = new ArrayList<>();
    private List<AiBaiduChatMessage> storyContentList;
    private boolean fromContinue;
    private boolean isDebugTest;
    private String systemType;
    private boolean requestEnd;

    public long getAi_back_lastest_time() {
        return ai_back_lastest_time;
    }

    public String getBackContent() {
        return backContent;
    }

    public List<BoardJsonBean> getBoardJsonList() {
        return boardJsonList;
    }

    public int getJsonRetryNum() {
        return jsonRetryNum;
    }

    public int getRetryNum() {
        return retryNum;
    }

    public long getRetryTime() {
        return retryTime;
    }

    public List<AiBaiduChatMessage> getStoryContentList() {
        return storyContentList;
    }

    public String getSystemType() {
        return systemType;
    }

    public long getVideoID() {
        return videoID;
    }

    public boolean isDebugTest() {
        return isDebugTest;
    }

    public boolean isFromContinue() {
        return fromContinue;
    }

    public boolean isRequestEnd() {
        return requestEnd;
    }

    public void setAi_back_lastest_time(long ai_back_lastest_time) {
        this.ai_back_lastest_time = ai_back_lastest_time;
    }

    public void setBackContent(String backContent) {
        this.backContent = backContent;
    }

    /**
     * Replaces the list reference outright; passing null makes later getBoardJsonList() calls
     * return null.
     */
    public void setBoardJsonList(List<BoardJsonBean> boardJsonList) {
        this.boardJsonList = boardJsonList;
    }

    public void setDebugTest(boolean debugTest) {
        isDebugTest = debugTest;
    }

    public void setFromContinue(boolean fromContinue) {
        this.fromContinue = fromContinue;
    }

    public void setJsonRetryNum(int jsonRetryNum) {
        this.jsonRetryNum = jsonRetryNum;
    }

    public void setRequestEnd(boolean requestEnd) {
        this.requestEnd = requestEnd;
    }

    public void setRetryNum(int retryNum) {
        this.retryNum = retryNum;
    }

    public void setRetryTime(long retryTime) {
        this.retryTime = retryTime;
    }

    public void setStoryContentList(List<AiBaiduChatMessage> storyContentList) {
        this.storyContentList = storyContentList;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setVideoID(long videoID) {
        this.videoID = videoID;
    }
}
