/*
 * Builds a WeChat SendMessageToWX request from a WeChatShareContent bundle and sends it through
 * IWXAPI. share delegates to shareToWeChat with no callback. shareToWeChat registers the app and
 * stops early, calling the callback, when WeChat is not installed. Otherwise it picks the scene
 * from the content type and calls buildMessage, which dispatches on key_wx_share_type 2, 3 or 6 to
 * buildText, buildImage or buildWebpage. Each builder fills the message and sets req.transaction
 * to a prefixed timestamp. A false result, or an unknown type, makes buildMessage return null, and
 * the share ends without sending. One shared instance is created lazily through
 * WeChatShareHelperFactory.
 */
package com.app.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class WeChatShareHelper {
    /**
     * Gives access to the shared instance through AppContextHolder.getInstance.
     */
    public static final AppContextHolder INSTANCE_HOLDER = new AppContextHolder(null);
    /**
     * The instance is created on first getValue through WeChatShareHelperFactory and reused afterwards.
     */
    public static final Lazy<WeChatShareHelper> lazyInstance = LazyKt.lazy(WeChatShareHelperFactory.INSTANCE);

    public WeChatShareHelper() {
    }

    public WeChatShareHelper(DefaultConstructorMarker defaultConstructor) {
        this();
    }

    public static final Lazy<WeChatShareHelper> getInstance() {
        return lazyInstance;
    }

    public static final class AppContextHolder {
        static {
            // Builds a Kotlin property reference whose result is discarded. No shown code reads
            // it.
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppContextHolder.class),
                    "INSTANCE", "getINSTANCE()Lcom/bramerel/wxshare/helper/WeChatHelper;"));
        }

        public AppContextHolder() {

        }

        public AppContextHolder(DefaultConstructorMarker defaultConstructor) {
            this();
        }

        /**
         * The first call runs WeChatShareHelperFactory.invoke, and later calls return the same
         * object.
         */
        public final WeChatShareHelper getInstance() {
            return WeChatShareHelper.getInstance().getValue();
        }
    }

    public void share(Context context, com.app.share.WeChatShareContent myClass) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(myClass, "shareMedia");

        // With a null callback, a missing WeChat app goes unreported.
        this.shareToWeChat(context, myClass, (Function0) null);

    }

    public final WXMediaMessage buildMessage(SendMessageToWX.Req req, Bundle params) {
        WXMediaMessage message = new WXMediaMessage();
        // result starts true, so any type other than 2, 3 or 6 returns null. Bundle.getInt gives 0
        // for an absent key. Each case stores the inverse of the builder's success.
        boolean result = true;
        switch (params.getInt("key_wx_share_type")) {
            case 2:
                result = !this.buildText(req, message, params);
                break;
            case 3:
                result = !this.buildImage(req, message, params);
                break;
            case 6:
                result = !this.buildWebpage(req, message, params);
                break;
        }
        if (result) {
            return null;
        }
        return message;
    }

    /**
     * Without a bitmap this returns false and leaves the message untouched. The thumbnail targets
     * 128 bytes through compressBitmap.
     */
    public final boolean buildImage(SendMessageToWX.Req req, WXMediaMessage message, Bundle config) {
        Bitmap bitmap = config.getParcelable("key_wx_bitmap");
        if (bitmap == null) {
            return false;
        }
        WXImageObject mediaObject = new WXImageObject(bitmap);
        message.mediaObject = mediaObject;
        message.thumbData = com.app.share.ShareRequestUtils.INSTANCE.compressBitmap(bitmap, 128);
        req.transaction = com.app.share.ShareRequestUtils.INSTANCE.timestamp("img");
        return true;
    }

    /**
     * A bitmap is required. URL, title and summary are copied as found and may be null when their
     * keys are absent.
     */
    public final boolean buildWebpage(SendMessageToWX.Req req, WXMediaMessage message, Bundle config) {
        Bitmap bitmap = config.getParcelable("key_wx_bitmap");

        if (bitmap == null) {
            return false;
        }
        String url = config.getString("key_wx_web_url");
        String title = config.getString("key_wx_title");
        String desc = config.getString("key_wx_summary");
        WXWebpageObject mediaObject = new WXWebpageObject();
        mediaObject.webpageUrl = url;
        message.title = title;
        message.description = desc;
        message.thumbData = com.app.share.ShareRequestUtils.INSTANCE.compressBitmap(bitmap, 128);
        message.mediaObject = mediaObject;
        req.transaction = com.app.share.ShareRequestUtils.INSTANCE.timestamp("webpage");
        return true;
    }

    /**
     * 微信分享文字
     */
    public final boolean buildText(SendMessageToWX.Req req, WXMediaMessage message, Bundle config) {
        // This always succeeds, even when key_wx_text is absent and the text is null.
        String text = config.getString("key_wx_text");
        WXTextObject mediaObject = new WXTextObject();
        mediaObject.text = text;
        message.mediaObject = mediaObject;
        message.description = text;
        req.transaction = com.app.share.ShareRequestUtils.INSTANCE.timestamp("text");
        return true;
    }

    public void shareToWeChat(Context context, com.app.share.WeChatShareContent myClass, Function0<Unit> callback) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(myClass, "shareMedia");
        // The same id string goes to createWXAPI and registerApp, and registration repeats on
        // every share.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            if (callback != null) {
                callback.invoke();
            }
            return;
        }

        // Type 1 selects scene 1, and any other type selects scene 0.
        int scene = myClass.getType() == 1 ? 1 : 0;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        Bundle params = myClass.getParams();
        Intrinsics.checkNotNullExpressionValue(params, "shareMedia.params");
        WXMediaMessage message = this.buildMessage(req, params);
        // A null message returns without sending and without calling the callback.
        if (message == null) {
            return;
        }
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
