/*
 * Ids run from 1 to 6 in declaration order and are set explicitly, so reordering the constants
 * leaves each id unchanged.
 */
package app.feature;

/**
 * desc: 图生视频选图的位置（单图、双图左右、三图左中右），id 存入裁剪记录的 aiImgVideoTypeId。
 */
public enum CropPosition {
    Single(1),
    DoubleLeft(2),
    DoubleRight(3),
    ThirdLeft(4),
    ThirdMiddle(5),
    ThirdRight(6),
    ;

    public final int id;

    CropPosition(int id) {
        this.id = id;
    }
}
