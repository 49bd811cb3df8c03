/*
 * Saves the image at a URL from the request to the gallery through the registered
 * GalleryImageSaver. execute refuses at once if no saver is registered. Otherwise saveImage runs
 * on a background thread, and handleResult passes its Boolean to the callback on the UI thread.
 */
package app.bridge.jsbridge.action.handlers;

import bolts.Task;

import org.json.JSONObject;

import app.bridge.jsbridge.action.ActionRegistry;
import app.bridge.jsbridge.action.JsAction;
import app.bridge.jsbridge.action.GalleryImageSaver;
import app.web.plugin.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SaveImageHandler extends JsAction {

    @Override
    public String execute(String action, JSONObject jsonObject,
            ResponseCallback callback) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.execute(action, jsonObject, callback);
        // This check answers false on the calling thread without starting a background task.
        if (ActionRegistry.Companion.getGalleryImageSaver() == null) {
            respond(callback, false, null);
            return "";
        }
        // Save in the background, then report the result on the UI thread.
        Task.callInBackground(() -> saveImage(jsonObject))
                .continueWith(task -> handleResult(this, callback, task), Task.UI_THREAD_EXECUTOR);
        return "";
    }

    /**
     * Runs as the continuation on the UI thread. It casts the task's result to Boolean for
     * respond. Its own return value becomes the continuation's result, which execute never reads.
     */
    public static final Boolean handleResult( SaveImageHandler handler,
             ResponseCallback callback, Task task) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(task, "task");
        Object result = task.getResult();
        Intrinsics.checkNotNullExpressionValue(result, "task.result");
        handler.respond(callback, (Boolean) result, null);
        return true;
    }

    /**
     * Reads image_url and looks up the saver again on the background thread. A null saver or any
     * exception from save returns false, so the continuation always receives a non-null Boolean.
     */
    public static final Boolean saveImage(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "$jsonObject");

        try {
            String url = jsonObject.optString("image_url");
            GalleryImageSaver donater = ActionRegistry.Companion.getGalleryImageSaver();
            if (donater == null) {
                return false;
            }
            String url2 = url;
            Intrinsics.checkNotNullExpressionValue(url2, "url");
            return donater.save(url2);
        } catch (Exception e) {
            return false;
        }
    }
}
