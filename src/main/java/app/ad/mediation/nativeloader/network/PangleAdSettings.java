package app.ad.mediation.nativeloader.network;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import org.lorvaria.mediation.initializer.TestAppKeyReader;
import org.lorvaria.mediation.pangolin.PangolinConfiguration;
import org.brilaria.mediation.runtime.MediationInitializer;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class PangleAdSettings extends AdNetworkCredentials {
    @Override
    public GMNetworkRequestInfo createRequestInfo() {
        return new PangleNetworkRequestInfo(getAppId(), getAppKey());
    }

    public PangleAdSettings(String str) {
        super(str, resolveAppKey(str), null);
    }

    // In test mode the key from the test key reader replaces the configured one.
    private static final String resolveAppKey(String str) {
        Preconditions2.checkNotNullParameter(str, StringDecoder.decode(""));
        String appKey = PangolinConfiguration.getInstance().getAppKey();
        Preconditions2.isSdkAtLeast18(appKey, StringDecoder.decode(""));
        if (!MediationInitializer.companion.isTestMode()) {
            return appKey;
        }
        Object obj = TestAppKeyReader.read(MediationInitializer.companion.getContext()).getOrDefault(TestAppKeyReader.TestAppKeyOf.PANGOLIN, appKey);
        Preconditions2.isSdkAtLeast18(obj, StringDecoder.decode(""));
        return (String) obj;
    }
}
