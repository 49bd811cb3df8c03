package app.account.core.core.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;
import org.n.account.core.data.DbProvider;

import app.common.util.StringDecoder;
import app.data.util.AppUtils;
import app.common.util.io.IoUtils;
import app.account.data.AccountProvider;
import app.account.data.AccountRecord;
import app.http.request.ApiException;
import app.login.session.LoginListener;
import app.login.session.LoginSession;
import app.account.ui.login.ApiClient;
import app.net2.SessionData;
import app.store.db.PackageActionReceiver;
import app.store.db.ProviderKeyValueStore;
import net.jalvovia.client.callback.HttpCallListener;

public class AccountStore {
    static {
        // Decoded once when the class loads; the result is not used.
        StringDecoder.decode("");
    }

    // The query result is cached in DbProvider until the account changes.
    public static boolean hasRecord(Context ctx) {
        boolean z = false;
        if (DbProvider.providerFlag == null) {
            Cursor c = null;
            try {
                c = ctx.getContentResolver().query(DbProvider.getAccountUri(ctx), null, StringDecoder.decode(""), null, null);
                if (c == null || !c.moveToFirst()) {
                    DbProvider.providerFlag = Boolean.valueOf(false);
                } else {
                    DbProvider.providerFlag = Boolean.valueOf(true);
                }
            } catch (Exception e) {
                DbProvider.providerFlag = null;
            } catch (Throwable th) {
                IoUtils.closeQuietly(c);
                throw th;
            }
            IoUtils.closeQuietly(c);
        }
        if (DbProvider.providerFlag != null) {
            z = DbProvider.providerFlag.booleanValue();
        }
        return z;
    }

    public static AccountRecord readRecord(Cursor c) {
        AccountRecord record = new AccountRecord();
        record.uid = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        record.name = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        record.type = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        record.nickname = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        record.refreshToken = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        record.secret = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        record.email = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        record.status = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        record.flag = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        record.extra = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        record.updateTime = c.getLong(c.getColumnIndex(StringDecoder.decode("")));
        record.deviceId = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        record.platform = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        record.expireAt = c.getLong(c.getColumnIndex(StringDecoder.decode("")));
        record.region = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        record.accessToken = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        return record;
    }

    public static String baseAuthority(Context context) {
        return context.getPackageName() + StringDecoder.decode("");
    }

    public static Uri buildUri(Context context) {
        return Uri.parse(StringDecoder.decode("") + baseAuthority(context));
    }

