package com.fentedex.baselib.entities;

/**
 * One option of the feedback list: its text and whether it is chosen.
 */
public class FeedBackChoseEntity {
    public String warnstr;
    public Boolean chosestate = false;

    public String getWarnstr() {
        return warnstr;
    }

    public Boolean getChosestate() {
        return chosestate;
    }

    public void setChosestate(Boolean chosestate) {
        this.chosestate = chosestate;
    }
}
