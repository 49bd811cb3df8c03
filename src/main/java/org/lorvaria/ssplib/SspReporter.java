package org.lorvaria.ssplib;

import android.os.Bundle;
import android.util.Log;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.bun.mittmdid.help.MiitHelper;
import org.lorvaria.ssplib.util.WebViews;

import app.context.core.AppContextHolder;
import app.net.info.NetworkUtils;
import app.deviceid.DeviceIdProvider;
import app.analytics.proxy.ProxyReporter;
import app.analytics.proxy.ProxyReporter.ReportListener;

import app.common.util.StringDecoder;

import textutil.TextBuilder;

public final class SspReporter {

    public final Bundle mBundle = new Bundle();

    public SspReporter(SspAdOffer adOffer) {
        String adType = adOffer.getAdType$ssplib_1_6_6_glide4xRelease().getTypeName();
        mBundle.putString(StringDecoder.decode(""), adType);
        String adPlacementId = adOffer.getAdPlacementId();
        mBundle.putString(StringDecoder.decode(""), adPlacementId);
        String uuid = adOffer.getUuid$ssplib_1_6_6_glide4xRelease();
        mBundle.putString(StringDecoder.decode(""), uuid);
        String hash = adOffer.getHash$ssplib_1_6_6_glide4xRelease();
        mBundle.putString(StringDecoder.decode(""), hash);
        String mPlan = adOffer.getAdTitle();
        mBundle.putString(StringDecoder.decode(""), mPlan);
        String adContent = adOffer.getAdDescription();
        mBundle.putString(StringDecoder.decode(""), adContent);
        String acceptId = adOffer.getMAcceptId();
        mBundle.putString(StringDecoder.decode(""), acceptId);
        mBundle.putString(StringDecoder.decode(""), WebViews.getUserAgent());
        this.mBundle.putString(StringDecoder.decode(""), adOffer.getClickType$ssplib_1_6_6_glide4xRelease());
        if (!StringsKt.isBlank(adOffer.getAdMainImageUrl())) {
            String adMainImageUrl = adOffer.getAdMainImageUrl();
            mBundle.putString(StringDecoder.decode(""), adMainImageUrl);
        }
        if (!StringsKt.isBlank(adOffer.getAdApplicationId$ssplib_1_6_6_glide4xRelease())) {
            String adApplicationId = adOffer.getAdApplicationId$ssplib_1_6_6_glide4xRelease();
            mBundle.putString(StringDecoder.decode(""), adApplicationId);
        }
        if (!StringsKt.isBlank(adOffer.getAdDeepLink$ssplib_1_6_6_glide4xRelease())) {
            String adDeepLink = adOffer.getAdDeepLink$ssplib_1_6_6_glide4xRelease();
            mBundle.putString(StringDecoder.decode(""), adDeepLink);
        }
        if (SspAdClickHelper.INSTANCE.isAppClickType(adOffer)) {
            String adDownloadUrl = adOffer.getAdDownloadUrl$ssplib_1_6_6_glide4xRelease();
            this.mBundle.putString(StringDecoder.decode(""), adDownloadUrl);
        } else if (SspAdClickHelper.INSTANCE.isWebClickType(adOffer)) {
            String adClickUrl = adOffer.getAdClickUrl$ssplib_1_6_6_glide4xRelease();
            this.mBundle.putString(StringDecoder.decode(""), adClickUrl);
        }
        // Device id and OAID fall back to a default value when missing or unusable
        try {
            List mDeviceIdList = DeviceIdProvider.getDeviceIdList(AppContextHolder.getContext());
            mBundle.putString(StringDecoder.decode(""), mDeviceIdList == null || mDeviceIdList.isEmpty() ? StringDecoder.decode("") : DeviceIdProvider.getDeviceIdList(AppContextHolder.getContext()).get(0));
            String oid2 = MiitHelper.getOAID();
            Bundle bundle = this.mBundle;
            String decode = StringDecoder.decode("");
            if (oid2 == null || oid2.length() == 0 || Intrinsics.areEqual(MiitHelper.getOAID(), StringDecoder.decode(""))) {
                oid2 = StringDecoder.decode("");
            } else {
                oid2 = MiitHelper.getOAID();
            }
            bundle.putString(decode, oid2);
        } catch (Exception e) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
    }

    private final SspReporter actionIntervalTime(long intervalTime) {
        mBundle.putLong(StringDecoder.decode(""), intervalTime);
        return this;
    }

    private final SspReporter action(String action) {
        mBundle.putString(StringDecoder.decode(""), action);
        return this;
    }

    private final SspReporter extra3(String value) {
        mBundle.putString(StringDecoder.decode(""), value);
        return this;
    }

    public final SspReporter extra2(String value) {
        if (!StringsKt.isBlank(value)) {
            mBundle.putString(StringDecoder.decode(""), value);
        }
        return this;
    }

