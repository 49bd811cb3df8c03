package ads.bidding.bundle;

import androidx.annotation.RestrictTo;

import app.settings.store.AssetHelper;
import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TrackingConfig {
    static {
        // decoded once on class load; the value is not kept
        StringDecoder.get("");
    }

    public static boolean isEnabled() {
        return Boolean.parseBoolean(AssetHelper.getString(StringDecoder.get(""), StringDecoder.get(""), Boolean.TRUE.toString()));
    }
}
