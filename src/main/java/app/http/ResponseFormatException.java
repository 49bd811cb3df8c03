package app.http;

import java.io.IOException;

/** The server answered with an error status. */
public class ResponseFormatException extends IOException {
    public ResponseFormatException(String message) {
        super(message);
    }
}
