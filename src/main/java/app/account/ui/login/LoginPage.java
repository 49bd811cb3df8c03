package app.account.ui.login;

import android.os.Bundle;
import app.account.data.AccountRecord;
import app.login.session.BaseLoginSession;
import app.login.session.ContextHost;
import app.login.session.LoginListener;
import net.jalvovia.client.callback.HttpCallListener;
import app.common.util.StringDecoder;

public class LoginPage extends BaseLoginSession {
static {StringDecoder.decode("");}


	public LoginPage(ContextHost host, int loginType) {
		super(host, loginType);
	}

	@Override
	public void login(Bundle params, final LoginListener listener) {
		if (listener != null) {
			listener.onPrePrepare(type);
		}
		if (params == null) {
			if (listener != null) {
				listener.onPrepareFinish();
			}
			return;
		}
		String token = params.getString(StringDecoder.decode(""));
		new ApiClient(host.getContext()).sendAuthorized(token, StringDecoder.decode(""), new HttpCallListener<AccountRecord>() {
			@Override
			public void onStart() {
				if (listener != null) {
					listener.onPreLogin(type);
				}
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onError(int code, String message) {
				if (listener != null) {
					listener.onPrepareFinish();
					listener.onLoginFailed(-101, message);
				}
			}

			@Override
			public void onSuccess(final AccountRecord output) {
				output.save(host.getContext(), true);
				if (listener != null) {
					listener.onPrepareFinish();
					listener.onLoginSuccess(output);
				}
			}
		});
	}

	@Override
	public void doLogin(LoginListener listener) {
	}
}
