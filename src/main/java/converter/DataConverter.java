/*
 * Turns a value read from API JSON into a long, mapping absent or blank input to zero.
 */
package converter;

/**
 * 把接口 JSON 中读出的值转换为基本类型。
 */
public final class DataConverter {

    /**
     * null 或空文本为 0；数字取其 long 值；其余按十进制文本解析，无法解析时抛出 NumberFormatException。
     */
    public static long toLong(Object value) {
        if (value == null) {
            return 0L;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // Whitespace is trimmed first, so " 42 " gives 42.
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return 0L;
        }
        return Long.parseLong(text);
    }
}
