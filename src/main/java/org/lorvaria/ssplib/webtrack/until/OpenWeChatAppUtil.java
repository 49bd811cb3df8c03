package org.lorvaria.ssplib.webtrack.until;

/**
 * WeChat facts the web-ad events carry: WeChat's package, and its login state, which the app
 * cannot see (it stays unknown, -1).
 */
public final class OpenWeChatAppUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final String WECHAT_PACKGE_NAME = "com.tencent.mm";

        public String getWECHAT_PACKGE_NAME() {
            return WECHAT_PACKGE_NAME;
        }

        public int getWechatLoginStatus() {
            return -1;
        }
    }
}
