/*
 * Holds a name, video URL and frame number from the constructor, plus an isSelected flag that
 * starts true.
 */
package com.fentedex.baselib.entities;

/**
 * ai功能 实体类
 */
public class GuideFuncEntity {
    public String name;
    public String videoUrl;
    public int videoFrame;
    public boolean isSelected = true;

    public GuideFuncEntity(String name, String videoUrl, int videoFrame) {
        this.name = name;
        this.videoUrl = videoUrl;
        this.videoFrame = videoFrame;
    }
}
