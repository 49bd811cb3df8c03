/*
 * Sends account requests to the server. Each method checks or defaults its inputs, asks
 * RequestParams for the endpoint and body, and attaches the caller's listener, a response parser
 * and one or more transformers. It then builds and executes the request. The methods differ mainly
 * in which RequestParams helper, parser and numeric code they pass, and in whether the JSON
 * transformer is added. The only stored state is the context, so the methods can be called in any
 * order.
 */
package app.account.ui.login;

import android.content.Context;
import android.text.TextUtils;
import app.account.sdk.AccountSdk;
import app.account.data.AccountRecord;
import app.login.account.account.data.SettingsInfo;
import app.net2.CookieInterceptor;
import app.net2.HeaderInterceptor;
import app.net2.JsonResponseParser;
import app.login.account.account.net.RequestParams;
import app.login.account.account.net.RetryInterceptor;
import app.login.account.account.net.SettingsHandler;
import app.login.net.LoginParamsBuilder;
import app.login.net.LoginResponse;
import app.http.request.StringResponseParser;
import app.http.request.RequestFactory;
import app.common.util.StringDecoder;
import net.jalvovia.client.callback.Builder;
import net.jalvovia.client.callback.HttpCallListener;

/**
 * Builds one HTTP request per call and runs it, with no shared state between calls. Results and
 * failures reach the caller only through the listener. Every request is a POST (method 17).
 */
