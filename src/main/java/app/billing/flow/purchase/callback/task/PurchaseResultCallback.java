/*
 * Implements PayResultCallback for two failure outcomes of a payment: the payment app not being
 * installed, and a generic error. Both paths report a failed IAPResult to the optional IAP
 * callback. They then hide the goods loading indicator if the presenter's host is a VipGoodsView.
 * The not-installed path also shows a formatted toast first.
 */
package app.billing.flow.purchase.callback.task;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.normetra.cameraorpcts.R;

import vip.refund.contract.VipGoodsView;
import app.billing.purchase.PayResultCallback;
import ui.loading.overlay.OverlayHost;
import app.common.util.StringDecoder;
import app.common.core.toast.ToastUtil;
import app.context.core.AppContextHolder;

public final class PurchaseResultCallback implements PayResultCallback {
    public final IAPCommonApi.IAPCallback callback;
    public final Context context;
    public final VipEquityPresenter holder;

    public PurchaseResultCallback(IAPCommonApi.IAPCallback callback2, Context context2, VipEquityPresenter appContextHolder) {
        callback = callback2;
        context = context2;
        holder = appContextHolder;
    }

    @Override
    public void onNotInstalled() {
        OverlayHost host = null;
        // The toast text formats one string resource with a second resource as its argument, using
        // the context from AppContextHolder rather than the stored context.
        ToastUtil.show(AppContextHolder.getContext(), String.format(AppContextHolder.getContext().getString(R.string.akr), AppContextHolder.getContext().getString(R.string.auy)));
        IAPCommonApi.IAPCallback callback2 = callback;
        if (callback2 != null) {
            // The failure message is the unformatted resource text read through the stored
            // context, so it need not match the toast text.
            callback2.onResult(IAPResult.fail(context.getString(R.string.akr)));
        }
        OverlayHost host3 = holder.getHost();
        VipGoodsView refundContract = null;

        // This is a two-step narrowing that ends the same way as onError: a null host or a host
        // that is not a VipGoodsView leaves refundContract null.
        if (host3 instanceof VipGoodsView) {
            host = host3;
        }
        if (host != null) {
            refundContract = (VipGoodsView) host;
        }
        if (refundContract != null) {
            refundContract.hideGoodsLoading();
        }
    }

    @Override
    public void onError() {
        IAPCommonApi.IAPCallback callback2 = callback;
        if (callback2 != null) {
            // Unlike onNotInstalled, no toast is shown; only the callback and the loading
            // indicator are updated.
            callback2.onResult(IAPResult.fail(StringDecoder.decode("FARSOwIWBBkwHxMFS3Q=")));
        }
        OverlayHost host = holder.getHost();
        VipGoodsView refundContract = null;

        if (host instanceof VipGoodsView) {
            refundContract = (VipGoodsView) host;
        }
        if(refundContract!=null){
            refundContract.hideGoodsLoading();
        }
    }
}
