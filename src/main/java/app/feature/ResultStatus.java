/*
 * Result codes: 1000 success, 1001 network error, 1002 failure.
 */
package app.feature;

/**
 * desc:  返回的结果码
 */
public enum ResultStatus {
    Success(1000),
    NetworkError(1001),
    Failure(1002),
    ;
    public int code;

    ResultStatus(int code) {
        this.code = code;
    }
}
