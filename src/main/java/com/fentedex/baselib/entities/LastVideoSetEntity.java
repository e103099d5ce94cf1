/*
 * Stores six int settings: isAbbreviated, subtitlePosition, subtitleSize, videoSize, videoStyle
 * and bgmId. The constructor sets all of them together, and setters change them one at a time.
 */
package com.fentedex.baselib.entities;

public class LastVideoSetEntity {

    /**
     * Declared int although the getter is named getIsAbbreviated, so it holds a number, not a
     * boolean.
     */
    private int isAbbreviated;
    private int subtitlePosition;
    private int subtitleSize;
    private int videoSize;
    private int videoStyle;
    private int bgmId;


    /**
     * All six parameters are int, so swapping two arguments still compiles. Pass them in exactly
     * this order: isAbbreviated, subtitlePosition, subtitleSize, videoSize, videoStyle, bgmId.
     */
    public LastVideoSetEntity(int isAbbreviated, int subtitlePosition, int subtitleSize, int videoSize, int videoStyle,  int bgmId) {
        this.isAbbreviated = isAbbreviated;
        this.subtitlePosition = subtitlePosition;
        this.subtitleSize = subtitleSize;
        this.videoSize = videoSize;
        this.videoStyle = videoStyle;
        this.bgmId = bgmId;
    }

    public int getBgmId() {
        return bgmId;
    }

    public int getIsAbbreviated() {
        return isAbbreviated;
    }

    public int getSubtitlePosition() {
        return subtitlePosition;
    }

    public int getSubtitleSize() {
        return subtitleSize;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public void setBgmId(int bgmId) {
        this.bgmId = bgmId;
    }

    public void setIsAbbreviated(int isAbbreviated) {
        this.isAbbreviated = isAbbreviated;
    }

    public void setSubtitlePosition(int subtitlePosition) {
        this.subtitlePosition = subtitlePosition;
    }

    public void setSubtitleSize(int subtitleSize) {
        this.subtitleSize = subtitleSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }
}
