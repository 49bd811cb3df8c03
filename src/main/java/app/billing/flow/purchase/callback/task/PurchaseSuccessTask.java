/*
 * Runs after a payment completes, as a zero-argument Kotlin function object whose invoke delegates
 * to invoke2. Every run starts the VIP status refresh, logs an analytics event with the product id
 * and allows the app to exit. It also posts a message to the presenter's polling handler, reports
 * success to the optional IAP callback and tells a VipGoodsView host that refresh is complete.
 * When the success flag is set, it first consumes the promo, notifies the presenter's listener and
 * resets the cached goods before reloading them.
 */
package app.billing.flow.purchase.callback.task;

import android.content.Context;
import android.os.Message;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import java.util.ArrayList;

import app.ads.leave.PromoPrefs;
import vip.refund.contract.VipGoodsView;
import norvenix.MainActivity;
import ui.loading.overlay.OverlayHost;
import app.common.flow.util.VipStatusRefresher;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.camera.util.VipRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseSuccessTask extends Lambda implements Function0 {
    public final Context context;
    public final IAPCommonApi.IAPCallback callback;
    public final VipEquityPresenter holder;
    public final String text;
    /**
     * Gates only the promo, listener and goods-reload block; every later step runs whatever its
     * value.
     */
    public final boolean success;

    public PurchaseSuccessTask(Context context2, boolean z, String productId, VipEquityPresenter appContextHolder, IAPCommonApi.IAPCallback callback2) {
        super(0);
        context = context2;
        success = z;
        text = productId;
        holder = appContextHolder;
        callback = callback2;
    }

    public final void invoke2() {
        VipStatusRefresher.INSTANCE.start(context);

        if (success) {
            PromoPrefs.INSTANCE.consumePromo(context, text);
            VipEquityPresenter.SwatchAdapter explicitUrlLauncher = holder.getListener();
            if (explicitUrlLauncher != null) {
                explicitUrlLauncher.apply(text);
            }
            // Both the presenter's goods and the repository's goods-group cache are emptied before
            // loadGoods is called, so the reload starts from empty state.
            VipEquityPresenter.access$setGoods$p(holder, null);
            VipRepository.INSTANCE.setGoodsGroupCache(new ArrayList<>());

            VipEquityPresenter.access$loadGoods(holder);
        }
        AnalyticsEvents.logEvent(StringDecoder.decode("h/6Wsdb5jLHFiOv1"), null, StringDecoder.decode("h/6Wsdb5j5fI"), null, null, null, text, null, null, null, null, null, null, null, null, null, null, 32698, null);
        MainActivity.Companion.setExitAppAllowed(true);
        // Message.obtain takes a pooled Message; the polling handler receives arg1 = 1000 and arg2
        // = 1, and it must be non-null or sendMessage throws.
        Message msg = Message.obtain();
        msg.arg1 = 1000;
        msg.arg2 = 1;
        VipEquityPresenter.access$getPollingHandler$p(holder).sendMessage(msg);
        IAPCommonApi.IAPCallback callback2 = callback;
        if (callback2 != null) {
            // The reported result does not depend on the success flag; a false flag still yields
            // IAPResult.success().
            callback2.onResult(IAPResult.success());
        }

        OverlayHost host = holder.getHost();
        VipGoodsView refundContract = null;

        if (host instanceof VipGoodsView) {
            refundContract = (VipGoodsView)host;
        }
        if(refundContract!=null){
            // Unlike the failure paths, which hide the loading indicator, this path tells the host
            // that refresh has completed.
            refundContract.onRefreshComplete();
        }

    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

}
