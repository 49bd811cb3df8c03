package app.ad.mediation.nativeloader.network;

import com.bytedance.msdk.adapter.util.UIUtils;

import org.brilaria.mediation.runtime.MediationInitializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class LoadingState extends AdSize {
    public LoadingState(int i, int i2, int i3) {
        super(i, 2, i2, i3, null);
    }

    // Bits of i4 mark the arguments that take their default value.
    public LoadingState(int i, int i2, int i3, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        this((i4 & 1) != 0 ? 1 : i,
                (i4 & 2) != 0 ? UIUtils.getScreenWidth(MediationInitializer.companion.getContext()) : i2,
                (i4 & 4) != 0 ? 340 : i3);
    }
}
