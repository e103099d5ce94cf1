package com.fentedex.libaimuscle;

/**
 * Integer resource ids for layouts. These are handles for inflation, not view objects.
 */
public final class R$layout {
    /**
     * Inflated by LorveBexActivity. Its root must be a ConstraintLayout holding the four required
     * views.
     */
    public static final int activity_ai_muscle = 2131558442;

    public static final int activity_ai_muscle_pic_detail = 2131558443;

    public static final int fragment_ai_muscle = 2131558547;

    public static final int fragment_ai_muscle_history = 2131558548;

    public static final int item_ai_muscle_history_layout = 2131558580;

    public static final int item_ai_muscle_strength_layout = 2131558581;

    public static final int layout_ai_muscle_picture_upload = 2131558665;

    public static final int layout_ai_muscle_strong_state = 2131558666;

    public static final int pop_detail_tools_more = 2131558788;

    private R$layout() {
    }
}
