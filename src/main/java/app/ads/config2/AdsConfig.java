package app.ads.config2;

import kotlin.text.StringsKt;
import com.google.common.base.Strings;

import java.util.List;

import app.settings.store.AssetHelper;
import app.ad.loader.mediation.network.BaiduAdSlot;
import app.ad.loader.mediation.network.FallbackAdSlot;
import app.ad.loader.mediation.network.GdtAdSlot;
import app.ad.loader.mediation.network.KwadAdSlot;
import app.ad.loader.mediation.network.PangolinAdSlot;
import app.ad.mediation.nativeloader.network.AdSize;
import app.ad.mediation.sdk.network.ExpressAdSize;
import app.ad.mediation.nativeloader.network.NativeAdSize;

import app.core.util.Preconditions2;

public final class AdsConfig {
    public static final AdsConfig INSTANCE = new AdsConfig();

    public final String getString(String key) {
        Preconditions2.checkNotNull(key, "key");
        return Strings.emptyToNull(AssetHelper.getProp("newcomer_guide_ads_config.prop", key, null));
    }

    public final Long getLong(String key) {
        Preconditions2.checkNotNull(key, "key");
        String property = AssetHelper.getProp("newcomer_guide_ads_config.prop", key, null);
        if (property != null) {
            return StringsKt.toLongOrNull(property);
        }
        return null;
    }

    public final AdSize getNativeConfig() {
        String string = getString("style.groMore.native.newcomer_benefits_dialog");
        if (Preconditions2.areEqual(string, "native")) {
            return new NativeAdSize(0, 0, 0, 7, null);
        }
        return Preconditions2.areEqual(string, "express") ? new ExpressAdSize(0, 0, 0, 7, null) : new ExpressAdSize(0, 0, 0, 7, null);
    }

    public final FallbackAdSlot getGuaranteeSettings() {
        String string = getString("guarantee.groMore.splash");
        CharSequence charSequence = string;
        if ((charSequence == null || charSequence.length() == 0) || !StringsKt.contains(string, ":", false)) {
            return null;
        }
        List<String> split = StringsKt.split(string, new String[]{":"}, false, 0);
        if (split.size() != 2) {
            return null;
        }
        String platform = split.get(0);
        String slotId = split.get(1);
        if (slotId.length() == 0) {
            return null;
        }
        switch (platform) {
            case "gdt":
                return new GdtAdSlot(slotId);
            case "kwad":
                return new KwadAdSlot(slotId);
            case "baidu":
                return new BaiduAdSlot(slotId);
            case "pangolin":
                return new PangolinAdSlot(slotId);
            default:
                return null;
        }
    }
}
