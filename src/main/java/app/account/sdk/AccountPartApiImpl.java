/*
 * Adapts the app's account storage and SDK settings to the AccountPartApi interface. Each call
 * reads the saved AccountRecord from RecordStore or the settings in AccountSdk, and records are
 * wrapped in AccountImpl before they cross the interface. Guest registration sends RecordStore's
 * LoginListener events back to the caller's RegisterCallback through LoginCallbackAdapter.
 */
package app.account.sdk;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import org.n.account.parts.api.Account;
import org.n.account.parts.api.AccountPartApi;
import org.n.account.parts.api.AuthFailure;
import org.n.account.parts.api.RegisterCallback;

import app.account.data.AccountRecord;
import app.error.ConfigException;
import app.login.session.LoginListener;
import app.account.store.RecordStore;
import app.data.util.HeaderParser;
import app.data.util.LocaleUtils;

public class AccountPartApiImpl implements AccountPartApi {
    /**
     * Passed to every RecordStore and HeaderParser call; this class caches no record, so each call
     * looks the record up again.
     */
    public final Context context ;

    public AccountPartApiImpl(Context context){
        this.context = context ;
    }

    @Override
    public boolean checkLocaleAndUpdate(Resources resources) {
        // Hands the configured locale (null when none was set) to LocaleUtils and returns its
        // answer unchanged.
        return LocaleUtils.updateLocale(resources, AccountSdk.getLocale());
    }

    @Override
    public boolean windowIsTranslucent(){
        return AccountSdk.isDebug();// TRUE 表示透明窗口
    }

    @Override
    public String getAppId() {
        // Reads the app id from the LoginConfig given through Config.setLoginConfig.
        return AccountSdk.getSettings().getAppId()  ;
    }

    @Override
    public boolean isLogined(){
        return RecordStore.isLogined(context);
    }

    @Override
    public Account getCurrentAccount() {
        AccountRecord record = RecordStore.get(context);
        // Even a null record is wrapped, so callers always get an Account object, whose getters
        // then answer null.
        return new AccountImpl(record);
    }

    @Override
    public String composeCookieWithSession(String sessionId) throws AuthFailure {
        AccountRecord record = RecordStore.get(context);
        // A ConfigException from building the cookie is rethrown as AuthFailure, which fits this
        // method's throws clause.
        try{
            return HeaderParser.composeCookie(context, record, sessionId);
        }catch (ConfigException e){
            throw new AuthFailure(e);
        }
    }

    @Override
    public void registerGuest(@NonNull RegisterCallback registerCallback) {
        RecordStore.registerGuest(context, new LoginCallbackAdapter(registerCallback));
    }

    /**
     * Forwards each LoginListener event to the RegisterCallback with the same arguments,
     * converting only the success record.
     */
    public static class LoginCallbackAdapter implements LoginListener {
        public final RegisterCallback callback;
        public LoginCallbackAdapter(RegisterCallback registerCallback){
            callback = registerCallback;
        }

        @Override
        public void onLoginFailed(int code, String msg) {
            callback.onLoginFailed(code, msg);
        }

        @Override
        public void onPreLogin(int stage) {
            callback.onPreLogin(stage);
        }

        @Override
        public void onPrePrepare(int stage) {
            callback.onPrePrepare(stage);
        }

        @Override
        public void onPrepareFinish() {
            callback.onPrepareFinish();
        }

        @Override
        public void onLoginSuccess(AccountRecord accountRecord) {
            // A null record is passed on as null rather than as an empty AccountImpl, unlike
            // getCurrentAccount.
            if(accountRecord == null){
                callback.onLoginSuccess(null);
            }else{
                callback.onLoginSuccess(new AccountImpl(accountRecord));
            }
        }
    }

    public static class AccountImpl implements Account{
        public final AccountRecord record ;

        public AccountImpl(AccountRecord record){
            this.record = record;
        }

        @Override
        public String getSupaNo() {
            return record == null ? null : record.supaNo;
        }

        @Override
        public String getNickname() {
            return record == null ? null : record.nickname;
        }
    }
}
