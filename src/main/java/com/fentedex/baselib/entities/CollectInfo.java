package com.fentedex.baselib.entities;

/**
 * One entry of the personal information collection list: how often an item was collected and
 * the value last collected. Saved with the user bean as JSON.
 */
public class CollectInfo {
    public int collectCount;
    public String collectStr = "";

    public CollectInfo() {
    }

    public CollectInfo(int collectCount, String collectStr) {
        this.collectCount = collectCount;
        this.collectStr = collectStr;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getCollectStr() {
        return collectStr;
    }

    public void setCollectStr(String collectStr) {
        this.collectStr = collectStr;
    }
}
