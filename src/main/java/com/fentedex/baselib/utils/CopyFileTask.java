package com.fentedex.baselib.utils;

/**
 * Copies srcPath to destFileName under destDir off the calling thread; the result path goes to the
 * callback as MediaFileUtils.copyFile reports it.
 */
public final class CopyFileTask implements Runnable {
    public final String srcPath;
    public final String destDir;
    public final String destFileName;
    public final MediaFileUtils.PathCallback callback;

    public CopyFileTask(String srcPath, String destDir, String destFileName, MediaFileUtils.PathCallback callback) {
        this.srcPath = srcPath;
        this.destDir = destDir;
        this.destFileName = destFileName;
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaFileUtils.copyFile(srcPath, destDir, destFileName, callback);
    }
}
