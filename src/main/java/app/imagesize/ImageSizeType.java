/*
 * Image size choices, each with a numeric id, a display label, a width:height ratio string and a
 * mipmap icon; Horizontal carries 9:16 and Vertical carries 16:9.
 */
package app.imagesize;

import com.fentedex.baselib.R;

public enum ImageSizeType {
    Horizontal(0, "竖图", "9:16", R.mipmap.images_size_9_16),
    Vertical(1, "横图", "16:9", R.mipmap.images_size_16_9),
    Square(2, "方图", "1:1", R.mipmap.images_size_1_1),

    ;

    public int id;
    public String name;
    public String aspectRatio;
    public int res;

    ImageSizeType(int id, String name, String ratio, int resDrawable) {
        this.id = id;
        this.name = name;
        this.aspectRatio = ratio;
        this.res = resDrawable;
    }
}
