package com.fentedex.libpicdance.entities;

/**
 * Examples of pictures a dance can't be made from, shown in a list with their picture and name.
 */
public enum PicDanceImgFailDemoEnum {
    ;

    public final int imgRes;
    public final String name;

    PicDanceImgFailDemoEnum(int imgRes, String name) {
        this.imgRes = imgRes;
        this.name = name;
    }
}
