package app.ads.config;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.store.sync.CloudConfigStore;
import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SourceSwitch {
    public static final String switchKey;

    static {
        // The result of the bare decode call is not used.
        StringDecoder.decode("");
        switchKey = StringDecoder.decode("");
    }

    public static boolean isEnabled(@NonNull BaseCustomNetWork<?, ?> network) {
        String sourceTag = network.getSourceTag() + StringDecoder.decode("");
        String value = CloudConfigStore.getCloudValue(switchKey, sourceTag, Boolean.TRUE.toString());
        return Boolean.parseBoolean(value);
    }
}
