/*
 * Holds one string resource ID, with the same value as the sibling packages' constant.
 */
package androidx.recyclerview;

public final class R$string {
  private R$string() {}

  public static final int status_bar_notification_info_overflow = 0x7f12014d;
}
