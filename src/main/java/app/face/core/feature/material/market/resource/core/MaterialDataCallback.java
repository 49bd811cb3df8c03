/*
 * Contract for receiving a result of type R with an update flag, and separately the raw HTTP
 * response.
 */
package app.face.core.feature.material.market.resource.core;

import material.response.HttpResponse;

public interface MaterialDataCallback<R> {
    void onData(R result, boolean update);

    void onResponse(HttpResponse response);
}
