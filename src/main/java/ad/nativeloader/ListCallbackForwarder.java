package ad.nativeloader;

import app.ads.loader.LoadCallback;
import app.ads.loader.core.slot.SlotSupplier;
import app.ads.loader.nativeloader.model.AdRequest;
import app.common.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.core.util.Preconditions2;

// 普通Java类：列表回调转发器
public final class ListCallbackForwarder
        implements LoadCallback<SlotSupplier<AdRequest>> {
    public final Function1<SlotSupplier<AdRequest>, Unit> successCallback;
    public final Function0<Unit> failureCallback;

    /**
     * Accepts a callback over any supertype of SlotSupplier of AdRequest and narrows it by
     * unchecked cast, which holds since that callback accepts every such supplier.
     */
    public ListCallbackForwarder(Function1<? super SlotSupplier<AdRequest>, Unit> successCallback,
                                 Function0<Unit> failureCallback) {

        this.successCallback = (Function1<SlotSupplier<AdRequest>, Unit>) successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onFailure() {
        // Failure reports no cause; the stored callback is invoked with no arguments.
        failureCallback.invoke();
    }

    @Override
    public void onSuccess(SlotSupplier<AdRequest> supplier) {
        // Rejects a null supplier before forwarding, so the success callback always receives a
        // non-null supplier.
        Preconditions2.checkNotNull(supplier, StringDecoder.decode("AA4="));
        successCallback.invoke(supplier);
    }
}
