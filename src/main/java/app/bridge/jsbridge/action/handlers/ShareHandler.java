package app.bridge.jsbridge.action.handlers;

import org.json.JSONObject;

import app.bridge.jsbridge.action.ActionRegistry;
import app.bridge.jsbridge.action.AdListener;
import app.bridge.jsbridge.action.JsAction;
import app.web.plugin.ResponseCallback;
import u935u94du945u924.u915u923u91cu915u915u924u915.u923u924u915u945u91c.u930u935u941u93eu92fu92fu94du947_2;

public final class ShareHandler extends JsAction {

    @Override
    public String execute(String action, JSONObject jsonObject, ResponseCallback callback) {
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(action, "action");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(jsonObject, "jsonObject");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(callback, "callback");
        super.execute(action, jsonObject, callback);

        String shareContent = jsonObject.optString("share_content");
        String shareUrl2 = jsonObject.optString("share_url");
        String shareTitle = jsonObject.optString("share_title");
        String shareIcon = jsonObject.optString("share_icon");
        String shareDes = jsonObject.optString("share_des");

        AdListener adListener = ActionRegistry.Companion.getAdListener();
        boolean cointain = false;

        u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(shareContent, "shareContent");
        if (shareContent.length() == 0) {
            cointain = true;
        }
        AdListener adListener2 = adListener;
        if (cointain || adListener2 == null) {
            JsAction.respond$default(this, callback, false, null, 4, null);
        } else {
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(shareUrl2, "shareUrl");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(shareTitle, "shareTitle");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(shareIcon, "shareIcon");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(shareDes, "shareDes");
            String str = shareContent;
            adListener2.share(str, shareUrl2, shareTitle, shareIcon, shareDes);
            JsAction.respond$default(this, callback, true, null, 4, null);
        }
        return "";
    }
}
