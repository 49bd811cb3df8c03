package app.core.context;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import app.net2.SessionData;

/**
 * The headers that every request to the app's servers carries.
 */
public final class EventManager {

    private EventManager() {
    }

    /**
     * The headers of the current session; none before the session has set any.
     */
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = SessionData.getInstance().getHeaders();
        return headers == null ? Collections.<String, String>emptyMap() : headers;
    }
}
