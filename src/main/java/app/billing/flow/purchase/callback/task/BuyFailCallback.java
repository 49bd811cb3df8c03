/*
 * Handles a failed purchase as a no-argument callback. It logs an analytics event tagged with the
 * goods id, reports a failure IAPResult with a localized message to the IAP callback if one was
 * supplied, and hides the goods loading indicator when the presenter's host is a VipGoodsView.
 */
package app.billing.flow.purchase.callback.task;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.normetra.cameraorpcts.R;

import vip.refund.contract.VipGoodsView;
import ui.loading.overlay.OverlayHost;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BuyFailCallback extends Lambda implements Function0 {
   /**
    * May be null; in that case no failure result is reported to anyone.
    */
   public final IAPCommonApi.IAPCallback $callback;
   public final Context $context;
   public final String $goodsId;
   public final VipEquityPresenter this$0;

   public BuyFailCallback(String goodsId, IAPCommonApi.IAPCallback callback, Context context, VipEquityPresenter presenter) {
      super(0);
      this.$goodsId = goodsId;
      this.$callback = callback;
      this.$context = context;
      this.this$0 = presenter;
   }

   @Override
   public Object invoke() {
      // Returns Unit so the object can be used wherever a Function0 is expected.
      this.handleBuyFailure();
      return Unit.INSTANCE;
   }

   public final void handleBuyFailure() {
      // The goods id is the only value here taken from this object; every other argument is fixed.
      AnalyticsEvents.logEvent(StringDecoder.decode("h/6Wsdb5j7bDi9fi"), null, StringDecoder.decode("h/6Wsdb5j5fI"), null, null, null, this.$goodsId, null, StringDecoder.decode("V1oJZA=="), null, null, null, null, null, null, null, null, 32442, null);
      IAPCommonApi.IAPCallback callback = this.$callback;
      if (callback != null) {
         // The failure text comes from a string resource, resolved through the captured context.
         IAPResult result = IAPResult.fail(this.$context.getString(R.string.ate));
         callback.onResult(result);
      }

      OverlayHost view = this.this$0.getHost();
      VipGoodsView goodsView;
      // The host can be any OverlayHost or null; only a VipGoodsView gets the hide call, otherwise
      // nothing else happens.
      if (view instanceof VipGoodsView) {
         goodsView = (VipGoodsView)view;
      } else {
         goodsView = null;
      }

      if (goodsView != null) {
         goodsView.hideGoodsLoading();
      }

   }
}
