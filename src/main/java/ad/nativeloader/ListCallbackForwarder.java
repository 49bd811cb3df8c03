package ad.nativeloader;

import app.ads.loader.LoadCallback;
import app.ads.mediation.loader.slot.AdSlot;
import app.ad.mediation.nativeloader.network.NativeAdConfig;
import app.common.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.core.util.Preconditions2;

// 普通Java类：列表回调转发器
public final class ListCallbackForwarder
        implements LoadCallback<AdSlot<NativeAdConfig>> {
    public final Function1<AdSlot<NativeAdConfig>, Unit> successCallback;
    public final Function0<Unit> failureCallback;

    /**
     * Accepts a callback over any supertype of AdSlot of NativeAdConfig and narrows it by
     * unchecked cast, which holds since that callback accepts every such supplier.
     */
    public ListCallbackForwarder(Function1<? super AdSlot<NativeAdConfig>, Unit> successCallback,
                                 Function0<Unit> failureCallback) {

        this.successCallback = (Function1<AdSlot<NativeAdConfig>, Unit>) successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onFailure() {
        // Failure reports no cause; the stored callback is invoked with no arguments.
        failureCallback.invoke();
    }

    @Override
    public void onSuccess(AdSlot<NativeAdConfig> supplier) {
        // Rejects a null supplier before forwarding, so the success callback always receives a
        // non-null supplier.
        Preconditions2.checkNotNull(supplier, StringDecoder.decode("AA4="));
        successCallback.invoke(supplier);
    }
}
