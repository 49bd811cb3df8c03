package ads.bidding.bundle;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.args.ProfileArgs;
import app.platform.context.AppContext;
import app.common.util.StringDecoder;

public final class EventReporter {
    public static final String TAG = StringDecoder.get("");
    public static boolean isEnabled() {
        return Boolean.parseBoolean(AppContext.getString(StringDecoder.get(""), StringDecoder.get(""), Boolean.TRUE.toString()));
    }

    @SuppressLint("RestrictedApi")
    public static void report(@NonNull String type, @NonNull String category, @NonNull Long startTimestamp, @NonNull String action, @Nullable String label, @Nullable String extra,
            @Nullable Integer level) {
        if (isEnabled()) {
            ProfileArgs args = new ProfileArgs();
            args.setTag(TAG);
            args.setAction(action);
            args.setDuration(String.valueOf((int) (SystemClock.elapsedRealtime() - startTimestamp)));
            args.setType(type);
            args.setLabel(label);
            args.setCategory(category);
            args.setExtra(extra);
            args.setLevel(level);

            args.build().send();
        }
    }

    public static void report(@NonNull String type, @NonNull String category, @NonNull Long startTimestamp, @NonNull String action, @Nullable String label) {
        report(type, category, startTimestamp, action, label, null);
    }

    public static void report(@NonNull String type, @NonNull String category, @NonNull Long startTimestamp, @NonNull String action, @Nullable String label,
            @Nullable String extra) {
        report(type, category, startTimestamp, action, label, extra, null);
    }

}
