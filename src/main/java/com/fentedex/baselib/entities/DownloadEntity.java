/*
 * Serializable record of one download. It covers ids, file name, size and URL, a notification id,
 * timestamps, byte counters, package and version data, and the flags finished, ifPause,
 * isNoNormal, isSelect and isDownloadeEd. Most fields are public and updated directly; a few also
 * have getters and setters.
 */
package com.fentedex.baselib.entities;

import java.io.Serializable;

public class DownloadEntity implements Serializable {
    /**
     * Fixing serialVersionUID keeps previously serialized instances readable after fields are
     * added, as long as the changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    public int id;
    public String FileName;
    public String FileSize;
    public String Url;
    public int Notifiid;
    public long firstTimestamp;
    public long lastTimestamp;
    public int totalSize;
    public int downloadSize;
    public int predownloadSize;
    public String type;
    /**
     * These defaults give a fresh entity: not finished, ifPause 0, connectType and downloadType 0,
     * and the three flags below all false.
     */
    public boolean finished = false;
    public String gameName;
    public int ifPause = 0;
    public int  connectType=0;
    public String packgeName;
    public String versionName;
    public String versionCode;
    public int downloadType=0;

    public boolean isNoNormal=false;//是否是非正常下载

    public boolean isSelect=false;

    public boolean isDownloadeEd=false;


    public String getFileName() {
        return FileName;
    }

    public String getGameName() {
        return gameName;
    }

    public String getUrl() {
        return Url;
    }


   public boolean isDownloadeEd() {
        return isDownloadeEd;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDownloadeEd(boolean downloadeEd) {
        isDownloadeEd = downloadeEd;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public DownloadEntity() {
    }

    /**
     * Sets only Url; every other field keeps its default.
     */
    public DownloadEntity(String path) {
        Url = path;
    }

    /**
     * Lists the fields from id to downloadType; isNoNormal, isSelect and isDownloadeEd are not
     * printed.
     */
    @Override
    public String toString() {
        return "DownloadEntity{" +
                "id=" + id +
                ", FileName='" + FileName + '\'' +
                ", FileSize='" + FileSize + '\'' +
                ", Url='" + Url + '\'' +
                ", Notifiid=" + Notifiid +
                ", firstTimestamp=" + firstTimestamp +
                ", lastTimestamp=" + lastTimestamp +
                ", totalSize=" + totalSize +
                ", downloadSize=" + downloadSize +
                ", predownloadSize=" + predownloadSize +
                ", type='" + type + '\'' +
                ", finished=" + finished +
                ", gameName='" + gameName + '\'' +
                ", ifPause=" + ifPause +
                ", connectType=" + connectType +
                ", packgeName='" + packgeName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", downloadType=" + downloadType +
                '}';
    }
}
