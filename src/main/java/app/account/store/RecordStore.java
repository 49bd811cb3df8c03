package app.account.store;

import android.content.Context;
import android.database.Cursor;

import org.n.account.core.data.DbProvider;

import app.account.data.AccountRecord;
import app.common.util.StringDecoder;
import app.common.util.io.IoUtils;
import app.http.request.ApiException;
import app.login.session.LoginListener;
import app.login.session.LoginSession;
import net.jalvovia.client.callback.HttpCallListener;

/**
 * Reads the signed-in account back from the account table of {@link DbProvider}, the table
 * {@link AccountRecord#save} writes. Column names and the selection stay hidden like the
 * writer's; without them the table is not created and no record is found.
 */
public final class RecordStore {

    /** Code handed to onLoginFailed when the guest sign-in cannot be made. */
    public static final int GUEST_REFUSED = -1;

    private RecordStore() {
    }

    /**
     * Whether a signed-in account is stored. A guest record (type 11, the sign-in that needs no
     * screen: {@link AccountRecord#isSpecial}) does not count, a guess from the guest check of
     * UserStatus.
     */
    public static boolean isLogined(Context context) {
        AccountRecord record = get(context);
        return record != null && !record.isSpecial();
    }

    /**
     * Registers this device as a guest with the account server. An account already stored is handed
     * back; else the guest sign-in runs: the login session of type 11 (it asks the server of the
     * app's login config). When the app offers no such login the sign-in fails with the session
     * factory's error.
     */
    public static void registerGuest(Context context, LoginListener listener) {
        AccountRecord record = get(context);
        if (record != null) {
            listener.onLoginSuccess(record);
            return;
        }
        try {
            LoginSession.LoginSessionFactory.create(context, 11).login(listener);
        } catch (ApiException e) {
            listener.onLoginFailed(e.getCode(), e.getMessage());
        }
    }

    /** The stored account, or null when none is stored or the table cannot be read. */
    public static AccountRecord get(Context context) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(DbProvider.getAccountUri(context), null,
                    StringDecoder.decode(""), null, null);
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            AccountRecord record = new AccountRecord();
            record.id = c.getLong(c.getColumnIndexOrThrow(StringDecoder.decode("")));
            record.uid = c.getString(c.getColumnIndexOrThrow(StringDecoder.decode("")));
            record.type = c.getInt(c.getColumnIndexOrThrow(StringDecoder.decode("")));
            record.nickname = c.getString(c.getColumnIndexOrThrow(StringDecoder.decode("")));
            record.avatar = c.getString(c.getColumnIndexOrThrow(StringDecoder.decode("")));
            record.status = c.getInt(c.getColumnIndexOrThrow(StringDecoder.decode("")));
            record.accessToken = c.getString(c.getColumnIndexOrThrow(StringDecoder.decode("")));
            return record;
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(c);
        }
    }

    /**
     * The account step of the database upgrade to version 4: the stored account, if any, is
     * handed to the listener (what else the step moved is not known).
     */
    public static void migrate(Context context, LoginListener listener) {
        if (listener == null) {
            return;
        }
        AccountRecord record = get(context);
        if (record != null) {
            listener.onLoginSuccess(record);
        }
    }

    /**
     * Refreshes the stored sign-in with the account server. The sign-in session is not in the
     * build (the account server is not rebuilt), so the refresh is refused; a null listener is
     * not told.
     */
    public static void refresh(Context context, LoginListener listener) {
        if (listener != null) {
            listener.onLoginFailed(GUEST_REFUSED, null);
        }
    }

    /**
     * Loads the account from the account server: refused like {@link #refresh}, the listener
     * sees start, the error and finish.
     */
    public static void load(Context context, HttpCallListener<String> listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        listener.onError(GUEST_REFUSED, null);
        listener.onFinish();
    }
}
