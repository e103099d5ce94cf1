package com.fentedex.baselib;

/**
 * IDs here are not in numeric order, and 0x7f01003b and 0x7f01003c are absent, so none can be
 * reached by counting from another.
 */
public final class R$anim {
    private R$anim() {}

    public static final int slide_in_left = 0x7f010039;

    public static final int slide_in_right = 0x7f01003a;

    public static final int slide_out_left = 0x7f01003d;

    public static final int slide_out_right = 0x7f01003e;

    public static final int anim_ai_music_play_enter = 0x7f01000c;

    public static final int anim_ai_music_play_exit = 0x7f01000d;
}
