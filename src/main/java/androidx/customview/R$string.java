/*
 * Holds one string resource ID constant for this package; the class cannot be instantiated.
 */
package androidx.customview;

public final class R$string {
  private R$string() {}

  public static final int status_bar_notification_info_overflow = 0x7f12014d;
}
