/*
 * Bridges a LoadCallback over AdShowHelper to two Kotlin functions. A failure signal invokes the
 * parameterless failure function. A successful load first sends the helper through
 * Preconditions2.checkNotNull and then passes it to the success function.
 */
package ad.nativeloader;

import app.ads.loader.LoadCallback;
import app.ad.loader.listener.AdShowHelper;
import app.common.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.core.util.Preconditions2;

// 普通Java类：错误转发回调
public final class ErrorForwardingCallback implements LoadCallback<AdShowHelper> {
    public final Function1<AdShowHelper, Unit> successCallback;
    public final Function0<Unit> failureCallback;

    public ErrorForwardingCallback(Function1<? super AdShowHelper, Unit> successCallback,
                                   Function0<Unit> failureCallback) {
        // The unchecked cast only drops the wildcard, and a function typed over a supertype still
        // accepts each AdShowHelper.
        this.successCallback = (Function1<AdShowHelper, Unit>) successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onFailure() {
        failureCallback.invoke();
    }

    @Override
    public void onSuccess(AdShowHelper helper) {
        Preconditions2.checkNotNull(helper, StringDecoder.decode("AA4="));
        successCallback.invoke(helper);
    }
}