public class ApiClient {
    /**
     * Handed to RequestFactory, RequestParams and every parser and transformer. The constructor
     * stores it as given, with no null check, and the field stays public and reassignable.
     */
    public Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Posts login parameters built from account and password, and hands the reply to a
     * RetryInterceptor created with code 14.
     */
    public void login(String account, String password, HttpCallListener<AccountRecord> httpCallListener) {
        if (TextUtils.isEmpty(account)) {
            if (httpCallListener != null) {
                // An empty or null account ends the call here. The listener, if present, gets
                // error -4113 with a decoded message and no request is built. With a null listener
                // the call does nothing at all.
                httpCallListener.onError(-4113,StringDecoder.decode("CARJIBlBGlgnDAwZGTQfBEpQOxsABlAx"));
            }
            return;
        }
        if (TextUtils.isEmpty(password)) {
            // An empty or null password is replaced by a fixed decoded value, so neither
            // loginParams nor the JSON check below ever sees an empty password.
            password = StringDecoder.decode("UA==");
        }
        // The JSON transformer is left out only when the password equals a second decoded value.
        // Any other password leads to JSON parsing.
        boolean parseJson = !StringDecoder.decode("UQ==").equals(password);
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.headers(context));
        builder.method(17);
        builder.request(RequestParams.loginParams(context, account, password));
        builder.listener(httpCallListener);
        // Code 14 is what separates this parser from the one loginAlternate builds with code 15.
        builder.parser(new RetryInterceptor(context, 14));
        builder.transformer(new HeaderInterceptor(context));
        if (parseJson) {
            builder.transformer(new JsonResponseParser(context));
        }
        builder.build().execute();
    }

    /**
     * Has the same account check, password default and JSON choice as login, but the body comes
     * from loginCodeParams and the parser uses code 15.
     */
    public void loginAlternate(String account, String password, HttpCallListener<AccountRecord> httpCallListener) {
        if (TextUtils.isEmpty(account)) {
            if (httpCallListener != null) {
                httpCallListener.onError(-4113,StringDecoder.decode("CARJIBlBGlgnDAwZGTQfBEpQOxsABlAx"));
            }
            return;
        }
        if (TextUtils.isEmpty(password)) {
            password = StringDecoder.decode("UA==");
        }
        boolean parseJson = !StringDecoder.decode("UQ==").equals(password);
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.headers(context));
        builder.method(17);
        builder.request(RequestParams.loginCodeParams(context, account, password));
        builder.listener(httpCallListener);
        builder.parser(new RetryInterceptor(context, 15));
        builder.transformer(new HeaderInterceptor(context));
        if (parseJson) {
            builder.transformer(new JsonResponseParser(context));
        }
        builder.build().execute();
    }

    /**
     * Unlike login, nothing here is validated or defaulted and no HeaderInterceptor is added. The
     * caller's what value both shapes the request parameters and is passed to LoginResponse.
     */
    public void register(String account, int what, String password, String tag, HttpCallListener<AccountRecord> httpCallListener) {
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.headers(context));
        builder.method(17);
        builder.request(RequestParams.registerParams(context, what, account, password, tag));
        builder.listener(httpCallListener);
        builder.parser(new LoginResponse(context, what));
        // A null password just fails this equals test, so JSON parsing is added for it.
        if (!StringDecoder.decode("UQ==").equals(password)) {
            builder.transformer(new JsonResponseParser(context));
        }
        builder.build().execute();
    }


    public void bindAccount(String account, int what, String password, String tag, HttpCallListener<AccountRecord> httpCallListener) {
        // The flag is read once and drives two choices: it is passed into bindParams and it picks
        // RetryInterceptor over LoginResponse. Reading it once keeps the body and the parser
        // consistent within one call.
        boolean bindTelephoneAndPasswordSupport = AccountSdk.getSettings().isEnabled();
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.headers(context));
        builder.method(17);
        builder.request(RequestParams.bindParams(context, what, account, password, tag, bindTelephoneAndPasswordSupport));
        builder.listener(httpCallListener);
        builder.parser(bindTelephoneAndPasswordSupport ? new RetryInterceptor(context, what) : new LoginResponse(context, what));
        if (!StringDecoder.decode("UQ==").equals(password)) {
            builder.transformer(new JsonResponseParser(context));
        }
        builder.build().execute();
    }


    /**
     * The string that controls JSON parsing here is the what argument itself, the same value
     * passed to tokenParams. The parser code is fixed at 11.
     */
    public void fetchSingle(String what, HttpCallListener<AccountRecord> httpCallListener) {
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.headers(context));
        builder.method(17);
        builder.request(RequestParams.tokenParams(context, what));
        builder.listener(httpCallListener);
        builder.parser(new RetryInterceptor(context, 11));
        if (!StringDecoder.decode("UQ==").equals(what)) {
            builder.transformer(new JsonResponseParser(context));
        }
        builder.build().execute();
    }


    /**
     * The what code selects both the request parameters and the RetryInterceptor code. The type
     * argument alone decides whether JSON parsing is added.
     */
    public void checkStatus(String tag, boolean status, int what, String type, HttpCallListener<AccountRecord> httpCallListener) {
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.headers(context));
        builder.method(17);
        builder.request(RequestParams.statusParams(context, what, tag, status, type));
        builder.listener(httpCallListener);
        builder.parser(new RetryInterceptor(context, what));
        builder.transformer(new HeaderInterceptor(context));
        if (!StringDecoder.decode("UQ==").equals(type)) {
            builder.transformer(new JsonResponseParser(context));
        }
        builder.build().execute();
    }

    /**
     * Mirrors login step for step, except that the body comes from sendParams and the parser code
     * is 3.
     */
    public void sendAuthorized(String account, String password, HttpCallListener<AccountRecord> httpCallListener) {
        if (TextUtils.isEmpty(account)) {
            if (httpCallListener != null) {
                httpCallListener.onError(-4113,StringDecoder.decode("CARJIBlBGlgnDAwZGTQfBEpQOxsABlAx"));
            }
            return;
        }
        if (TextUtils.isEmpty(password)) {
            password = StringDecoder.decode("UA==");
        }
        boolean parseJson = !StringDecoder.decode("UQ==").equals(password);
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.headers(context));
        builder.method(17);
        builder.request(RequestParams.sendParams(context, account, password));
        builder.listener(httpCallListener);
        builder.parser(new RetryInterceptor(context, 3));
        builder.transformer(new HeaderInterceptor(context));
        if (parseJson) {
            builder.transformer(new JsonResponseParser(context));
        }
        builder.build().execute();
    }

    /**
     * Uses the cookie-header endpoint and passes record into HeaderInterceptor. The JSON
     * transformer is added unconditionally, and no input is checked, so a null record reaches the
     * interceptor unchanged.
     */
    public void applyLogin(AccountRecord record, String url, boolean status, int what, HttpCallListener<AccountRecord> httpCallListener) {
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.cookieHeaders(context));
        builder.method(17);
        builder.request(RequestParams.accessParams(context, what, url, status));
        builder.listener(httpCallListener);
        builder.parser(new LoginResponse(context, what));
        builder.transformer(new HeaderInterceptor(context, record));
        builder.transformer(new JsonResponseParser(context));
        builder.build().execute();
    }

    /**
     * Takes no input beyond the context. It sends device headers and common parameters, parses
     * with LoginParamsBuilder, and is the only method here that adds CookieInterceptor next to the
     * header transformer.
     */
    public void fetchUserInfo(HttpCallListener<AccountRecord> httpCallListener) {
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.deviceHeaders(context));
        builder.method(17);
        builder.request(RequestParams.commonParams(context));
        builder.listener(httpCallListener);
        builder.parser(new LoginParamsBuilder(context));
        builder.transformer(new HeaderInterceptor(context));
        builder.transformer(new CookieInterceptor(context));
        builder.build().execute();
    }

    public void fetchByCode(String tag, int what, HttpCallListener<AccountRecord> httpCallListener) {
        // Only tag is checked, and what is passed on without a check. An empty tag takes the same
        // -4113 error path as an empty account in login, and no default is substituted.
        if (TextUtils.isEmpty(tag)) {
            if (httpCallListener != null) {
                httpCallListener.onError(-4113,StringDecoder.decode("CARJIBlBGlgnDAwZGTQfBEpQOxsABlAx"));
            }
            return;
        }
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.headers(context));
        builder.method(17);
        builder.request(RequestParams.codeParams(context, tag, what));
        builder.listener(httpCallListener);
        builder.parser(new RetryInterceptor(context, what));
        builder.transformer(new HeaderInterceptor(context));
        builder.transformer(new JsonResponseParser(context));
        builder.build().execute();
    }

    /**
     * The only request whose listener is typed for SettingsInfo. SettingsHandler parses the reply
     * and no JSON transformer is added.
     */
    public void fetchSettings(HttpCallListener<SettingsInfo> httpCallListener) {
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.appHeaders(context));
        builder.method(17);
        builder.request(RequestParams.commonParams(context));
        builder.listener(httpCallListener);
        builder.parser(new SettingsHandler(context));
        builder.transformer(new HeaderInterceptor(context));
        builder.build().execute();
    }

    /**
     * The listener receives a String from StringResponseParser rather than an AccountRecord. The
     * record is used only by the header transformer.
     */
    public void sendRaw(AccountRecord record, HttpCallListener<String> httpCallListener) {
        Builder builder = RequestFactory.create(context).builder();
        builder.url(RequestParams.langHeaders(context));
        builder.method(17);
        builder.request(RequestParams.commonParams(context));
        builder.listener(httpCallListener);
        builder.parser(new StringResponseParser(context));
        builder.transformer(new HeaderInterceptor(context, record));
        builder.build().execute();
    }
}
