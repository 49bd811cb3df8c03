package app.exception;

/**
 * Thrown when an event parameter's key is longer than the reporter allows.
 */
public class KeyLengthException extends RuntimeException {

    public KeyLengthException(String message) {
        super(message);
    }
}
