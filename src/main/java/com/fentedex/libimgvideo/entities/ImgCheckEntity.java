/*
 * Pairs an image path with a flag that says whether to check its slide size.
 */
package com.fentedex.libimgvideo.entities;

public class ImgCheckEntity {
    public String imgPath;
    public boolean isCheckImgSlideSize;
}
