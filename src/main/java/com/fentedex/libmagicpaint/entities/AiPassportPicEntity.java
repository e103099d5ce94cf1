/*
 * Holds two integer level ids and a list of image address strings.
 */
package com.fentedex.libmagicpaint.entities;

import java.util.List;

public class AiPassportPicEntity {
    /** 魔法一级id**/
    public int magicFirstLevelId;

    /** 魔法二级id**/
    public int magicSecondLevelId;

    /** 魔法图片列表**/
    public List<String> magicImgList;
}
