/*
 * Supplies the Baidu network's app key and code id to the mediation SDK. The app key is resolved
 * once, in the constructor, from the Baidu configuration. createRequestInfo wraps the stored key
 * and code id in a Baidu request info.
 */
package app.ad.mediation.sdk.network;

import com.bytedance.msdk.adapter.baidu.BaiduNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import org.lorvaria.mediation.baidu.BaiduConfiguration;
import org.lorvaria.mediation.initializer.TestAppKeyReader;
import org.brilaria.mediation.runtime.MediationInitializer;

public final class BaiduNetworkConfig extends AdNetworkConfig {
    public BaiduNetworkConfig(String codeId) {
        super(codeId, resolveAppKey(), null);
    }

    /**
     * In test mode a configured test app key replaces the Baidu app key.
     */
    private static String resolveAppKey() {
        String appKey = BaiduConfiguration.getInstance().getAppKey();
        if (MediationInitializer.companion.isTestMode()) {
            // getOrDefault keeps the configured Baidu key when no Baidu test key is stored; the
            // cast requires the stored value to be a String.
            Object orDefault = TestAppKeyReader.read(MediationInitializer.companion.getContext())
                    .getOrDefault(TestAppKeyReader.TestAppKeyOf.BAIDU, appKey);
            appKey = (String) orDefault;
        }
        return appKey;
    }

    @Override
    public GMNetworkRequestInfo createRequestInfo() {
        return new BaiduNetworkRequestInfo(getAppKey(), getCodeId());
    }
}
