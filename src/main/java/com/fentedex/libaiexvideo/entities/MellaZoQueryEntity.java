/*
 * Holds a response message, code and token, plus a nested Result giving file size, count,
 * progress, file URL and status.
 */
package com.fentedex.libaiexvideo.entities;

public class MellaZoQueryEntity {

    public String msg;
    public Result result;
    public int code;
    public String token;

    public static class Result {
        public int filesize;
        public int count;
        public float progress;
        public String fileurl;
        public String status;
    }

}