    public static AccountRecord loadRecord(Context ctx) {
        AccountRecord record = null;
        Cursor c = ctx.getContentResolver().query(DbProvider.getAccountUri(ctx), null, StringDecoder.decode(""), null, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    record = readRecord(c);
                }
            } catch (Exception e) {
            } finally {
                IoUtils.closeQuietly(c);
            }
        }
        return record;
    }

    public static AccountRecord parseRecord(Context ctx, JSONObject obj, Map<String, String> map, int acType) {
        try {
            JSONObject item = obj.getJSONObject(StringDecoder.decode(""));
            String userId = item.getString(StringDecoder.decode(""));
            String name = item.optString(StringDecoder.decode(""));
            String email = acType != 3 && acType != 14 ? null
                    : item.optString(StringDecoder.decode(""));
            String userNick = item.optString(StringDecoder.decode(""));
            item.optInt(StringDecoder.decode(""));
            if (acType != 14) {
                item.optString(StringDecoder.decode(""));
            } else {
                TextUtils.isEmpty(item.optString(StringDecoder.decode("")));
            }
            String refreshToken = item.has(StringDecoder.decode("")) ? item.getString(StringDecoder.decode("")) : null;
            String secret = item.has(StringDecoder.decode("")) ? item.getString(StringDecoder.decode("")) : null;
            if (item.has(StringDecoder.decode(""))) {
                String vipParam = item.getString(StringDecoder.decode(""));
                Integer.parseInt(vipParam);
            }
            AccountRecord record = new AccountRecord();
            record.uid = userId;
            record.name = name;
            record.nickname = userNick;
            record.refreshToken = refreshToken;
            record.secret = secret;
            if (map != null) {
                record.extra = map.get(StringDecoder.decode(""));
                if (map.get(StringDecoder.decode("")) != null) {
                    record.expireAt = Long.parseLong(map.get(StringDecoder.decode("")));
                }
                record.accessToken = map.get(StringDecoder.decode(""));
            }
            record.type = acType;
            record.status = 4;
            record.flag = 1;
            record.email = email;
            SessionData.getInstance().setAutoLogin(item.optInt(StringDecoder.decode(""), 0) == 1);
            return record;
        } catch (Exception e) {
            return null;
        }
    }

    public static void clearAll(Context context) {
        if (context != null) {
            try {
                DbProvider.providerFlag = null;
                SessionData.getInstance().clear();
                ProviderKeyValueStore.setValue(context, "");
                AccountProvider.clearAll(context);
                context.getApplicationContext().getContentResolver().delete(
                        DbProvider.getAccountUri(context),
                        null, null);
                PackageActionReceiver.sendAction(context, StringDecoder.decode(""));
                if (context.getDatabasePath(StringDecoder.decode("")).exists()) {
                    Uri baseUri = Uri.parse(StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode(""));
                    context.getContentResolver().delete(Uri.withAppendedPath(baseUri, StringDecoder.decode("")), null, null);
                    context.getContentResolver().delete(Uri.withAppendedPath(baseUri, StringDecoder.decode("")), null, null);
                    context.getContentResolver().delete(Uri.withAppendedPath(baseUri, StringDecoder.decode("")), null, null);
                    context.getContentResolver().delete(Uri.withAppendedPath(baseUri, StringDecoder.decode("")), null, null);
                    context.getContentResolver().delete(Uri.withAppendedPath(baseUri, StringDecoder.decode("")), null, null);
                }
                if (context.getDatabasePath(StringDecoder.decode("")).exists()) {
                    Uri uri = Uri.parse(StringDecoder.decode("") + context.getPackageName()
                            + StringDecoder.decode(""));
                    context.getContentResolver().delete(
                            Uri.withAppendedPath(uri, StringDecoder.decode("")), null, null);
                    context.getContentResolver().delete(
                            Uri.withAppendedPath(uri, StringDecoder.decode("")), null, null);
                }
            } catch (Exception e) {
            }
        }
    }

    public static void ensureLogin(Context context, LoginListener loginListener) {
        if (AppUtils.isSupported(11) && loadRecord(context) == null) {
            try {
                LoginSession.LoginSessionFactory.create(context, 11).login(loginListener);
            } catch (ApiException e) {
                e.printStackTrace();
            }
        }
    }

    public static void fetch(final Context context, final HttpCallListener<AccountRecord> listener) {
        AccountRecord record = loadRecord(context);
        if (record != null && record.accessToken == null) {
            new ApiClient(context).fetchUserInfo(new HttpCallListener<AccountRecord>() {
                @Override
                public void onFinish() {
                    HttpCallListener callback = listener;
                    if (callback != null) {
                        callback.onFinish();
                    }
                }

                @Override
                public void onStart() {
                    HttpCallListener callback = listener;
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    HttpCallListener callback = listener;
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                }

                @Override
                public void onSuccess(AccountRecord result) {
                    result.attach(context);
                    HttpCallListener callback = listener;
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });
        } else if (listener != null) {
            if (record != null) {
                listener.onSuccess(record);
            }
            listener.onFinish();
        }
    }

    public static void refresh(Context context, final HttpCallListener<String> listener) {
        AccountRecord record = loadRecord(context);
        resetSession(context);
        new ApiClient(context).sendRaw(record, new HttpCallListener<String>() {
            @Override
            public void onFinish() {
                HttpCallListener callback = listener;
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onStart() {
                HttpCallListener callback = listener;
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onError(int code, String msg) {
                HttpCallListener callback = listener;
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            @Override
            public void onSuccess(String string) {
                HttpCallListener callback = listener;
                if (callback != null) {
                    callback.onSuccess(string);
                }
            }
        });
    }

    public static void resetSession(Context context) {
        ContentValues values;
        try {
            DbProvider.providerFlag = null;
            AccountProvider.clearLoginFlag(context);
            SessionData.getInstance().clear();
            ProviderKeyValueStore.setValue(context, "");
            values = new ContentValues();
        } catch (Exception e) {
            PackageActionReceiver.sendAction(context, StringDecoder.decode(""));
            return;
        }
        String statusColumn = StringDecoder.decode("");
        try {
            values.put(statusColumn, Integer.valueOf(0));
            context.getApplicationContext().getContentResolver().update(DbProvider.getAccountUri(context), values, StringDecoder.decode(""), null);
        } catch (Exception e) {
        }
        PackageActionReceiver.sendAction(context, StringDecoder.decode(""));
    }
}
