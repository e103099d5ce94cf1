/*
 * Carries one example picture entry as a serializable bean: id, sort order, image URL,
 * description, proportion, type and time added, each behind a plain getter and setter.
 */
package com.fentedex.baselib.entities.aidrawpic;

import java.io.Serializable;

public class PictureExampleResultBean implements Serializable {


    /**
     * These boxed fields stay null until set, so unboxing id or sort without a check throws
     * NullPointerException.
     */
    private Integer id;
    private Integer sort;
    private String showImgUrl;
    private String description;
    private String proportion;
    //0 文生图 1 图生图
    private Integer type=0;
    private String addTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public void setShowImgUrl(String showImgUrl) {
        this.showImgUrl = showImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
