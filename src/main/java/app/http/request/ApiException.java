package app.http.request;

/**
 * Http请求过程中的异常。
 *
 */
public class ApiException extends Exception {

    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
