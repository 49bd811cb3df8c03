package app.data.util;

import android.content.Context;

import app.account.data.AccountRecord;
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
}
