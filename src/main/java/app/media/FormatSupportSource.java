/*
 * Declares a source of format support values plus a name and an integer code.
 */
package app.media;

public interface FormatSupportSource {
    int getFormatSupport(androidx.media3.common.Format format);

    String getName();

    int getCode();
}