    public final SspReporter extra1(String value) {
        if (!StringsKt.isBlank(value)) {
            mBundle.putString(StringDecoder.decode(""), value);
        }
        return this;
    }

    private final SspReporter networkStatus() {
        mBundle.putString(StringDecoder.decode(""), String.valueOf(NetworkUtils.getActiveNetworkType(AppContextHolder.getContext())));
        return this;
    }

    private final SspReporter resultCode(String code) {
        mBundle.putString(StringDecoder.decode(""), code);
        return this;
    }

    private final SspReporter clickOperation(String operation) {
        mBundle.putString(StringDecoder.decode(""), operation);
        return this;
    }

    public final void report() {
        if (SspSdkKt.DEBUG) {
            Log.i(StringDecoder.decode(""), TextBuilder.newBuilder(StringDecoder.decode("")).append(this.mBundle).toString());
        }
        // Nothing is sent when no listener is registered
        ReportListener mListener = ProxyReporter.getListener();
        if (mListener == null) {
            return;
        }
        mListener.report(84020085, this.mBundle);
    }

    public SspReporter(SspAdOffer sspAdOffer, DefaultConstructorMarker defaultConstructorMarker) {
        this(sspAdOffer);
    }

    public static final class Factory {
        public final SspAdOffer mAdOffer;

        public Factory(SspAdOffer sspAdOffer) {
            this.mAdOffer = sspAdOffer;
        }

        public final SspReporter newAcquire() {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            return sspReporter.action(StringDecoder.decode(""));
        }

        public final SspReporter newClickAction(String operation, boolean success) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            sspReporter.clickOperation(operation);
            if (success) {
                return sspReporter.resultCode(StringDecoder.decode(""));
            }
            return sspReporter.resultCode(StringDecoder.decode(""));
        }

        public final SspReporter newClickDownloadNotify() {
            return new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null).action(StringDecoder.decode(""));
        }

        public final SspReporter newClickTrack(boolean success) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            if (success) {
                return sspReporter.resultCode(StringDecoder.decode(""));
            }
            return sspReporter.resultCode(StringDecoder.decode(""));
        }

        public final SspReporter newCloseTracker(boolean success) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            if (success) {
                return sspReporter.resultCode(StringDecoder.decode(""));
            }
            return sspReporter.resultCode(StringDecoder.decode(""));
        }

        public final SspReporter newDownloadClickOpenApp(boolean success) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            if (success) {
                return sspReporter.resultCode(StringDecoder.decode(""));
            }
            return sspReporter.resultCode(StringDecoder.decode(""));
        }

        public final SspReporter newDownloadStart() {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            return sspReporter.networkStatus();
        }

        public final SspReporter newDownloaded(boolean success, long intervalTime) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            sspReporter.actionIntervalTime(intervalTime);
            if (success) {
                return sspReporter.resultCode(StringDecoder.decode(""));
            }
            return sspReporter.resultCode(StringDecoder.decode(""));
        }

        public final SspReporter newFakeClick() {
            return new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null).action(StringDecoder.decode(""));
        }

        public final SspReporter newImpressionTrack(boolean success) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            if (success) {
                return sspReporter.resultCode(StringDecoder.decode(""));
            }
            return sspReporter.resultCode(StringDecoder.decode(""));
        }

        public final SspReporter newInstalled(long intervalTime) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            sspReporter.actionIntervalTime(intervalTime);
            return sspReporter;
        }

        public final SspReporter newVideoDisplay(String code) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            sspReporter.resultCode(code);
            return sspReporter;
        }

        public final SspReporter newVideoPlayTrack(boolean success) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            if (success) {
                return sspReporter.resultCode(StringDecoder.decode(""));
            }
            return sspReporter.resultCode(StringDecoder.decode(""));
        }

        public final SspReporter newWebDeepLinkResult(boolean success) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            if (success) {
                return sspReporter.resultCode(StringDecoder.decode(""));
            }
            return sspReporter.resultCode(StringDecoder.decode(""));
        }

        public final SspReporter onInstallStatusCheck(boolean z, boolean z2, String str) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            String decode = z ? StringDecoder.decode("") : StringDecoder.decode("");
            String decode2 = z2 ? StringDecoder.decode("") : StringDecoder.decode("");
            sspReporter.extra1(decode);
            sspReporter.extra2(decode2);
            sspReporter.extra3(str);
            return sspReporter;
        }

        public final SspReporter newClickAction(String operation, String extra1, String extra2, String extra3, boolean success) {
            SspReporter sspReporter = new SspReporter(this.mAdOffer, (DefaultConstructorMarker) null);
            sspReporter.action(StringDecoder.decode(""));
            sspReporter.extra1(extra1);
            sspReporter.extra2(extra2);
            sspReporter.extra3(extra3);
            sspReporter.clickOperation(operation);
            if (success) {
                return sspReporter.resultCode(StringDecoder.decode(""));
            }
            return sspReporter.resultCode(StringDecoder.decode(""));
        }
    }
}
