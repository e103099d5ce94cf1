package com.fentedex.libimg2img;

/**
 * Color resource ids; each value must match the packaged resource table.
 */
public final class R$color {
    public static final int color_95C5F7 = 2131099882;
    public static final int selector_delete_enabled = 2131100852;

    private R$color() {
    }
}
