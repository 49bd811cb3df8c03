package app.login.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.http.request.ApiException;
import app.account.ui.login.AccountLoginStepTwo;
import app.account.ui.login.TokenLoginSession;
import app.login.sdk.core.session.impl.AccountRegisterStep;
import app.account.ui.login.FallbackLoginFragment;
import app.account.ui.login.LoginActivity;
import app.account.ui.login.LoginFragment;
import app.account.ui.login.SilentLoginFragment;
import app.account.ui.login.SocialLoginPage;
import app.data.util.AppUtils;

import app.common.util.StringDecoder;

/**
 * 登陆过程管理的类
 */

public interface LoginSession {

    void login(LoginListener listener);

    void login(String account, LoginListener listener);

    void login(Bundle bundle, LoginListener listener);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    class LoginSessionFactory {

        public static LoginSession create(Context context, int loginType) throws ApiException {
            ContextHost host;
            if (loginType == 11) {
                host = new AppContextHost(context);
            } else {
                host = new ActivityHost(context);
            }

            return LoginSessionFactory.create(host, loginType);
        }

        public static LoginSession create(ContextHost context, int loginType) throws ApiException {

            if (!AppUtils.isSupported(loginType)) {
                throw new ApiException(loginType, StringDecoder.decode(""));
            }

            switch (loginType) {
                case 3:
                    return new SilentLoginFragment(context, loginType);
                case 7:
                    return new LoginActivity(context, loginType);
                case 8:
                    return new AccountRegisterStep(context, loginType);
                case 9:
                    return new AccountLoginStepTwo(context, loginType);
                case 11:
                    return new FallbackLoginFragment(context, loginType);
                case 12:
                    return new TokenLoginSession(context, loginType);
                case 14:
                    return new SocialLoginPage(context, loginType);
                case 15:
                    return new LoginFragment(context, loginType);
                default:
                    return null;
            }

        }
    }
}
