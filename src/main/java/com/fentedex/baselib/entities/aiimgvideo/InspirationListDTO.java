/*
 * One inspiration or reference item used in the config result lists. It is Serializable, so the
 * Serializable V4 config entity can serialize lists that hold it.
 */
package com.fentedex.baselib.entities.aiimgvideo;

import java.io.Serializable;
import java.util.List;

public class InspirationListDTO implements Serializable {
    public int id;                 //灵感场景id
    public String assetUrl;            //参考视频路径
    public String coverImg;         //参考视频封面
    public List<String> allImg;          //参考图集合
    public String inspirationWords; //参考词
    public int widthRatio;//视频宽
    public int heightRatio;//视频高
    public int videoType;//视频类型
    public boolean haveAudio;
    public int inspirationType;
    public int tabType;
}
