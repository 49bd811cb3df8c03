package app.feature.page.core;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import app.belvanix.steps.ImageResult;

/**
 * Keeps the pending job of each image result, keyed by the result's id, until the job is done.
 */
public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();

    public final Map<String, Future<ImageResult>> pending = new ConcurrentHashMap<>();

    private Dispatcher() {
    }

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Records the job of the given result; jobs that have finished since the last post are
     * dropped first.
     */
    public void post(ImageResult result, Future<ImageResult> future) {
        Iterator<Future<ImageResult>> it = pending.values().iterator();
        while (it.hasNext()) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
        if (result != null && future != null) {
            pending.put(result.getId(), future);
        }
    }
}
