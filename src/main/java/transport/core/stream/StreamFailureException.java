package transport.core.stream;

import java.io.IOException;

/**
 * A response body that broke off while it was read.
 */
public class StreamFailureException extends IOException {

    public StreamFailureException(String message) {
        super(message);
    }
}
