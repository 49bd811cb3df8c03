package app.ads.leave;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Хранилище счётчиков показов промо-экранов.
 * Счётчик хранится отдельно для каждого промо, по умолчанию равен 2.
 */
public final class PromoPrefs {

    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String KEY_PREFIX = StringDecoder.decode("");
    public static final PromoPrefs INSTANCE = new PromoPrefs();

    public final boolean isPromoShown(@NotNull Context context, @NotNull String id) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(id, StringDecoder.decode(""));
        return CommonSharedPrefs.getInt(PREFS_NAME, context, KEY_PREFIX + id, 2) > 0;
    }

    public final void consumePromo(@NotNull Context context, @NotNull String id) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(id, StringDecoder.decode(""));
        int counter = CommonSharedPrefs.getInt(PREFS_NAME, context, KEY_PREFIX + id, 2) - 1;
        CommonSharedPrefs.putInt(PREFS_NAME, context, KEY_PREFIX + id, counter);
    }
}
