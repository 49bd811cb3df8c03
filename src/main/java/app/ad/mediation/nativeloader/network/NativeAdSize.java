package app.ad.mediation.nativeloader.network;

import com.bytedance.msdk.adapter.util.UIUtils;

import org.brilaria.mediation.runtime.MediationInitializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class NativeAdSize extends AdSize {
    public NativeAdSize(int type, int width, int height) {
        super(type, 2, width, height, null);
    }

    // Bits of mask mark the arguments that take their default value.
    public NativeAdSize(int type, int width, int height, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 1 : type,
                (mask & 2) != 0 ? UIUtils.getScreenWidth(MediationInitializer.companion.getContext()) : width,
                (mask & 4) != 0 ? 340 : height);
    }
}
