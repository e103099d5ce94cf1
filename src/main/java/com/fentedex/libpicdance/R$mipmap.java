package com.fentedex.libpicdance;

/**
 * Mipmap IDs share the 0x7f10 prefix. They are distinct from drawable IDs even where the names
 * look alike.
 */
public final class R$mipmap {
  public static final int ai_pic_dance_cover = 0x7f100009;
  public static final int dance_fail2 = 0x7f10002d;
  public static final int dance_standardization = 0x7f100033;
  public static final int fail_1 = 0x7f100042;
  public static final int fail_2 = 0x7f100043;
  public static final int fail_3 = 0x7f100044;
  public static final int fail_4 = 0x7f100045;
  public static final int func_test_explore_frame = 0x7f100052;
  public static final int individual_enter_small = 0x7f1000f1;
  public static final int login_s = 0x7f1000ff;
  public static final int movin_replay_sc = 0x7f100110;
  public static final int pay_audio = 0x7f100127;
  public static final int pay_audio_close = 0x7f100128;
  public static final int sel_pic_u = 0x7f10014f;
  public static final int sure_1 = 0x7f100166;

  private R$mipmap() {}
}
