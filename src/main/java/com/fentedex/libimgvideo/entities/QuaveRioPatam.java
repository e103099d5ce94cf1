/*
 * Holds the inputs of one image-to-video request: the chosen images, the prompt and the numeric
 * and string options. The constructor starts the list empty and every string as "", and the ints
 * default to 0.
 */
package com.fentedex.libimgvideo.entities;

import java.util.ArrayList;
import java.util.List;

public class QuaveRioPatam {

    public  List<ImgCheckEntity> imgPathList;

    public String prompt;
    public int videoType;
    public String cfg;
    public String newImgFlag;
    public String aspectRatio;
    public int recommendId;
    public int isHD;
    public int videoMode;
    public int isGuru;
    public int sameId;

    public QuaveRioPatam() {
        imgPathList = new ArrayList<>();
        prompt = "";
        cfg = "";
        newImgFlag = "";
        aspectRatio = "";
    }


}
