/*
 * Wraps a style-options response: a numeric code, a msg of unfixed type, and a result. The result
 * holds a points cost and lists of allowed strings for emotions, genre, rhythm, instrument and
 * timbre. The fields are boxed or Object types, so missing values read as null.
 */
package com.fentedex.baselib.entities.aimusic;

import java.io.Serializable;
import java.util.List;

public class AiMusicStyleInfoEntity implements Serializable {
    /**
     * Null when unset; compare it with equals, or check for null before unboxing.
     */
    private Integer code;
    private Object msg;
    private ResultBean result;

    public Integer getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Boxed, so unboxing a null cost throws NullPointerException.
         */
        private Integer consumerPoints;
        private List<String> musicEmotions;
        private List<String> musicGenre;
        private List<String> musicRhythm;
        private List<String> musicalInstrument;
        private List<String> timbre;

        public Integer getConsumerPoints() {
            return consumerPoints;
        }

        /**
         * Each list getter returns the stored reference, so changes made through it show up on
         * later calls.
         */
        public List<String> getMusicEmotions() {
            return musicEmotions;
        }

        public List<String> getMusicGenre() {
            return musicGenre;
        }

        public List<String> getMusicRhythm() {
            return musicRhythm;
        }

        public List<String> getMusicalInstrument() {
            return musicalInstrument;
        }

        public List<String> getTimbre() {
            return timbre;
        }

        public void setConsumerPoints(Integer consumerPoints) {
            this.consumerPoints = consumerPoints;
        }

        /**
         * Stores the given list itself, so any edits the caller makes after this call are seen
         * here too.
         */
        public void setMusicEmotions(List<String> musicEmotions) {
            this.musicEmotions = musicEmotions;
        }

        public void setMusicGenre(List<String> musicGenre) {
            this.musicGenre = musicGenre;
        }

        public void setMusicRhythm(List<String> musicRhythm) {
            this.musicRhythm = musicRhythm;
        }

        public void setMusicalInstrument(List<String> musicalInstrument) {
            this.musicalInstrument = musicalInstrument;
        }

        public void setTimbre(List<String> timbre) {
            this.timbre = timbre;
        }
    }
}
