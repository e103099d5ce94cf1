/*
 * Bundles a function name, a drawable resource id, a video URL and a voice flag. The constructors
 * differ only in which of these they fill, and only the four-argument one can set the voice flag
 * to true.
 */
package com.fentedex.baselib.entities;

public class VipPayVideoEntity {
    public String funcName;
    public int imgDrawableRes;
    public String videoUrl;
    public boolean isHadVoice;

    public VipPayVideoEntity(String funcName, int imgDrawableRes) {
        // Delegates with an empty string, so videoUrl is not null from this form.
        this(funcName, imgDrawableRes, "");
    }

    /**
     * Leaves funcName null and isHadVoice false.
     */
    public VipPayVideoEntity(int imgDrawableRes, String videoUrl) {
        this.imgDrawableRes = imgDrawableRes;
        this.videoUrl = videoUrl;
    }

    public VipPayVideoEntity(String funcName, int imgDrawableRes, String videoUrl) {
        this.funcName = funcName;
        this.imgDrawableRes = imgDrawableRes;
        this.videoUrl = videoUrl;
        this.isHadVoice = false;
    }

    public VipPayVideoEntity(String funcName, int imgDrawableRes, String videoUrl, boolean isHadVoice) {
        this.funcName = funcName;
        this.imgDrawableRes = imgDrawableRes;
        this.videoUrl = videoUrl;
        this.isHadVoice = isHadVoice;
    }
}
