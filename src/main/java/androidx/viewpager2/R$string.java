/*
 * Holds this package's single string resource ID constant in a class that cannot be instantiated.
 */
package androidx.viewpager2;

public final class R$string {
  private R$string() {}

  public static final int status_bar_notification_info_overflow = 0x7f12014d;
}
