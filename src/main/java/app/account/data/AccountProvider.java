package app.account.data;

import android.content.ContentValues;
import android.content.Context;

import org.n.account.core.data.DbProvider;

import app.account.net.ThirdPartyLoginRequest;
import app.net2.AccountRecordParser;
import app.net2.HeaderInterceptor;
import app.common.util.StringDecoder;
import app.http.request.RequestFactory;

import net.jalvovia.client.callback.Builder;
import net.jalvovia.client.callback.HttpCallListener;

public class AccountProvider {
    public Context context;

    public AccountProvider(Context context) {
        this.context = context;
    }

    public static void clearLoginFlag(Context context) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), 0);
        context.getContentResolver().update(DbProvider.getAccountUri(context),
                values, StringDecoder.decode(""), null);
    }

    public static void clearAll(Context context) {
        context.getContentResolver().delete(DbProvider.getAccountUri(context), null, null);
    }

    public void fetch(int type, String extra, String userId, String token, String deviceId, String nickname, String avatar, HttpCallListener<AccountRecord> listener) {
        doFetch(type, extra, userId, token, deviceId, nickname, avatar, false, listener);
    }

    public void doFetch(int type, String extra, String userId, String token, String deviceId, String nickname, String avatar,
                        boolean toLogin, HttpCallListener<AccountRecord> listener) {
        Builder mBuilder = RequestFactory.create(context).builder();
        mBuilder.url(ThirdPartyLoginRequest.headers(context));
        mBuilder.method(17);
        mBuilder.request(ThirdPartyLoginRequest.body(context, type, extra, userId, token, deviceId, nickname, avatar, toLogin));
        mBuilder.listener(listener);
        mBuilder.parser(new AccountRecordParser(context));
        mBuilder.transformer(new HeaderInterceptor(context));
        mBuilder.build().execute();
    }
}
