/*
 * Serializable holder wrapping a list of title and image pairs.
 */
package com.fentedex.libmagicpaint.entities;

import java.io.Serializable;
import java.util.List;

public class AiMpModelThirdLevelEntity implements Serializable {
    /** 图片数据列表**/
    public List<AiMpModelLevelEntity> imgList;
}
