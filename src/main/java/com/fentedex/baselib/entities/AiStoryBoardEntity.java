/*
 * Serializable public-field record for one storyboard entry: its texts, image and video URLs,
 * status, point values, size, sort order and edit flags.
 */
package com.fentedex.baselib.entities;

import java.io.Serializable;

public class AiStoryBoardEntity implements Serializable {
    public int id;
    public String description;
    public String screenDescription;
    public String storyboard;
    public String imgUrl;

    public int status;
    public String videoUrl;//视频地址

    public int keLingPrePointValue;
    public int prePointValue;

    public int width ;
    public int  height ;

    public boolean isChangeDes;//描述是否已修改
    public int  sort;//图片顺序

    public int modifyType;//编辑类型

}
