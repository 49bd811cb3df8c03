package ads.bidding.bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.platform.context.AppContext;
import app.cache.data.util.ArrayUtils;
import app.common.util.StringDecoder;
import app.ui.args.ProfileArgs;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DuplicateIdReporter {

    public static final String TAG =
        StringDecoder.decode("");

    // per tag: how often each id has been seen
    public static final Map<String, Map<String, AtomicInteger>> counters = Maps.newConcurrentMap();

    public static @NonNull
    Optional<String> currentStack() {

        @NonNull final StackTraceElement[] arrays = Thread.currentThread().getStackTrace();
        if (ArrayUtils.isEmpty(arrays)) {
            return Optional.absent();
        } else {
            return Optional.of(Arrays.toString(arrays));
        }
    }

    public static void log(final @Nullable String uuid, final @Nullable String id, final @NonNull String tag) {

        Map<String, AtomicInteger> countersMap;
        synchronized (counters) {
            countersMap = counters.get(tag);
            if (countersMap == null) {
                counters.put(tag, countersMap = Maps.newConcurrentMap());
            }
        }

        final String keyId = id;
        if (Strings.isNullOrEmpty(keyId)) {

            if (isDebugEnabled()) {

                final ProfileArgs builder = new ProfileArgs();

                builder.setTag(TAG);
                builder.setEventType(StringDecoder.decode(""));
                builder.setSource(uuid);
                builder.setName(tag);
                builder.setStack(currentStack().or(""));
                builder.build().send();
            }

        } else {

            final AtomicInteger ref;
            synchronized (countersMap) {
                ref = countersMap.get(keyId);
                if (ref == null) {
                    countersMap.put(keyId, new AtomicInteger(1));
                }
            }
            if (ref != null) {

                final int current = ref.incrementAndGet();
                if (isDebugEnabled()) {

                    final ProfileArgs builder = new ProfileArgs();

                    builder.setTag(TAG);
                    builder.setEventType(StringDecoder.decode(""));
                    builder.setSource(uuid);
                    builder.setName(tag);
                    builder.setLevel(current);
                    builder.setStack(currentStack().or(""));

                    builder.build().send();
                }
            }
        }
    }

    public static boolean isDebugEnabled() {

        final String schema = StringDecoder.decode("");
        final String type = StringDecoder.decode("");
        final String def = Boolean.TRUE.toString();

        return Boolean.parseBoolean(AppContext.getString(schema, type, def));
    }

}
