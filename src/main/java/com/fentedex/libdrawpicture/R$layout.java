package com.fentedex.libdrawpicture;

/**
 * Holds layout resource ids. Values are inlined where they are read, so every user must be rebuilt
 * after a change.
 */
public final class R$layout {
    public static final int activity_ai_draw_pic = 2131558431;
    public static final int activity_ai_pic_detail = 2131558452;
    public static final int ai_draw_picture_inspiration_item_layout = 2131558493;
    public static final int fragment_ai_box_pic_detail = 2131558538;
    public static final int fragment_ai_draw_picture_history = 2131558539;
    public static final int item_ai_draw_picture_history_layout = 2131558575;
    public static final int item_pic_style_select_layout = 2131558622;
    public static final int item_size_select_layout = 2131558630;

    private R$layout() {}
}
