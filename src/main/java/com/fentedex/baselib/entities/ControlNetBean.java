/*
 * Holds one public int, ImageIndex, which defaults to 0.
 */
package com.fentedex.baselib.entities;

public class ControlNetBean {

    //第几张图
    public int ImageIndex;
}
