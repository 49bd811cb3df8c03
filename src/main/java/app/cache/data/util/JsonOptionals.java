package app.cache.data.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class with JSON utility methods for working with {@link Optional}s.
 * All methods are {@code @NonNull}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class JsonOptionals {
    /**
     * If {@code json} has a String for the given {@code key}, it is returned.
     * Otherwise, {@link Optional#absent()} is returned.
     */
    public static @NonNull Optional<String> optString(@Nullable JSONObject json, @Nullable String key) {
        // A null or empty key, a null object or a missing key all give absent without calling into
        // the JSON object.
        if (json != null && !Strings.isNullOrEmpty(key) && json.has(key)) {
            try {
                // getString coerces non-string values such as numbers to their text, so a numeric
                // entry still comes back present; only a JSON null throws and ends up absent.
                return Optional.of(json.getString(key));
            } catch (JSONException ignored) {}
        }
        return Optional.absent();
    }

    /**
     * If {@code json} has a Long for the given {@code key}, it is returned.
     * Otherwise, {@link Optional#absent()} is returned.
     */
    public static @NonNull Optional<Long> optLong(@Nullable JSONObject json, @Nullable String key) {
        if (json != null && !Strings.isNullOrEmpty(key) && json.has(key)) {
            try {
                // getLong accepts numeric strings and truncates doubles, so "12" and 12.7 both
                // give 12; anything it cannot convert throws and falls through to absent.
                return Optional.of(json.getLong(key));
            } catch (JSONException ignored) {}
        }
        return Optional.absent();
    }

    /**
     * If {@code json} has an Integer for the given {@code key}, it is returned.
     * Otherwise, {@link Optional#absent()} is returned.
     */
    public static @NonNull Optional<Integer> optInt(@Nullable JSONObject json, @Nullable String key) {
        if (json != null && !Strings.isNullOrEmpty(key) && json.has(key)) {
            try {
                // Same coercion as getLong, but values outside the int range come back absent or
                // truncated by JSONObject rules.
                return Optional.of(json.getInt(key));
            } catch (JSONException ignored) {}
        }
        return Optional.absent();
    }

    /**
     * If {@code json} has a JSONArray for the given {@code key}, it is returned.
     * Otherwise, {@link Optional#absent()} is returned.
     */
    public static @NonNull Optional<JSONArray> optJsonArray(@Nullable JSONObject json, @Nullable String key) {
        if (json != null && !Strings.isNullOrEmpty(key) && json.has(key)) {
            try {
                // A key holding any non-array value throws here and is reported as absent rather
                // than failing the caller.
                return Optional.of(json.getJSONArray(key));
            } catch (JSONException ignored) {}
        }
        return Optional.absent();
    }
}
