/*
 * Pairs an idea name with its numeric id.
 */
package com.fentedex.baselib.entities.aimusic;

public class AiMusicIdeaEntity {
    public String ideaName;
    public int ideaId;
}
