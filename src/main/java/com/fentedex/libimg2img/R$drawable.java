package com.fentedex.libimg2img;

/**
 * Drawable resource id; the value must match the packaged resource table.
 */
public final class R$drawable {
    public static final int selector_drawing_list_checked = 2131231100;

    private R$drawable() {
    }
}
