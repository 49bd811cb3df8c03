package app.feature.page.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import app.belvanix.steps.ImageResult;

/**
 * Keeps the job of each image result under the result's id, so the page that shows the result can
 * wait for it by that id.
 */
public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();

    public final Map<String, Future<ImageResult>> pending = new ConcurrentHashMap<>();

    private Dispatcher() {
    }

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    public void post(ImageResult result, Future<ImageResult> future) {
        if (result != null && future != null) {
            pending.put(result.getId(), future);
        }
    }
}
