package com.fentedex.libaimuscle;

/**
 * Integer resource ids for strings. The text itself lives in the resources and may differ per
 * locale.
 */
public final class R$string {
    public static final int format_ai_muscle_making_num_min = 2131886222;

    public static final int hello_blank_fragment = 2131886275;

    public static final int string_born_failed = 2131886436;

    public static final int string_born_illegal = 2131886437;

    public static final int string_female = 2131886475;

    public static final int string_male = 2131886517;

    public static final int string_more_muscle_by_one_click = 2131886583;

    public static final int string_save = 2131886608;

    public static final int string_select_muscle_strength = 2131886611;

    public static final int string_share = 2131886615;

    private R$string() {
    }
}
