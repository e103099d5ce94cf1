package com.fentedex.libimgvideo;

/**
 * Drawable IDs have type 0x08; create_idea_seekbar is 2131230853, which is 0x7F080085. Resolve
 * them through a drawable lookup. Suffixes such as 16dp or 21dp are only part of the name: nothing
 * in this class ties a field to a size or a color, so renaming or changing the resource is needed
 * to keep names honest.
 */
public final class R$drawable {
    public static final int create_idea_seekbar = 2131230853;
    public static final int create_idea_seekbar_background = 2131230854;
    public static final int drawable_313131_placeholder = 2131230905;
    public static final int gradient_seekbar_thumb = 2131230997;
    public static final int img_video_ds_s = 2131231013;
    public static final int selector_gq_checked = 2131231102;
    public static final int selector_img_video_ds = 2131231107;
    public static final int selector_img_video_enabled_21dp = 2131231108;
    public static final int shape_bottom_corner_12dp_70000000 = 2131231135;
    public static final int shape_corner_000000_solid_left_right_16dp = 2131231142;
    public static final int shape_corner_000000_solid_vertical_16dp = 2131231143;
    public static final int shape_corner_121212_solid_left_right_16dp = 2131231145;
    public static final int shape_corner_191919_solid_stroke_16dp = 2131231147;
    public static final int shape_corner_2b2b2b_solid_13dp = 2131231149;
    public static final int shape_corner_2b2b2b_solid_16dp = 2131231150;
    public static final int shape_corner_2f344e_solid_16_16_0_0 = 2131231151;
    public static final int shape_corner_404040_solid_13dp = 2131231153;
    public static final int shape_corner_464646_solid_11dp = 2131231154;
    public static final int shape_corner_50_balck_solid_bottomleft_bottomright_12dp = 2131231155;
    public static final int shape_corner_6b68fc_stroke_12dp = 2131231156;
    public static final int shape_corner_999999_21dp = 2131231158;
    public static final int shape_corner_a02517_solid_left_16dp = 2131231161;
    public static final int shape_corner_a02517_solid_left_right_16dp = 2131231162;
    public static final int shape_corner_a02517_solid_right_16dp = 2131231163;
    public static final int shape_corner_black_solid_16dp = 2131231165;
    public static final int shape_corner_gradient_enabled_21dp = 2131231178;
    public static final int shape_corner_solid_000000_15dp = 2131231185;
    public static final int shape_corner_solid_0_12_0_6dp = 2131231186;
    public static final int shape_corner_solid_0_16_0_10dp = 2131231187;
    public static final int shape_corner_solid_16_0_10_0dp = 2131231193;

    /**
     * The private constructor means this class is never instantiated; it only carries constants.
     */
    private R$drawable() {
    }
}
