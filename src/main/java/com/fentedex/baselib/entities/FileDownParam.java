/*
 * Bundles what a file download needs: source url, output path, a MediaFileUtils.DownloadCallback
 * and a retry count, each with plain accessors and no checks.
 */
package com.fentedex.baselib.entities;

import com.fentedex.baselib.utils.MediaFileUtils;

public class FileDownParam {
    private String url;//下载地址
    private String outPath;//下载保存路径
    /**
     * Stays null until setOnFileWriteCallback() is called.
     */
    private MediaFileUtils.DownloadCallback onFileWriteCallback;
    /**
     * Defaults to 0 until setRetryNum() is called.
     */
    private int retryNum;//重试次数

    public MediaFileUtils.DownloadCallback getOnFileWriteCallback() {
        return onFileWriteCallback;
    }

    public String getOutPath() {
        return outPath;
    }

    public int getRetryNum() {
        return retryNum;
    }

    public String getUrl() {
        return url;
    }

    public void setOnFileWriteCallback(MediaFileUtils.DownloadCallback onFileWriteCallback) {
        this.onFileWriteCallback = onFileWriteCallback;
    }

    public void setOutPath(String outPath) {
        this.outPath = outPath;
    }

    public void setRetryNum(int retryNum) {
        this.retryNum = retryNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
