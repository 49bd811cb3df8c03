package ads.bidding.bundle;

import androidx.annotation.RestrictTo;

import app.settings.store.AssetHelper;
import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Intrinsics {

    private static final String TAG =
        StringDecoder.decode("");

    public static boolean isEnabled() {

        final String schema = StringDecoder.decode("");
        final String type = StringDecoder.decode("");
        final String def = Boolean.TRUE.toString();

        return Boolean.parseBoolean(AssetHelper.getString(schema, type, def));
    }

}
