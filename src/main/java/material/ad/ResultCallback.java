package material.ad;

import material.response.HttpResponse;

/** Hears a material list request: the items and whether more pages follow, or the error. */
public interface ResultCallback<T> {
    void onResult(T data, boolean hasMore);

    void onError(HttpResponse code);
}
