/*
 * Gives this package one string resource ID; the private constructor blocks instantiation.
 */
package androidx.loader;

public final class R$string {
  private R$string() {}

  public static final int status_bar_notification_info_overflow = 0x7f12014d;
}
