/*
 * Supplies the GDT network's app key and code id to the mediation SDK. The app key is resolved
 * once, in the constructor, from the GDT configuration. createRequestInfo wraps the stored key and
 * code id in a GDT request info.
 */
package app.ad.mediation.sdk.network;

import com.bytedance.msdk.adapter.gdt.GdtNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import org.lorvaria.mediation.gdtunion.GDTConfiguration;
import org.lorvaria.mediation.initializer.TestAppKeyReader;
import org.brilaria.mediation.runtime.MediationInitializer;

public final class GdtNetworkConfig extends AdNetworkConfig {
    public GdtNetworkConfig(String codeId) {
        super(codeId, resolveAppKey(), null);
    }

    /**
     * In test mode a configured test app key replaces the GDT app key.
     */
    private static String resolveAppKey() {
        String appKey = GDTConfiguration.getInstance().getAppKey();
        if (MediationInitializer.companion.isTestMode()) {
            // getOrDefault keeps the configured GDT key when no GDT test key is stored; the cast
            // requires the stored value to be a String.
            Object orDefault = TestAppKeyReader.read(MediationInitializer.companion.getContext())
                    .getOrDefault(TestAppKeyReader.TestAppKeyOf.GDT, appKey);
            appKey = (String) orDefault;
        }
        return appKey;
    }

    @Override
    public GMNetworkRequestInfo createRequestInfo() {
        return new GdtNetworkRequestInfo(getAppKey(), getCodeId());
    }
}
