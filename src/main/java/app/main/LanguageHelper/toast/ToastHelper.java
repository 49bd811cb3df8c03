package app.main.LanguageHelper.toast;

import android.content.Context;

import app.common.core.toast.ToastUtil;

/**
 * Wraps ToastUtil so callers that pass a duration keep compiling. The shown toast length is
 * decided by ToastUtil alone.
 */
public class ToastHelper {
    // duration is accepted but not passed on
    public static void show(Context context, String str, int duration) {
        ToastUtil.show(context, str);
    }
}
