package app.bridge.jsbridge.action.handlers;

import bolts.Task;

import org.json.JSONObject;

import app.bridge.jsbridge.action.ActionRegistry;
import app.bridge.jsbridge.action.JsAction;
import app.bridge.jsbridge.action.StickerInfo;
import app.web.plugin.ResponseCallback;
import u935u94du945u924.u915u923u91cu915u915u924u915.u923u924u915u945u91c.u930u935u941u93eu92fu92fu94du947_2;

public final class SaveImageHandler extends JsAction {

    @Override
    public String execute(String action, JSONObject jsonObject,
            ResponseCallback callback) {
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(action, "action");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(jsonObject, "jsonObject");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(callback, "callback");
        super.execute(action, jsonObject, callback);
        if (ActionRegistry.Companion.getImageSaver() == null) {
            return "";
        }
        // Save in the background, then report the result on the UI thread.
        Task.callInBackground(() -> saveImage(jsonObject))
                .continueWith(task -> handleResult(this, callback, task), Task.UI_THREAD_EXECUTOR);
        return "";
    }

    public static final Boolean handleResult( SaveImageHandler handler,
             ResponseCallback callback, Task task) {
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(handler, "this$0");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(callback, "$callback");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(task, "task");
        Object result = task.getResult();
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(result, "task.result");
        JsAction.respond$default(handler, callback, (Boolean) result, null, 4, null);
        return true;
    }

    public static final Boolean saveImage(JSONObject jsonObject) {
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(jsonObject, "$jsonObject");

        try {
            String url = jsonObject.optString("image_url");
            StickerInfo donater = ActionRegistry.Companion.getStickerInfo();
            if (donater == null) {
                return false;
            }
            String url2 = url;
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(url2, "url");
            return donater.save(url2);
        } catch (Exception e) {
            return false;
        }
    }
}
