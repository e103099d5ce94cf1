/*
 * Unchecked wrapper for a JSON parse failure that keeps the cause and its message.
 */
package json;

/**
 * JSON文本无法解析为目标类型时由 GsonHelper 抛出，保留原始异常作为 cause。
 */
public class ParseFailedException extends RuntimeException {

    public ParseFailedException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
