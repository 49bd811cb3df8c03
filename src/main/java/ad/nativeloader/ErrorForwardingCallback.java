package ad.nativeloader;

import app.ads.loader.LoadCallback;
import app.ad.loader.listener.AdShowHelper;
import app.common.util.StringDecoder;
import kotlin.Unit;
import runtime.jvm.functions.Callback1;
import runtime.jvm.functions.Callback2;
import app.core.util.Preconditions2;

// 普通Java类：错误转发回调
public final class ErrorForwardingCallback implements LoadCallback<AdShowHelper> {
    public final Callback1<AdShowHelper, Unit> successCallback;
    public final Callback2<Unit> failureCallback;

    /**
     * The unchecked cast narrows a callback over a supertype of AdShowHelper; it is sound because
     * such a callback accepts any AdShowHelper.
     */
    public ErrorForwardingCallback(Callback1<? super AdShowHelper, Unit> successCallback,
                                   Callback2<Unit> failureCallback) {
        this.successCallback = (Callback1<AdShowHelper, Unit>) successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onFailure() {
        // Only the failure callback runs; the success callback is never called for this load.
        failureCallback.invoke();
    }

    @Override
    public void onSuccess(AdShowHelper helper) {
        // Null helpers are stopped here, so the success callback can assume a non-null argument.
        Preconditions2.checkNotNull(helper, StringDecoder.decode("AA4="));
        successCallback.invoke(helper);
    }
}
