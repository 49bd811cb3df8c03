package app.cache.data.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Strings;

import java.util.regex.Pattern;

import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MessageFormatter {

    @NonNull
    public static String format(@Nullable String message, @Nullable String json) {
        return Strings.lenientFormat(
                StringDecoder.decode(""),
                Strings.isNullOrEmpty(message) ? StringDecoder.decode("") : message,
                Strings.isNullOrEmpty(json) ? StringDecoder.decode("") : json
        );
    }

    public static boolean matches(@Nullable String json) {
        if (Strings.isNullOrEmpty(json)) {
            return false;
        }
        return Pattern.matches(PATTERN, json);
    }

    public static final String PATTERN = StringDecoder.decode("");
}
