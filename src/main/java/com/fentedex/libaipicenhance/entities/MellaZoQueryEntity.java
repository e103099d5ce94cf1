/*
 * Response shape with code, message, token and a nested result of file URL, size, progress, count
 * and status.
 */
package com.fentedex.libaipicenhance.entities;

public class MellaZoQueryEntity {

    public int code;
    public String msg;
    public Result result;
    public String token;

    public static class Result {

        public String fileurl;
        public int filesize;
        public float progress;
        public int count;
        public String status;
    }
}
