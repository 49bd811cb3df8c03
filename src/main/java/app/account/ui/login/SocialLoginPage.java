package app.account.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import app.account.data.AccountRecord;
import app.account.store.RecordStore;
import app.login.session.BaseLoginSession;
import app.login.session.ContextHost;
import app.login.session.LoginListener;
import net.jalvovia.client.callback.HttpCallListener;
import app.common.util.StringDecoder;

public class SocialLoginPage extends BaseLoginSession {
static {StringDecoder.decode("");}

	public Bundle extras;


	public AccountRecord record;

	public SocialLoginPage(ContextHost host, int loginType) {
		super(host, loginType);
	}


	public void loginWithCredential(String credential, final boolean remember, final LoginListener listener) {
		if (listener != null) {
			listener.onPrePrepare(type);
		}
		// 尚无记录时先加载
		if (record == null) {
			record = RecordStore.get(host.getContext());
		}
		new ApiClient(host.getContext()).applyLogin(record, credential, remember,
				type, new HttpCallListener<AccountRecord>() {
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
							listener.onLoginFailed(code, message);
						}
					}

					@Override
					public void onSuccess(final AccountRecord output) {
						if (!remember) {
							output.save(host.getContext(), true);
						}
						if (listener != null) {
							listener.onPrepareFinish();
							listener.onLoginSuccess(output);
						}
					}
				}
		);
	}

	public final void loginWithEmail(String email, final boolean remember, final LoginListener listener) {
		new ApiClient(host.getContext()).checkStatus(email, remember, type, StringDecoder.decode(""), new HttpCallListener<AccountRecord>() {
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
					listener.onLoginFailed(code, message);
				}
			}

			@Override
			public void onSuccess(final AccountRecord output) {
				if (!remember) {
					output.save(host.getContext(), true);
				}
				if (listener != null) {
					listener.onPrepareFinish();
					listener.onLoginSuccess(output);
				}
			}
		});
	}

	public final void loginWithToken(String token, String openId, final LoginListener listener) {
		new ApiClient(host.getContext()).bindAccount(token, type, StringDecoder.decode(""), openId, new HttpCallListener<AccountRecord>() {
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
					listener.onLoginFailed(code, message);
				}
			}

			@Override
			public void onSuccess(AccountRecord output) {
				record = output;


				if (listener != null) {
					listener.onPrepareFinish();
					listener.onLoginSuccess(output);
				}
			}
		});
	}

	@Override
	public void login(String credential, LoginListener listener) {
		loginWithCredential(credential, false, listener);
	}

	@Override
	public void login(Bundle params, LoginListener listener) {
		extras = params;
		super.login(params, listener);
	}

	@Override
	public void doLogin(final LoginListener listener) {
		if (listener != null) {
			listener.onPrePrepare(type);
		}
		if (extras == null) {
			if (listener != null) {
				listener.onPrepareFinish();
			}
			return;
		}

		String token = extras.getString(StringDecoder.decode(""));
		String openId = extras.getString(StringDecoder.decode(""));
		// token不为空时优先走token登录
		if (!TextUtils.isEmpty(token)) {
			loginWithToken(token, openId, listener);
			return;
		}

		String email = extras.getString(StringDecoder.decode(""));
		boolean remember = extras.getBoolean(StringDecoder.decode(""));
		if (!TextUtils.isEmpty(email)) {
			loginWithEmail(email, remember, listener);
		} else if (listener != null) {
			listener.onPrepareFinish();
		}
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
