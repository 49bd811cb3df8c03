package app.loading;

import android.content.Context;

import bolts.Task;

import app.common.util.StringDecoder;

import app.res.drawables.AccountVipManager;

import kotlin.jvm.internal.Intrinsics;

public final class AdRecordRefresher {
    public static final AdRecordRefresher INSTANCE;

    public static final String initAds$returnPreloadedAd(Context $context) {
        Intrinsics.checkNotNullParameter($context, StringDecoder.decode(""));
        AccountVipManager.INSTANCE.refreshRecord($context);
        return null;
    }

    public final void load(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Task.callInBackground(() -> initAds$returnPreloadedAd(context));
    }

    static {
        StringDecoder.decode("");
        INSTANCE = new AdRecordRefresher();
    }
}
