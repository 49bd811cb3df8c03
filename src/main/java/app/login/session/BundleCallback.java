package app.login.session;

import android.os.Bundle;

/**
 * Bundle 数据返回的回调
 */
public interface BundleCallback {

    void onResult(int resultCode, Bundle bundle);

}
