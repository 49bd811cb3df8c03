package ads.bidding.bundle;

import androidx.annotation.NonNull;

import app.common.util.StringDecoder;
import app.ui.args.SearchArgs;

public final class EventLogger {

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static void log(@NonNull String source, @NonNull String src, @NonNull String dst) {
        log(source, src, dst, null);
    }

    public static void log(@NonNull String source, @NonNull String src, @NonNull String dst, EventExtraSource extra) {

        final SearchArgs builder = new SearchArgs();
        builder.setAction(StringDecoder.decode(""));
        builder.setCategory(StringDecoder.decode(""));
        builder.setLanguage(source);
        builder.setSubtitle(src);
        builder.setToken(dst);
        builder.setEventType(StringDecoder.decode(""));
        builder.setExtra(extra == null ? null : extra.getExtra());
        builder.build().send();
    }

}
