/*
 * Holds a page of image task records and a more-data flag; each record turns its integer status
 * and retry codes into booleans through its getIs methods.
 */
package com.fentedex.libmagicpaint.entities;

import java.util.List;

public class AiNorteMexHistoryEntity {

    /** 是否还有更多**/
    public boolean next;

    /** 列表数据**/
    public List<ImgListDTO> imgList;

    public static class ImgListDTO {
        /** 记录ID**/
        public int id;

        /** 访问地址**/
        public String imgUrl;

        /** 魔法图片访问地址**/
        public String magicImgUrl;

        /**
         * 任务状态 0/50-进行中 100-完成 大于100-失败
         */
        public int taskStatus;

        /**
         * 是否可重做 1-重做
         */
        public int canRetry;

        /** 图片名称**/
        public String title;

        /** 时间**/
        public String addTime;

        /** 更改时间**/
        public String lastTime;

        /** 咒语**/
        public String incantation;

        /** 任务ID**/
        public String taskId;

        /** 画面风格**/
        public String imgStyle;

        /** 输出尺寸**/
        public String imgSize;

        /** 文生图预计时长**/
        public int textToImgPreDoneTime;

        /** 微重绘预计时长**/
        public int redrawPreDoneTime;

        /** 魔法预计时长**/
        public int magicPreDoneTime;

        /** 收藏的形象ID**/
        public int collectionId;

        /** 提示词**/
        public String prompts;
        public String failReason;

        /**
         * Counts as in progress only for 0 or 50, so a status such as 30, or a negative one, is
         * neither in progress, successful nor failed.
         */
        public boolean getIsBorn() {
            return this.taskStatus == 50 || taskStatus == 0;
        }
        public boolean getIsSuccess() {
            return this.taskStatus == 100;
        }
        public boolean getIsFailed() {
            // Strictly above 100, so 100 is success and 101 is failure.
            return this.taskStatus > 100;
        }
        /**
         * Only 1 allows retry; 0, 2 and every other value do not.
         */
        public boolean getIsCanRetry() {
            return this.canRetry == 1;
        }
    }
}
