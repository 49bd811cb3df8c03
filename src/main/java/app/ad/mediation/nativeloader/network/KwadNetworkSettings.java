package app.ad.mediation.nativeloader.network;

import com.bytedance.msdk.adapter.ks.KsNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import org.lorvaria.mediation.initializer.TestAppKeyReader;
import org.lorvaria.mediation.kwad.KwadConfiguration;
import org.brilaria.mediation.runtime.MediationInitializer;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class KwadNetworkSettings extends AdNetworkCredentials {
    @Override
    public GMNetworkRequestInfo createRequestInfo() {
        return new KsNetworkRequestInfo(getAppId(), getAppKey());
    }

    public KwadNetworkSettings(String str) {
        super(str, resolveAppKey(str), null);
    }

    // In test mode the key from the test key reader replaces the configured one.
    private static final String resolveAppKey(String str) {
        Preconditions2.checkNotNullParameter(str, StringDecoder.decode(""));
        String appKey = KwadConfiguration.getInstance().getAppKey();
        Preconditions2.isSdkAtLeast18(appKey, StringDecoder.decode(""));
        if (!MediationInitializer.companion.isTestMode()) {
            return appKey;
        }
        Object obj = TestAppKeyReader.read(MediationInitializer.companion.getContext()).getOrDefault(TestAppKeyReader.TestAppKeyOf.KW, appKey);
        Preconditions2.isSdkAtLeast18(obj, StringDecoder.decode(""));
        return (String) obj;
    }
}
