/*
 * Holds a music emotion and genre pair behind plain getters and setters; the class is
 * Serializable, so both strings travel with it.
 */
package com.fentedex.baselib.entities.aimusic;

import java.io.Serializable;

public class AiMusicRecStyleEntity implements Serializable {
    private String musicEmotions;

    private String musicGenre;

    public String getMusicEmotions() {
        return musicEmotions;
    }

    public String getMusicGenre() {
        return musicGenre;
    }

    public void setMusicEmotions(String musicEmotions) {
        this.musicEmotions = musicEmotions;
    }

    public void setMusicGenre(String musicGenre) {
        this.musicGenre = musicGenre;
    }
}
