package com.fentedex.baselib.utils;

/**
 * Fetches srcPath (its callers hand a result's URL) to destFileName under destDir off the calling
 * thread, as DownloadTask does; the saved path goes to the callback.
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
        new DownloadTask(srcPath, destDir, destFileName, callback).run();
    }
}
