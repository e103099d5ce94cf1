/*
 * Describes one selectable video style: sort order, icon, display name, style code and a flag for
 * whether a character can be chosen. A static factory supplies the built-in list of styles.
 */
package com.fentedex.baselib.entities;

import java.util.ArrayList;
import java.util.List;

public class VideoStyleEnum {
    public Integer sort;
    public String icon;
    public String videoStyleStr;
    public Integer videoStyle;

    //是否支持选择人物参数
    public Integer supportSelectCharacter;

    public VideoStyleEnum(int sort, String icon, String videoStyleStr, int videoStyle, int supportSelectCharacter) {
        this.sort = sort;
        this.icon = icon;
        this.videoStyleStr = videoStyleStr;
        this.videoStyle = videoStyle;
        this.supportSelectCharacter = supportSelectCharacter;
    }

    /**
     * 获取视频风格列表
     */
    public static List<VideoStyleEnum> getVideoStyleList() {
        // Builds a fresh list on every call, so callers may change it without affecting later
        // calls. It holds one entry with sort 1, style code 2 and character flag 1.
        List<VideoStyleEnum> categoryList = new ArrayList<>();
        categoryList.add(new VideoStyleEnum(1, "https://cdn.example/aibox/style/erciyuan.jpeg", "动漫通用", 2, 1));
        return categoryList;
    }

    public Integer getSupportSelectCharacter() {
        return supportSelectCharacter;
    }

    public void setSupportSelectCharacter(Integer supportSelectCharacter) {
        this.supportSelectCharacter = supportSelectCharacter;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getVideoStyleStr() {
        return videoStyleStr;
    }

    public void setVideoStyleStr(String videoStyleStr) {
        this.videoStyleStr = videoStyleStr;
    }

    public Integer getVideoStyle() {
        // Replaces a null style with 0 and stores it, so this getter also writes the field. The
        // constructor never leaves it null, but setVideoStyle or direct field access can.
        if (videoStyle == null) {
            videoStyle = 0;
        }
        return videoStyle;
    }

    public void setVideoStyle(Integer videoStyle) {
        this.videoStyle = videoStyle;
    }
}
