package app.ads.leave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bramerel.edit.free.vip.VipBuyActivity;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Запуск экрана покупки VIP. */
public final class VipNavigator {

    /** Whether the VIP pity dialog is on screen; it sets this while its view exists. */
    public static boolean vipPityShowing;

    public static boolean isVipPityShowing() {
        return vipPityShowing;
    }

    public static void setVipPityShowing(boolean showing) {
        vipPityShowing = showing;
    }

    public static void start(@NotNull Context context, @Nullable String source) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intent intent = new Intent(context, VipBuyActivity.class);
        intent.putExtra(StringDecoder.decode(""), source);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // Вариант с параметрами по умолчанию: бит 2 в mask означает, что source не передан
    public static void start$default(Context context, String source, int mask, Object marker) {
        start(context, (mask & 2) != 0 ? null : source);
    }
}
