/*
 * Handles a failed purchase for a given error code. It logs an analytics event carrying the
 * product id and the code, reports a failed IAPResult to the optional IAP callback, and hides the
 * goods loading indicator when the presenter's host is a VipGoodsView. As a one-argument Kotlin
 * function object, invoke casts its argument to String and passes it to handleError.
 */
package app.billing.flow.purchase.callback.task;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import vip.refund.contract.VipGoodsView;
import ui.loading.overlay.OverlayHost;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaseErrorHandler extends Lambda implements Function1 {
    public final VipEquityPresenter holder;
    public final IAPCommonApi.IAPCallback callback;
    public final String productId;

    @Override
    public Object invoke(Object p1) {
        // The argument must be a String or null; any other type throws ClassCastException before
        // anything is logged.
        handleError((String) p1);
        return Unit.INSTANCE;
    }

    public final void handleError(String code) {
        AnalyticsEvents.logEvent(StringDecoder.decode("h/6Wsdb5j53khdXP"), null, StringDecoder.decode("h/6Wsdb5j5fI"), null, null, null, productId, null, code, null, null, null, null, null, null, null, null, 32442, null);
        IAPCommonApi.IAPCallback iAPCallback = this.callback;
        // A null callback is allowed; the analytics log has already run and the loading cleanup
        // below still runs.
        if (iAPCallback != null) {
            iAPCallback.onResult(IAPResult.fail(StringDecoder.decode("BwtQOQgF")));
        }
        OverlayHost host = holder.getHost();
        VipGoodsView refundContract = null;

        // instanceof is false for a null host, so no view method is called when the presenter has
        // no host.
        if (host instanceof VipGoodsView) {
            refundContract = (VipGoodsView)host;
        }
        if(refundContract!=null){
            refundContract.hideGoodsLoading();
        }
    }

    public PurchaseErrorHandler(String str, IAPCommonApi.IAPCallback iAPCallback, VipEquityPresenter appContextHolder) {
        super(1);
        productId = str;
        callback = iAPCallback;
        holder = appContextHolder;
    }
}
