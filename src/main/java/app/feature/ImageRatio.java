/*
 * Two picture orientations, each with an id, a width to height ratio (5:3 horizontal, 3:5
 * vertical), an icon resource and a display name.
 */
package app.feature;

import com.fentedex.baselib.R;

/**
 * desc: 照片比例枚举类
 */
public enum ImageRatio {
    HorizontalPic(0, 5, 3, R.mipmap.images_size4_3, "横图"),
    VerticalPic(1, 3, 5, R.mipmap.images_size3_4, "竖图"),
    ;
    public int id;
    public String name;
    public int width;
    public int height;
    public int icon;

    /**
     * Arguments come in the order id, width, height, icon, then name last.
     */
    ImageRatio(int id, int width, int height, int icon, String name) {
        this.id = id;
        this.name = name;
        this.width = width;
        this.height = height;
        this.icon = icon;
    }
}
