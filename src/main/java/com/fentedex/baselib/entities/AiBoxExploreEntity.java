/*
 * Public-field record for an explorable function: id, names, explanation text, video path and a
 * first-frame int.
 */
package com.fentedex.baselib.entities;

public class AiBoxExploreEntity {
    public int funcId;

    public String projectName;
    public String funcName;

    public String explainMessage;

    public int videoFirstFrame;
    public String funcVideoPath;

}
