package transport.core.failure;

import java.io.IOException;

/**
 * A connection to the server that could not be made.
 */
public class ConnectionFailureException extends IOException {

    public ConnectionFailureException(String message) {
        super(message);
    }
}
