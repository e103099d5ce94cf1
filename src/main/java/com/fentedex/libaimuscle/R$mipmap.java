package com.fentedex.libaimuscle;

/**
 * Integer resource ids for mipmap images. The muscle previews exist in levels 1 to 4, for both
 * female and male.
 */
public final class R$mipmap {
    public static final int close_white_new = 2131755049;

    public static final int db_img = 2131755060;

    public static final int img_muscle_female_preview_level_1 = 2131755234;

    public static final int img_muscle_female_preview_level_2 = 2131755235;

    public static final int img_muscle_female_preview_level_3 = 2131755236;

    public static final int img_muscle_female_preview_level_4 = 2131755237;

    public static final int img_muscle_male_preview_level_1 = 2131755238;

    public static final int img_muscle_male_preview_level_2 = 2131755239;

    public static final int img_muscle_male_preview_level_3 = 2131755240;

    public static final int img_muscle_male_preview_level_4 = 2131755241;

    public static final int select_addimg_btn = 2131755344;

    private R$mipmap() {
    }
}
