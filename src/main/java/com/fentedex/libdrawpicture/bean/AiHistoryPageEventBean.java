/*
 * Holds one boolean flag, isReresh, set in the constructor and readable or writable directly or
 * through accessors.
 */
package com.fentedex.libdrawpicture.bean;

public class AiHistoryPageEventBean {

    public boolean isReresh;

    public AiHistoryPageEventBean(boolean isReresh) {
        this.isReresh = isReresh;
    }

    public boolean isReresh() {
        return isReresh;
    }

    public void setReresh(boolean reresh) {
        isReresh = reresh;
    }
}
