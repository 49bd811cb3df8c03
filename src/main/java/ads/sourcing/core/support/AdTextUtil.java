/*
 * Static helpers that fill a TextView from ConfigLoader values behind config checks. showText
 * tests overall permission, then whether the source is contained in the configured name, then the
 * type filter. If all three pass, it writes at most four characters of the endpoint in subtitle
 * mode or of the version otherwise. Nothing is cached, so each call reads ConfigLoader again.
 */
package ads.sourcing.core.support;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.ads.config.ConfigLoader;

import app.common.util.StringDecoder;

/**
 * 静态工具类
 */
public class AdTextUtil {

    static {
        // decoded once at class load; the result is not kept
        StringDecoder.decode("KR9VPkMvC008GwQpbRQ5BBJN");
    }

    /**
     * This is a substring test: with a configured name "ab,cd", both "cd" and "b,c" are allowed.
     */
    public static boolean isAllowed(Context context, String source) {
        return ConfigLoader.getName(context).contains(source);
    }

    public static void showText(Context context, TextView textView, String source, String filter, boolean subTitle) {

        // Null arguments throw, while failed config checks below return quietly and leave the text
        // unchanged.
        if (context == null || textView == null) {
            throw new RuntimeException(StringDecoder.decode("AgVXIQgZHt/d+4nqvCEMEw1cITkEEk0DBAQd3e3giemEsdXbjZDv"));
        }
        if (!ConfigLoader.isAllowed(context)) {
            return;
        }
        if (!isAllowed(context, source)) {
            return;
        }
        if (!matchesFilter(context, filter)) {
            return;
        }
        String subtitle1 = getShortText(context);
        if (subTitle) {
            if (TextUtils.isEmpty(subtitle1)) {
                return;
            }
            textView.setText(subtitle1);
        } else {
            String content1 = getShortSubtitle(context);
            if (TextUtils.isEmpty(content1)) {
                return;
            }
            textView.setText(content1);
        }

    }

    /**
     * An empty or null configured type lets any filter pass; otherwise the filter must be a
     * substring of it.
     */
    public static boolean matchesFilter(Context context, String filter) {
        String filter1 = ConfigLoader.getType(context);
        if (TextUtils.isEmpty(filter1)) {
            return true;
        }
        return filter1.contains(filter);
    }

    /**
     * Cuts to at most four characters: "abcdefg" becomes "abcd" and "ab" stays as it is.
     */
    public static String getShortText(Context context) {
        return ConfigLoader.getEndpoint(context).length() > 4 ? ConfigLoader.getEndpoint(context).substring(0, 4) : ConfigLoader.getEndpoint(context);
    }

    public static String getShortSubtitle(Context context) {
        return ConfigLoader.getVersion(context).length() > 4 ? ConfigLoader.getVersion(context).substring(0, 4) : ConfigLoader.getVersion(context);
    }
}
