package app.http;

import java.io.IOException;

public class CanceledException extends IOException {

    public CanceledException () {
        super();
    }

}
