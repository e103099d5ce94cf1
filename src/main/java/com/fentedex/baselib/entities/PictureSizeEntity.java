package com.fentedex.baselib.entities;

/**
 * Holds a picture's width and height, plus a videoSizeId that the two-argument constructor leaves
 * at 0, and classifies the shape by the width-to-height ratio.
 */
public class PictureSizeEntity {
    public int width;
    public int height;
    public int videoSizeId;

    public PictureSizeEntity(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public PictureSizeEntity(int videoSizeId, int width, int height) {
        this.videoSizeId = videoSizeId;
        this.width = width;
        this.height = height;
    }

    public float getRatio() {
        // Uses float division, so 1920x1080 gives about 1.78. A height of 0 gives Infinity, or NaN
        // when the width is also 0.
        return width / (float) height;
    }

    public String getSizeRatio() {
        float ratio = getRatio();
        // Only three labels exist, and any landscape shape maps to "16:9", so 800x600 (ratio 1.33)
        // also returns "16:9". A NaN ratio fails both tests and returns "9:16".
        if (ratio == 1f) {
            return "1:1";
        } else if (ratio > 1f) {
            return "16:9";
        } else {
            return "9:16";
        }
    }

    public String getPicSizeType() {
        float ratio = getRatio();
        // Returns 竖图 for portrait, 横图 for landscape and 方图 for an exact 1.0 ratio; NaN fails both
        // comparisons and is reported as 方图.
        if (ratio < 1f) {
            return "竖图";
        } else if (ratio > 1f) {
            return "横图";
        } else {
            return "方图";
        }
    }
}
