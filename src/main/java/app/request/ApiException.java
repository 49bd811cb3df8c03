package app.request;

/**
 * A failed api request: the transport error, or a message for an answer that could not be used.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
