package app.common.core.account;

import androidx.annotation.Nullable;

/**
 * Progress of an account request: onStart first, then onSuccess or onError, then onFinish.
 */
public interface AccountCallback {

    void onStart();

    void onSuccess(@Nullable String requestId);

    void onError(@Nullable Integer code, @Nullable String message);

    void onFinish();
}
