/*
 * Helpers for Instagram profile links. One pulls a username out of a profile URL, and the other
 * opens a profile in the app, falling back to any viewer and then to a toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.common.core.toast.ToastUtil;

public class InstagramUtils {
    public static final String[] URL_PREFIXES = {"https://instagram.com/_u/", "https://www.instagram.com/_u/", "https://instagram.com/", "https://www.instagram.com/"};
    @Nullable
    public static String extractUsername(String str){
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Uri uri = Uri.parse(str);
        if (uri == null) {
            return null;
        }

        for (String url : URL_PREFIXES) {
            if (str.startsWith(url)){
                return uri.getLastPathSegment();
            }
        }
        return null;
    }

    public static void openProfile(Context context, String userName) {
        Uri uri = Uri.parse("https://instagram.com/_u/" + userName);
        try {
            Intent insta = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the intent to the app package makes startActivity throw when the app is
            // missing, which sends control to the fallback below.
            insta.setPackage("com.instagram.android");
            // NEW_TASK is needed because the context passed in may not be an Activity.
            insta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(insta);
        } catch (Exception e) {
            try {
                Intent insta;
                // The fallback uses the plain profile URL with no package, so any app that handles
                // the link can open it.
                insta = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://instagram.com/" + userName));
                insta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(insta);
            } catch (Exception ex) {
                ToastUtil.showToast(context, R.string.no_browser);
            }
        }
    }
}
