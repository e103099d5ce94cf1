/*
 * Groups music items under a label with default content. Inside this class, InspirationListDTO
 * names the nested type, not the aiimgvideo class of the same name.
 */
package com.fentedex.baselib.entities.aimusic;

import java.util.List;

public class AiMusicInspirationEntity {
    public String labelName;
    public String defaultContent;
    public List<InspirationListDTO> inspirationList;

    public static class InspirationListDTO{
        public int id;
        public int absoluteMusic;
        public String taskId;
        public String labelContent;
        public String title;
        public String prompt;
        public String audioUrl;
        public String coverUrl;

        public int audioLikeOrDislike;
        public int promptLikeOrDislike;

        public int status; //任务状态

        public int must;
    }
}
