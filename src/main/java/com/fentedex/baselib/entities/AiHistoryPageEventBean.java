/*
 * Carries one boolean flag, set in the constructor and exposed both as a public field and through
 * accessors.
 */
package com.fentedex.baselib.entities;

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
