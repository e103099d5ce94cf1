/*
 * Holds one generated music task's details: its prompt and style fields, file paths and
 * like/dislike marks.
 */
package com.fentedex.baselib.entities.aimusic;

public class AiMusicDetailEntity {
    public int id;
    public int absoluteMusic;
    public String taskId;
    public String tags; //标签内容
    public String title;
    public String prompt;
    public String addTime;

    public String timbre;
    public String musicEmotions;
    public String musicGenre;
    public String instrument;
    public String rhythm;
    public String inspiration;
    public String labelContent;
    public String audioUrl;
    public String coverUrl;
    public String coverFilePath;
    public String audioFilePath;
    public int audioLikeOrDislike;//赞踩内容
    public int promptLikeOrDislike;//赞踩内容

    public int duration;

    public int must;

    public int status; //任务状态
    /**
     * True only when absoluteMusic is 0; any other value, e.g. 1, gives false.
     */
    public boolean getIsAbsoluteMusic() {
        return absoluteMusic == 0;
    }
}
