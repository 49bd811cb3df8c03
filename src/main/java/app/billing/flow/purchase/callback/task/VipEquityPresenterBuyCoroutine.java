package app.billing.flow.purchase.callback.task;

import android.app.Activity;
import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi.IAPCallback;
import com.chaos.plugin.iap.model.IAPResult;
import com.normetra.cameraorpcts.R;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import vip.refund.contract.VipGoodsView;
import com.app.pay.AlipayPayHelper;
import app.billing.purchase.WechatPayManager;
import app.billing.purchase.WechatPayRes;
import app.common.util.StringDecoder;
import app.net3.ApiException;
import app.camera.util.VipRepository;
import ui.loading.overlay.OverlayHost;
import app.imaging.bitmap.DensityUtils;
import app.common.core.toast.ToastUtil;
import app.context.core.AppContextHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$buy$1", f = "VipEquityPresenter.kt", l = 337, m = "invokeSuspend")
public final class VipEquityPresenterBuyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ boolean $autoRenew;
    public final /* synthetic */ String $channel;
    public final /* synthetic */ Context $appContext;
    public final /* synthetic */ IAPCallback $iapCallback;
    public final /* synthetic */ int $payType;
    public final /* synthetic */ String $productId;
    public final /* synthetic */ boolean $showDialog;
    public final /* synthetic */ VipEquityPresenter presenter;
    public int label;

    public VipEquityPresenterBuyCoroutine(Context $appContext, IAPCallback $iapCallback, VipEquityPresenter $presenter, int $payType, String $productId, boolean $autoRenew, String $channel, boolean $showDialog, Continuation<? super VipEquityPresenterBuyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$appContext = $appContext;
        this.$iapCallback = $iapCallback;
        this.presenter = $presenter;
        this.$payType = $payType;
        this.$productId = $productId;
        this.$autoRenew = $autoRenew;
        this.$channel = $channel;
        this.$showDialog = $showDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VipEquityPresenterBuyCoroutine(this.$appContext, this.$iapCallback, this.presenter, this.$payType, this.$productId, this.$autoRenew, this.$channel, this.$showDialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((VipEquityPresenterBuyCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended;
        suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        // Label 0 starts the purchase, label 1 resumes with the loaded order info
        if (i == 0) {
            ResultKt.throwOnFailure(result);
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        try {
            if (i == 0) {
                if (!DensityUtils.isAvailable(this.$appContext)) {
                    ToastUtil.show(this.$appContext, AppContextHolder.getContext().getString(R.string.at6));
                    IAPCallback callback = this.$iapCallback;
                    if (callback != null) {
                        callback.onResult(IAPResult.fail(this.$appContext.getString(R.string.at6)));
                    }
                    return Unit.INSTANCE;
                }
                VipEquityPresenter.access$setPollCount$p(this.presenter, 0);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                BuyDataLoader loader = new BuyDataLoader(this.$productId, this.$payType, this.$autoRenew, this.$channel, null);
                this.label = 1;
                result = BuildersKt.withContext(dispatcher, loader, this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            String orderInfo = (String) result;
            if (orderInfo != null && (orderInfo.length() == 0 ? false : true)) {
                if (this.$payType == 43) {
                    WechatPayManager.INSTANCE.pay(this.$appContext, new WechatPayRes(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), orderInfo, null, null, null, null, null, null, 1008, null), new PurchaseResultCallback(this.$iapCallback, this.$appContext, this.presenter));
                    return Unit.INSTANCE;
                }
                Context context = this.$appContext;
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    AlipayPayHelper.INSTANCE.pay(activity, orderInfo, new PurchaseSuccessTask(this.$appContext, this.$showDialog, this.$productId, this.presenter, this.$iapCallback), new PurchaseErrorHandler(this.$productId, this.$iapCallback, this.presenter), new BuyFailCallback(this.$productId, this.$iapCallback, this.$appContext, this.presenter));
                    return Unit.INSTANCE;
                }
                OverlayHost host = this.presenter.getHost();
                VipGoodsView goodsView = host instanceof VipGoodsView ? (VipGoodsView) host : null;
                if (goodsView != null) {
                    goodsView.hideGoodsLoading();
                }
                IAPCallback callback2 = this.$iapCallback;
                if (callback2 != null) {
                    callback2.onResult(IAPResult.fail(StringDecoder.decode("")));
                }
                return Unit.INSTANCE;
            }
            ToastUtil.show(this.$appContext, AppContextHolder.getContext().getString(R.string.at6));
            IAPCallback callback3 = this.$iapCallback;
            if (callback3 != null) {
                callback3.onResult(IAPResult.fail(this.$appContext.getString(R.string.at6)));
            }
            OverlayHost host2 = this.presenter.getHost();
            VipGoodsView goodsView2 = host2 instanceof VipGoodsView ? (VipGoodsView) host2 : null;
            if (goodsView2 != null) {
                goodsView2.hideGoodsLoading();
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            // ApiException reaches here unchecked (rethrown by the repository on the IO dispatcher).
            if (e instanceof ApiException) {
            ApiException e2 = (ApiException) e;
            if (e2.getErrorCode() == 10035) {
                ToastUtil.show(this.$appContext, AppContextHolder.getContext().getString(R.string.at8));
                VipEquityPresenter.access$setGoods$p(this.presenter, null);
                VipRepository.INSTANCE.setGoodsGroupCache(new ArrayList());
                OverlayHost host4 = this.presenter.getHost();
                VipGoodsView goodsView4 = host4 instanceof VipGoodsView ? (VipGoodsView) host4 : null;
                if (goodsView4 != null) {
                    goodsView4.showGoodsError();
                }
            } else if (e2.getErrorCode() == 10031) {
                ToastUtil.show(this.$appContext, AppContextHolder.getContext().getString(R.string.at7));
            } else {
                ToastUtil.show(this.$appContext, AppContextHolder.getContext().getString(R.string.at6));
            }
            IAPCallback callback5 = this.$iapCallback;
            if (callback5 != null) {
                callback5.onResult(IAPResult.fail(this.$appContext.getString(R.string.at6)));
            }
            OverlayHost host5 = this.presenter.getHost();
            VipGoodsView goodsView5 = host5 instanceof VipGoodsView ? (VipGoodsView) host5 : null;
            if (goodsView5 != null) {
                goodsView5.hideGoodsLoading();
            }
            return Unit.INSTANCE;
            }
            ToastUtil.show(this.$appContext, AppContextHolder.getContext().getString(R.string.at6));
            IAPCallback callback4 = this.$iapCallback;
            if (callback4 != null) {
                callback4.onResult(IAPResult.fail(this.$appContext.getString(R.string.at6)));
            }
            OverlayHost host3 = this.presenter.getHost();
            VipGoodsView goodsView3 = host3 instanceof VipGoodsView ? (VipGoodsView) host3 : null;
            if (goodsView3 != null) {
                goodsView3.hideGoodsLoading();
            }
            return Unit.INSTANCE;
        }
    }
}
