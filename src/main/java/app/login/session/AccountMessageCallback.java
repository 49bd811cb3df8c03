package app.login.session;

import android.content.Context;

/**
 * 消息返回的回调
 */
public interface AccountMessageCallback {

    void onResult(Context context, int resultCode, String message);
}
