/*
 * Data holder for one titled group, identified by id and firstId, that holds a list of image and
 * title items.
 */
package com.fentedex.libmagicpaint.entities;

import java.util.List;

public class AiNorteMexDataEntity {
    /** id**/
    public int id;
    /** title**/
    public String title;
    /** firstId**/
    public int firstId;
    /** 数据列表**/
    public List<DataItem> imgList;

    public static class DataItem{
        /** 图片地址**/
        public String img;

        /** 风格名称**/
        public String title;
    }

}
