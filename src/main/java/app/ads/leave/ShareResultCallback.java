package app.ads.leave;

import android.app.Activity;

import com.normetra.cameraorpcts.R;

import app.common.core.toast.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Told when the H5 page's WeChat share could not start: a toast (as norvenix.WebShareActivity's).
 */
public final class ShareResultCallback implements Function0<Unit> {
    public final Activity activity;

    public ShareResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ToastUtil.showToast(activity, String.format(activity.getString(R.string.akr), activity.getString(R.string.auy)));
        return Unit.INSTANCE;
    }
}
