package app.net.request.cache;

import material.response.HttpResponse;

/**
 * A store request whose answer may come from the disk cache: its parameters, its result, and the
 * callback that hears the fresh answer, the cached one, or the failure.
 */
public abstract class BaseCacheTask<Q extends BaseCacheTask.IRequestParams, P extends BaseCacheTask.ICacheResult> {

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
