/*
 * Holds one example entry: an id, a frame resource id and a video URL, all set by the constructor.
 */
package com.fentedex.libaiexvideo.entities;

public class AiExVideoExampleEntity {
    public int frameRes;
    public String videoUrl;
    public int id;

    public AiExVideoExampleEntity(int id, int frameRes, String videoUrl) {
        this.id = id;
        this.frameRes = frameRes;
        this.videoUrl = videoUrl;
    }
}
