/*
 * Describes one page of generation-task history: a next flag and a list of task records. Each
 * record keeps its raw fields. Its boolean helpers turn the int codes in canRetry, videoMode and
 * taskStatus into yes/no checks, so callers branch on the helpers rather than on the numbers.
 */
package com.fentedex.baselib.entities.aiimgvideo;

import java.io.Serializable;
import java.util.List;

public class AiImgVideoHistoryEntity implements Serializable {
    public boolean next;
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {
        public String addTime;
        public int canRetry;
        public float cfg;
        public String cover;
        public int id;//任务id
        public String failNotes;//失败备注
        public String failReason;//失败原因
        public String firstImageUrl;
        public String waitMin;//预估等待时长
        public int isGuru;
        public boolean isChecked; ///是否已选中
        public String prompt;
        public int queueCount;//排队中任务数

        /**
         * Codes that fall between the listed values, e.g. 30 or 75, match none of the status
         * helpers below.
         */
        public int taskStatus;//0:待入队,50:生成中,100:生成成功,大于100：失败
        public String threeImageUrl;
        public String twoImageUrl;
        public int type;
        public String video;
        public String videoFilePath;
        public int videoMode;//音频形式：2-可用音频
        public int videoType;//视频类型
        public boolean haveAudio;//是否有音频

        /**
         * setTkPhotoId overwrites the real id with -100, so the task id is lost and this check
         * then returns true.
         */
        public boolean getIsTkPhotoId() {
            return id == -100;
        }
        public void setTkPhotoId() {
            this.id = -100;
        }

        /**
         * Only exactly 1 counts; 0 or 2 both give false.
         */
        public boolean getIsCanRetry() {
            return canRetry == 1;
        }

        public boolean getIsEnableAudio(){
            return videoMode == 2;
        }

        public boolean getIsInline(){
            return taskStatus == 0;
        }

        public boolean getIsBorn(){
            return taskStatus == 50;
        }

        public boolean getIsBornSuccess(){
            return taskStatus == 100;
        }

        /**
         * Any code above 100 counts, so 101 and 500 both give true.
         */
        public boolean getIsBornFailed(){
            return taskStatus > 100;
        }

        /**
         * True only for codes 0 and 50.
         */
        public boolean getIsInlineOrBorn(){
            return getIsBorn() || getIsInline();
        }
    }
}
