/*
 * Plain data holder for one style entry: code, text, icon, sort.
 */
package com.fentedex.libpicredraw.entities;

/**
 * 描述：风格数据
 */

public class RedrawStyleEntity {


    public int style;
    public String styleStr;
    public String icon;
    public int sort;

}
