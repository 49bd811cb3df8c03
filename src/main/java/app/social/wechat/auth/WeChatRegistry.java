package app.social.wechat.auth;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatRegistry {
    public static String appId;

    public static void register(Context context, String id) {
        WeChatRegistry.appId = id;
        WXAPIFactory.createWXAPI(context, null, false).registerApp(id);
    }
}
