package app.data.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.account.data.AccountRecord;
import okhttp3.Headers;
import app.error.ConfigException;

/**
 * Builds the account server's cookie for a session. The cookie carries the signed-in account; its
 * layout is hidden in the first commit, so only the refusal without an account is known.
 */
public final class HeaderParser {

    private HeaderParser() {
    }

    /**
     * Throws {@link ConfigException} when no account is stored (nothing to sign the session with)
     * and, with one, because the cookie layout is not known.
     */
    public static String composeCookie(Context context, AccountRecord record, String sessionId) {
        if (record == null) {
            throw new ConfigException("no account");
        }
        throw new ConfigException("cookie layout unknown");
    }

    /**
     * The signature header of a request body for the signed-in account. Its layout is hidden like
     * the cookie's, so none is made (null): the request then goes out unsigned.
     */
    public static String buildSignature(Context context, String token, String userId, String deviceId,
                                        String body, boolean encode) {
        return null;
    }

    /**
     * The headers of an account server answer, by name (the last value of a repeated name). How
     * the server signs them with the token is hidden, so they are taken as they come; none gives
     * null.
     */
    public static Map<String, String> parseSignedHeaders(Headers headers, String token) {
        if (headers == null || headers.size() == 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            map.put(headers.name(i), headers.value(i));
        }
        return map;
    }
}
