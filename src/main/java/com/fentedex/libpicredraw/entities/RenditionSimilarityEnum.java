/*
 * Five similarity levels, each tying an index, a decimal similarity string, a display name and a
 * progress value. Progress runs from 0 to 100 in steps of 25. Both lookups fall back to ZDXS (0.7,
 * progress 50) when nothing matches.
 */
package com.fentedex.libpicredraw.entities;

import com.fentedex.baselib.utils.AppInfo;

import java.math.BigDecimal;

public enum RenditionSimilarityEnum {

    BTXS(0, "0.5", "不太相似", 0),
    LWXS(1, "0.6", "略微相似", 25),
    ZDXS(2, "0.7", "中等相似", 50),
    BJXS(3, "0.8", "比较相似", 75),
    FCXS(4, "0.9", "非常相似", 100);
    public final int index;
    public final String similarity;
    public final String name;
    public final int progress;


    RenditionSimilarityEnum(int index, String similarity, String name, int progress) {
        this.index = index;
        this.similarity = similarity;
        this.name = name;
        this.progress = progress;
    }


    /**
     * Linear search by index; an index outside 0 to 4, such as 7, returns ZDXS.
     */
    public static RenditionSimilarityEnum getSimilarityEnum(int index) {
        for (RenditionSimilarityEnum similarityEnum : values()) {
            if (similarityEnum.index == index) {
                return similarityEnum;
            }
        }
        return ZDXS;
    }

    public static RenditionSimilarityEnum getProgressBySimilarity(String totalNum) {
        RenditionSimilarityEnum result = ZDXS;
        for (RenditionSimilarityEnum similarityEnum : values()) {
            BigDecimal bigDecimal = AppInfo.toBigDecimal(similarityEnum.similarity);
            BigDecimal compositionBigDecimal = AppInfo.toBigDecimal(totalNum);
            // compareTo ignores scale, so "0.80" matches BJXS even though it differs from "0.8" as
            // a string.
            int compareTo = bigDecimal.compareTo(compositionBigDecimal);
            if (compareTo == 0) {
                return similarityEnum;
            }
        }
        // Reached only when no level compares equal; result is never changed from ZDXS.
        return result;
    }

}
