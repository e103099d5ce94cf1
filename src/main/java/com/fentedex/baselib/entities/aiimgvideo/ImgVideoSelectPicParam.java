/*
 * Carries the chosen image-to-video type id and whether to crop the picked image.
 */
package com.fentedex.baselib.entities.aiimgvideo;

public class ImgVideoSelectPicParam {
    public int aiImgVideoTypeId; //图生视频类型
    public boolean isCrop; //选图后是否需要裁切
}
