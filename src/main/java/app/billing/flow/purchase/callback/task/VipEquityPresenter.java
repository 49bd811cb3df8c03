package app.billing.flow.purchase.callback.task;

import app.config.remote.RemoteConfigFlags;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import cn.credit.account.login.PhoneLoginActivity;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.normetra.cameraorpcts.R;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.utils.GoodsExtra;
import com.filter.camera.lite.utils.VipGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.splash.AttributionInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.ads.leave.PromoPrefs;
import app.billing.purchase.PayEvent;
import app.billing.purchase.WechatPayManager;
import ad.flow.nativead.CacheHolder;
import ui.loading.overlay.OverlayController;
import ui.loading.overlay.OverlayHost;
import app.common.core.ui.overlay.base.BasePresenter;
import app.net.info.NetworkUtils;
import app.common.core.toast.ToastUtil;
import app.common.util.StringDecoder;
import app.core.common.lib.util.EventBusUtils;
import app.camera.util.RightsAndInterests;
import app.main.LanguageHelper.toast.ToastHelper;

import app.context.core.AppContextHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VipEquityPresenter extends BasePresenter implements OverlayController {
    
    public List<VipGoods> goods;
    public int vipStatus = 0;
    public int pollCount = 0;
    public boolean lifetimeVip = false;
    public IAPCommonApi.IAPCallback callback;
    public SwatchAdapter listener;

    public Function0<Unit> pageResult;

    public final PollingHandler pollingHandler;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public VipEquityPresenter() {
        new ArrayList<>();
        WechatPayManager.INSTANCE.setPayEvent(new PayEvent() {});
        Looper mainLooper = Looper.getMainLooper();
        pollingHandler = new PollingHandler(this, mainLooper);
    }

    public static final void access$loadGoods(VipEquityPresenter presenter) {
        presenter.loadGoods();
    }

    public static final void access$handleRightsResult(VipEquityPresenter presenter, boolean refresh) {
        presenter.handleRightsResult(refresh);
    }

    public static final PollingHandler access$getPollingHandler$p(VipEquityPresenter presenter) {
        return presenter.pollingHandler;
    }

    public static final void access$setPollCount$p(VipEquityPresenter presenter, int count) {
        presenter.pollCount = count;
    }

    public static final int access$getVipStatus$p(VipEquityPresenter presenter) {
        return presenter.vipStatus;
    }

    public static final void access$applyVipState(VipEquityPresenter presenter, int status, long expireTime) {
        presenter.applyVipState(status, expireTime);
    }

    public static final void access$setGoods$p(VipEquityPresenter presenter, List list) {
        presenter.goods = list;
    }

    public static final void access$applyRights(VipEquityPresenter presenter, RightsAndInterests rights,
            IAPCommonApi.IAPCallback callback) {
        presenter.applyRights(rights, callback);
    }

    public static void checkRights$default(VipEquityPresenter presenter, boolean refresh,
            IAPCommonApi.IAPCallback callback, int mask, Object marker) {
        presenter.checkRights(refresh, (mask & 2) != 0 ? null : callback);
    }

    public static final void access$setVipStatus$p(VipEquityPresenter presenter, int status) {
        presenter.vipStatus = status;
    }

    @Override
    public void release() {
        super.release();
        pollingHandler.removeCallbacksAndMessages(null);
    }

    public final void loadGoods() {
        OverlayHost host = getHost();
        Context context = host == null ? null : host.getContext();
        if (context == null) return;

        launch(new GoodListRequest(context, this, null));
    }

    public final void setCompletion(Function0<Unit> completion) {
        pageResult = completion;
    }

    public final void applyVipState(int status, long expireTime) {
        if (status == 1 && !CacheHolder.getInstance().isAdFree() && RemoteConfigFlags.getRetryBackoffMode() != 2) {
            OverlayHost host = getHost();
            Context context = host == null ? null : host.getContext();
            if (context == null) return;
            PhoneLoginActivity.startActivity(context, Boolean.valueOf(AttributionInfo.instance.isUnnatural(context)));
        }

        if (status == 1) {
            EventBusUtils.post(new EventBusUtils.Event<>(6));
        }

        if (RemoteConfigFlags.getRetryBackoffMode() != 2) {
            Function0<Unit> cb = pageResult;
            if (cb != null) {
                cb.invoke();
            }
        }
    }

    public final boolean hasBuyableGoods(String goodId) {
        List<VipGoods> list = goods;
        if (list == null) return false;

        return list.stream().anyMatch(vipGoods -> {
            VipGoods goodVip = vipGoods;
            if (Intrinsics.areEqual((Object) goodVip.getGoodsId(), (Object) goodId)) {
                GoodsExtra extra = goodVip.getExtra();
                return Intrinsics.areEqual((Object) (extra != null ? extra.getPayMode() : null), (Object) StringDecoder.decode(""));
            }
            return false;
        });
    }

    public final void checkRights(boolean refresh, IAPCommonApi.IAPCallback callback) {
        OverlayHost host = getHost();
        Context context = host == null ? null : host.getContext();
        if (context == null) return;

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.show(context, AppContextHolder.getContext().getString(R.string.at6));
            return;
        }

        class CheckRightsSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;

            CheckRightsSuspend(IAPCommonApi.IAPCallback callback, boolean refresh, Continuation<? super CheckRightsSuspend> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new CheckRightsSuspend(callback, refresh, (Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope $this$launch, Continuation<? super Unit> $completion) {
                return ((CheckRightsSuspend) (Object) create($this$launch, $completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        try {
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            CheckRightsData block = new CheckRightsData(null);
                            this.label = 1;
                            obj = BuildersKt.withContext(dispatcher, block, this);
                            if (obj == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            handleRightsResult(refresh);
                            return Unit.INSTANCE;
                        }
                        break;

                    case 1:
                        try {
                            ResultKt.throwOnFailure(obj);
                        } catch (Exception e) {
                            handleRightsResult(refresh);
                            return Unit.INSTANCE;
                        }
                        break;

                    default:
                        throw new IllegalStateException(StringDecoder.decode(
                                ""));
                }

                try {
                    RightsAndInterests res = (RightsAndInterests) obj;
                    if (res != null && res.getHas() == 1) {
                        applyRights(res, callback);
                        if (refresh) {
                            applyVipState(res.getHas(), res.getEndTime());
                        }
                        pollCount = 0;
                        return Unit.INSTANCE;
                    }
                    handleRightsResult(refresh);
                } catch (Exception e2) {
                    handleRightsResult(refresh);
                }
                return Unit.INSTANCE;
            }
        }
        launch(new CheckRightsSuspend(callback, refresh, null));
    }

    public void startPolling() {
        OverlayHost host = getHost();
        Context context = host == null ? null : host.getContext();
        if (context == null) return;

        if (CommonSharedPrefs.getBoolean(StringDecoder.decode(""), context, StringDecoder.decode(""), true)) {
            Message msg = Message.obtain();
            msg.arg1 = 2000;
            pollingHandler.sendMessage(msg);
            CommonSharedPrefs.putBoolean(StringDecoder.decode(""), context, StringDecoder.decode(""), false);
        } else {
            loadGoods();
        }
    }

    public final void buy(Context context, int randomInt, String goodsId, IAPCommonApi.IAPCallback callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(goodsId, StringDecoder.decode(""));

        if (lifetimeVip) {
            ToastUtil.show(context, context.getString(R.string.bh));
            if (callback != null) {
                callback.onResult(IAPResult.fail(context.getString(R.string.bh)));
                return;
            }
            return;
        }

        boolean useProMode = hasBuyableGoods(goodsId);
        String bindId = useProMode ? getBindGoodsId(goodsId) : null;
        boolean useBindedGoodId = useProMode && bindId != null && bindId.length() > 0;

        if (useBindedGoodId && !PromoPrefs.INSTANCE.isPromoShown(context, goodsId)) {
            ToastHelper.show(context, StringDecoder.decode(""), 0);
            return;
        }

        launch(new VipEquityPresenterBuyCoroutine(context, callback, this, randomInt, goodsId, useProMode, bindId, useBindedGoodId, null));
    }

    public final void setCallback(IAPCommonApi.IAPCallback p0) { this.callback = p0; }
    public final IAPCommonApi.IAPCallback getCallback() { return callback; }
    public final void setListener(SwatchAdapter listener) { this.listener = listener; }
    public final SwatchAdapter getListener() { return listener; }

    public final void applyRights(RightsAndInterests p0, IAPCommonApi.IAPCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // An expiry more than ten years ahead marks a lifetime membership
        if (p0.getEndTime() - System.currentTimeMillis() > 315360000000L) {
            lifetimeVip = true;
            map.put(StringDecoder.decode(""), 1);
        } else {
            map.put(StringDecoder.decode(""), 0);
        }
        if (callback != null) {
            callback.onResult(IAPResult.success(map));
        }
    }

    // Retries after 10, 30 and 60 seconds, then falls back to the stored state
    public final void handleRightsResult(boolean refresh) {
        Message msg = Message.obtain();
        msg.arg1 = 1000;
        msg.arg2 = refresh ? 1 : 2;

        switch (pollCount) {
            case 0:
                pollingHandler.sendMessageDelayed(msg, 10000L);
                break;
            case 1:
                pollingHandler.sendMessageDelayed(msg, 30000L);
                break;
            case 2:
                pollingHandler.sendMessageDelayed(msg, 60000L);
                break;
            default:
                long latestExpire = CommonSharedPrefs.getLong(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0L);
                int status = CommonSharedPrefs.getInt(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0);
                if (refresh) {
                    applyVipState(status, latestExpire);
                }
                pollCount = 0;
                return;
        }

        ++pollCount;
    }

    public final String getBindGoodsId(String goodsId) {
        List<VipGoods> list = goods;
        if (list == null) return "";

        for (VipGoods vipGoods : list) {
            if (Intrinsics.areEqual((Object) vipGoods.getGoodsId(), (Object) goodsId)) {
                GoodsExtra extra = vipGoods.getExtra();
                if (extra == null) {
                    continue;
                }
                return extra.getBindGoodsId();
            }
        }

        return "";
    }

    public interface SwatchAdapter {
        void apply(String str);
    }
}
