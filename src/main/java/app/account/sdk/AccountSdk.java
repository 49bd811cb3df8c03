/*
 * Keeps one static Config for the account SDK and exposes its fields through static getters.
 * Callers build the Config with getConfig(Context) and the fluent setters, then call init. init
 * needs a Config to exist, publishes an AccountPartApiImpl through AccountApiHolder and, from
 * version 3 on, runs an optional reflective setup. Every getter goes through getConfig(), which
 * creates an empty Config if none exists yet.
 */
package app.account.sdk;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import org.n.account.parts.api.AccountPartApi;

import app.account.provider.AccountApiHolder;
import app.login.session.BundleCallback;
import app.login.session.AccountMessageCallback;
import app.login.session.LoginConfig;
import auth.util.LoginHelper;
import app.data.util.ReflectUtils;
import app.account.core.sdk.util.VersionUtils;
import app.context.core.AppContextHolder;

import app.common.util.StringDecoder;

public class AccountSdk {

    public static Config config;

    /**
     * Runs once per process: a second call reaches AccountApiHolder.setApi again and gets its
     * AssertionError, which escapes because it is thrown before the try block.
     */
    public static void init() throws Exception {
        // Only a wholly absent Config fails here; any getter called earlier installs an empty
        // Config(null), and then this check passes.
        if(config == null){
            throw new Exception(
                    StringDecoder.decode("AgVXMwQGSlQgHhVKVzoZQQhcdQMUBlU="));
        }
        // The api takes its context from AppContextHolder, not from the one held in Config.
        AccountPartApi api = new AccountPartApiImpl(AppContextHolder.getContext());
        AccountApiHolder.setApi(api);

        try{
            // The api is already published by now, so a failing reflective call still leaves init
            // successful.
            if(VersionUtils.isVersionAtLeast(3)){
                ReflectUtils.invokeMethod(StringDecoder.decode("AgVUewsACVw3Ag4BFxMMAg9bOgIKOV0+"),
                        StringDecoder.decode("Eg5SHAMIHlA0AQgQXA=="),
                        new Class<?>[]{Context.class}, AccountSdk.getContext());
                ReflectUtils.invokeNoArgs(StringDecoder.decode("AgVUewsACVw3Ag4BFxMMAg9bOgIKOV0+"),
                        StringDecoder.decode("Bx9VORQoBFAhBAAGUC8I"));
            }
        }catch (Exception e){
            // the optional reflective setup is skipped on any failure
        }
    }

    public static int getVersion(){
        return 1;
    }

    public static boolean isSupported(){
        return true;
    }

    /**
     * A static synchronized method holds the class lock, the same lock getConfig(Context) takes,
     * so the two never create a Config at once; the Config made here has no context.
     */
    public static synchronized Config getConfig() {
        if(config == null){
            return (config = new Config(null));
        }
        return config;
    }

    public static boolean isDebug(){
        return getConfig().debug;
    }

    public static Locale getLocale(){
        return getConfig().locale;
    }

    /**
     * Always hands out an Application-level context: an Application is returned as it is, and any
     * other context is replaced by its getApplicationContext(), so an Activity given to
     * getConfig(Context) yields its Application.
     */
    public static Context getContext() {
        if(getConfig().context == null){
            return null;
        }

        if(getConfig().context instanceof Application) {
            return getConfig().context;
        }
        return getConfig().context.getApplicationContext();
    }

    /**
     * The context is used only while no Config exists; once one does, it is returned as it is and
     * the argument is ignored.
     */
    public static Config getConfig(Context context) {
        if(config == null){
            synchronized (AccountSdk.class){
                if(config == null){
                    config = new Config(context);
                }
            }
        }
        return config;
    }

    public static class Config{
        public boolean debug = false ;
        public Locale locale = null ;
        public LoginConfig loginConfig ;
        public Context context = null;
        public AccountMessageCallback contextCallback ;
        public BundleCallback bundleCallback;
        public ErrorListener errorListener;

        public Config(Context ctx){
            context = ctx;
        }

        public Config setLoginConfig(LoginConfig config) {
            this.loginConfig = config;
            return this;
        }

        public Config setLoginHelper(LoginHelper loginHelper) {
            return this ;
        }

        public Config setContextCallback(AccountMessageCallback contextCallback) {
            this.contextCallback = contextCallback;
            return this;
        }

        public Config setDebug(boolean debug) {
            return this;
        }

        public Config setBundleCallback(BundleCallback bundleCallback) {
            this.bundleCallback = bundleCallback;
            return this;
        }

        public void init() throws Exception{
            AccountSdk.init();
        }
    }

    public static LoginConfig getSettings() {
        return getConfig().loginConfig ;
    }

    public static AccountMessageCallback getContextCallback() {
        return getConfig().contextCallback;
    }

    public static BundleCallback getBundleCallback(){
        return getConfig().bundleCallback;
    }

    /**
     * Told of each error code the account server answers (the response parsers of app.http.request
     * report to it); none is set in the build.
     */
    public static ErrorListener getErrorListener() {
        return getConfig().errorListener;
    }

    public interface ErrorListener {
        void onError(Context context, int code, String message);
    }
}
