package app.net.request.cache;

import app.store.api.ListParser;
import material.response.HttpResponse;

/**
 * A store request whose answer may come from the disk cache: its parameters, its result, and the
 * callback that hears the fresh answer, the cached one, or the failure.
 */
public abstract class BaseCacheTask<Q extends BaseCacheTask.IRequestParams, P extends BaseCacheTask.ICacheResult> {

    public Q value;
    public ICacheCallback<P> callback;
    public ListParser api;

    /** Sends the request for these parameters; the answer goes to {@link #getCallback()}. */
    public abstract void execute(Q params);

    /** Runs the request with the parameters set before. */
    public void run() {
        execute(value);
    }

    public void setValue(Q value) {
        this.value = value;
    }

    public void setCallback(ICacheCallback<P> callback) {
        this.callback = callback;
    }

    public ICacheCallback<P> getCallback() {
        return callback;
    }

    public void setApi(ListParser api) {
        this.api = api;
    }

    public ListParser getApi() {
        return api;
    }

    public interface IRequestParams {
    }

    public interface ICacheResult {
    }

    public interface ICacheCallback<P> {
        /** The server's answer. */
        void onSuccess(P response);

        /** The answer kept from an earlier request. */
        void onCache(P response);

        void onError(HttpResponse errorCode);
    }
}
