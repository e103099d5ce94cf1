package com.fentedex.onetapaicameraplus;

/** @noinspection all*/
public final class R$style {
    /**
     * Style resource IDs; each value must stay in step with the packaged resources.
     */
    public static final int Theme_AiBox = 2131952187;
    public static final int style_tv_20_size_7061fe = 2131952787;
    public static final int style_tv_extrude = 2131952788;
    public static final int style_tv_normal = 2131952789;
    public static final int style_tv_size_normal = 2131952790;
    private R$style() {
    }
}
