/*
 * Exposes one string resource ID as a static constant, with no instances allowed.
 */
package androidx.legacy.coreutils;

public final class R$string {
  private R$string() {}

  public static final int status_bar_notification_info_overflow = 0x7f12014d;
}
