/*
 * Holds a share type and a Bundle of keyed extras that WeChatShareHelper reads to build a WeChat
 * message. createWebpage sets the type, writes share type 6 and the URL, and then adds title,
 * summary and thumbnail through the put helpers. Each helper skips a null Bundle or an empty key.
 * The string helper also skips empty values, but the int and bitmap helpers store any value,
 * including a null bitmap.
 */
package com.app.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

public class WeChatShareContent {
    public final Bundle params;
    public final int type;

    public WeChatShareContent(int shareType) {
        this.type = shareType;
        this.params = new Bundle();
    }

    public static WeChatShareContent createWebpage(boolean isPlatform, String url, Bitmap thumbBitmap, String title, String summary) {
        // A type of 1 makes shareToWeChat choose scene 1. Type 0 gives scene 0.
        WeChatShareContent shareMedia = new WeChatShareContent(isPlatform ? 1 : 0);
        // Value 6 under this key makes buildMessage dispatch to buildWebpage.
        putIntIfNotEmpty(shareMedia.params, "key_wx_share_type", 6);
        putStringIfNotEmpty(shareMedia.params, "key_wx_web_url", url);
        putWebpageExtras(shareMedia.params, title, summary, thumbBitmap);
        return shareMedia;
    }

    public static void putWebpageExtras(Bundle extras, String title, String summary, Bitmap thumbBitmap) {
        putStringIfNotEmpty(extras, "key_wx_title", title);
        putStringIfNotEmpty(extras, "key_wx_summary", summary);
        putBitmapIfNotEmpty(extras, "key_wx_bitmap", thumbBitmap);
    }

    public static void putStringIfNotEmpty(Bundle extras, String key, String value) {
        if (extras != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            extras.putString(key, value);
        }
    }

    public static void putIntIfNotEmpty(Bundle extras, String key, int value) {
        if (extras != null && !TextUtils.isEmpty(key)) {
            extras.putInt(key, value);
        }
    }

    public static void putBitmapIfNotEmpty(Bundle extras, String key, Bitmap value) {
        if (extras != null && !TextUtils.isEmpty(key)) {
            extras.putParcelable(key, value);
        }
    }

    public int getType() {
        return this.type;
    }

    public Bundle getParams() {
        return this.params;
    }
}
