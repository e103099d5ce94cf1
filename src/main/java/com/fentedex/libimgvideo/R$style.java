package com.fentedex.libimgvideo;

public final class R$style {
    /**
     * Dots in style names become underscores in field names, so this ID serves Theme.AiBoxMusic as
     * written in XML. It is 0x7F13013C, type 0x13.
     */
    public static final int Theme_AiBoxMusic = 2131952188;

    private R$style() {
    }
}
