/*
 * Holds one page of task records plus a flag for whether more pages follow. Each Item turns its
 * numeric status and retry codes into boolean getters.
 */
package com.fentedex.libaimuscle.entities;

import java.util.List;

public class LorveBexRecordEntity {
    public List<Item> list;
    public boolean next;

    public static class Item {
        public String afterImageUrl;
        public String addTime;
        public String beforeImageUrl;
        public String notes;
        public String taskId;
        public int taskStatus;
        public String failReason;
        /**
         * Read only through getIsCanRetry, which is true only for exactly 1.
         */
        private int canRetry;

        public String musclePicPath;
        public boolean isChecked;
        public String normalPicPath;

        public boolean getIsCanRetry() {
            return canRetry == 1;
        }

        /**
         * getIsBorn is true for 50 or 0, getIsBornSuccess only for 100, and getIsBornFailed for
         * anything above 100, such as 101. A status like 30 makes all three false.
         */
        public boolean getIsBorn() {
            return taskStatus == 50 || taskStatus == 0;
        }

        public boolean getIsBornSuccess() {
            return taskStatus == 100;
        }

        public boolean getIsBornFailed() {
            return taskStatus > 100;
        }
    }
}
