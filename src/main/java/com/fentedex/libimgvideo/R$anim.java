package com.fentedex.libimgvideo;

/**
 * Resource IDs have the form 0xPPTTEEEE. slide_in_from_left is 2130772024, which is 0x7F010038:
 * package 0x7F, type 0x01, entry 0x0038.
 */
public final class R$anim {
    public static final int slide_in_from_left = 2130772024;
    public static final int slide_last_in_from_left = 2130772027;
    public static final int slide_last_out_to_right = 2130772028;
    public static final int slide_out_to_right = 2130772031;

    private R$anim() {
    }
}
