package app.http;

/**
 * Outcome of a {@link NetworkRequest}: code 0 with the parsed payload, -1 when the call failed,
 * -2 when the server answered an error status.
 */
public class Result<T> {
    /** The parsed payload; {@link #value} and {@link #response} name the same object. */
    public T data;
    public T value;
    public T response;
    public int code;
    public int type;
    public int httpCode;
    public Exception exception;

    public Result(T data) {
        this.data = data;
        this.value = data;
        this.response = data;
    }

    public Result(int code, int httpCode) {
        this(code, httpCode, null);
    }

    public Result(int code, int httpCode, Exception exception) {
        this.code = code;
        this.type = code;
        this.httpCode = httpCode;
        this.exception = exception;
    }
}
