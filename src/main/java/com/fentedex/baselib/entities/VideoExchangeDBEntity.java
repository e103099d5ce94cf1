/*
 * Holds one video conversion task as a mutable record. It keeps the source video's id, path,
 * duration and size, the converted video's path and URL, and two integer state codes: one for the
 * server upload and one for the conversion. Callers move a task along by writing these codes,
 * either through setUploadState and setExchangeState or through the fixed-code setters such as
 * setExSuccessState. They read the codes back through boolean getters that each test for a single
 * code. Every field is public, so the getters and setters sit beside direct field access and do
 * not guard it.
 */
package com.fentedex.baselib.entities;

public class VideoExchangeDBEntity {
    /**
     * Boxed, so unlike the other numeric fields it is null after the no-argument constructor and
     * can be passed as null to the full constructor.
     */
    public Long _id;

    public String exTaskId;//用来区分任务得id
    public long normalVideoId;//当前任务的封面id
    public String normalVideoPath;
    public long duration;
    public int videoWidth;
    public int videoHeight;
    public int likeState;
    public String dataType;
    public String tabType;//当前任务的tab类型
    public int pointsNeed;
    public String addTime;
    public String failNotes;
    public int uploadState;//-1=未上传 0=上传中 1=上传成功 2=上传失败 //服务器上传状态
    public int exchangeState;//-1=未转绘 0=转绘排队中 1=转绘中 2=转绘成功 3=转绘失败 4=转绘取消 5=转绘违规 //转绘状态

    public String exchangeVideoPath;//转绘视频path
    public String exchangeVideoUrl;//转绘视频url
    public int waitMin;
    public int queueCount;
    /**
     * Not final, so assigning to it changes what getIsExchangeType matches for every instance at
     * once.
     */
    public static String EXCHANGE_TYPE = "转绘视频";

    /**
     * Leaves every field at its Java default, so uploadState and exchangeState start at 0 rather
     * than -1, and a fresh instance reports getIsUploading and getIsInLine as true.
     */
    public VideoExchangeDBEntity() {
    }

    /**
     * Parameter order does not follow field order: dataType and the tab value come before the two
     * states, and exchangeState comes before uploadState, so positional callers must match this
     * list exactly. The tab argument is stored into tabType.
     */
    public VideoExchangeDBEntity(Long _id, String exTaskId, long normalVideoId,
                                 String dataType, String tabId,
                                 int exchangeState, int uploadState,
                                 String normalVideoPath, long duration, int videoWidth, int videoHeight,
                                 String exchangeVideoPath, String exchangeVideoUrl,
                                 int pointsNeed, int likeState,
                                 String addTime, String failNotes,
                                 int waitMin, int queueCount) {
        this._id = _id;
        this.exTaskId = exTaskId;
        this.normalVideoId = normalVideoId;
        this.dataType = dataType;
        this.tabType = tabId;
        this.exchangeState = exchangeState;
        this.uploadState = uploadState;
        this.normalVideoPath = normalVideoPath;
        this.duration = duration;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.exchangeVideoPath = exchangeVideoPath;
        this.exchangeVideoUrl = exchangeVideoUrl;
        this.pointsNeed = pointsNeed;
        this.likeState = likeState;
        this.addTime = addTime;
        this.failNotes = failNotes;
        this.waitMin = waitMin;
        this.queueCount = queueCount;
    }

    public String getExTaskId() {
        return exTaskId;
    }

    public void setExTaskId(String exTaskId) {
        this.exTaskId = exTaskId;
    }

    public long getNormalVideoId() {
        return normalVideoId;
    }

    public void setNormalVideoId(long normalVideoId) {
        this.normalVideoId = normalVideoId;
    }

    public String getNormalVideoPath() {
        return normalVideoPath;
    }

    public void setNormalVideoPath(String normalVideoPath) {
        this.normalVideoPath = normalVideoPath;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long get_id() {
        return _id;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getExchangeState() {
        return exchangeState;
    }

    public void setExchangeState(int exchangeState) {
        this.exchangeState = exchangeState;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public String getExchangeVideoPath() {
        return exchangeVideoPath;
    }

    public void setExchangeVideoPath(String exchangeVideoPath) {
        this.exchangeVideoPath = exchangeVideoPath;
    }

    public String getExchangeVideoUrl() {
        return exchangeVideoUrl;
    }

    public void setExchangeVideoUrl(String exchangeVideoUrl) {
        this.exchangeVideoUrl = exchangeVideoUrl;
    }

    public int getPointsNeed() {
        return pointsNeed;
    }

    public void setPointsNeed(int pointsNeed) {
        this.pointsNeed = pointsNeed;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getFailNotes() {
        return failNotes;
    }

    public void setFailNotes(String failNotes) {
        this.failNotes = failNotes;
    }

    public int getWaitMin() {
        return waitMin;
    }

    public void setWaitMin(int waitMin) {
        this.waitMin = waitMin;
    }

    public int getQueueCount() {
        return queueCount;
    }

    public void setQueueCount(int queueCount) {
        this.queueCount = queueCount;
    }

    /**
     * Each of these five setters writes one fixed conversion code (3, 2, 4, 5 and 1 in order).
     * Codes 0 and -1 have no such setter and need setExchangeState.
     */
    public void setExFailedState() {
        exchangeState = 3;
    }

    public void setExSuccessState() {
        exchangeState = 2;
    }

    public void setExCancelState() {
        exchangeState = 4;
    }

    public void setExIllegalState() {
        exchangeState = 5;
    }

    public void setExchangingState() {
        exchangeState = 1;
    }

    /**
     * Each upload getter tests for exactly one code, so a value outside -1..2 makes all four
     * return false.
     */
    public boolean getIsUploaded() {
        return uploadState == 1;
    }

    public boolean getIsUploadFailed() {
        return uploadState == 2;
    }

    public boolean getIsUploading() {
        return uploadState == 0;
    }

    /**
     * Returns the raw upload code, the same value as getUploadState.
     */
    public int getLoadingState() {
        return uploadState;
    }

    /**
     * True only for code -1.
     */
    public boolean getIsLoading() {
        return uploadState == -1;
    }

    //------------转绘状态-----------
    public boolean getIsExchangeFailed() {
        // Each conversion getter also matches one code only; for example, exchangeState 2 makes
        // only getIsExchangeFinish true, and -1 makes all six false.
        return exchangeState == 3;
    }

    public boolean getIsExchangeCancel() {
        return exchangeState == 4;
    }

    public boolean getIsExchangeFinish() {
        return exchangeState == 2;
    }

    public boolean getIsExchangeIllegal() {
        return exchangeState == 5;
    }

    public boolean getIsExchanging() {
        return exchangeState == 1;
    }

    /**
     * Matches code 0, which is also what a no-argument instance holds until a state is written.
     */
    public boolean getIsInLine() {
        return exchangeState == 0;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabId) {
        this.tabType = tabId;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * Exact, case-sensitive match against EXCHANGE_TYPE. dataType must be set first, because a
     * null dataType makes equals throw NullPointerException.
     */
    public boolean getIsExchangeType() {
        return dataType.equals(EXCHANGE_TYPE);
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

}
