/*
 * Passes a share request from the web bridge to the registered ShareSheetOpener. Five string
 * fields are read from the request JSON, and only share_content is required. The callback gets
 * false when that field is empty or no opener exists, and true after share is called.
 */
package app.bridge.jsbridge.action.handlers;

import org.json.JSONObject;

import app.bridge.jsbridge.action.ActionRegistry;
import app.bridge.jsbridge.action.ShareSheetOpener;
import app.bridge.jsbridge.action.JsAction;
import app.web.plugin.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ShareHandler extends JsAction {

    @Override
    public String execute(String action, JSONObject jsonObject, ResponseCallback callback) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.execute(action, jsonObject, callback);

        // optString returns an empty string for a missing key, so an absent share_content is
        // treated the same as an empty one.
        String shareContent = jsonObject.optString("share_content");
        String shareUrl2 = jsonObject.optString("share_url");
        String shareTitle = jsonObject.optString("share_title");
        String shareIcon = jsonObject.optString("share_icon");
        String shareDes = jsonObject.optString("share_des");

        ShareSheetOpener shareSheetOpener = ActionRegistry.Companion.getShareSheetOpener();
        boolean cointain = false;

        Intrinsics.checkNotNullExpressionValue(shareContent, "shareContent");
        if (shareContent.length() == 0) {
            cointain = true;
        }
        ShareSheetOpener adListener2 = shareSheetOpener;
        // For example, share_content "hi" with an opener registered reaches share and answers
        // true. An empty share_content answers false even when an opener exists. The other four
        // fields may be empty.
        if (cointain || adListener2 == null) {
            respond(callback, false, null);
        } else {
            Intrinsics.checkNotNullExpressionValue(shareUrl2, "shareUrl");
            Intrinsics.checkNotNullExpressionValue(shareTitle, "shareTitle");
            Intrinsics.checkNotNullExpressionValue(shareIcon, "shareIcon");
            Intrinsics.checkNotNullExpressionValue(shareDes, "shareDes");
            String str = shareContent;
            adListener2.share(str, shareUrl2, shareTitle, shareIcon, shareDes);
            // true is reported once share returns, not from anything share returns.
            respond(callback, true, null);
        }
        return "";
    }
}
