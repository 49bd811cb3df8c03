package org.lorvaria.mediation.core.base;

import android.content.Context;

/**
 * One ad network joined to the mediation: says whether its SDK is present, sets it up once and
 * loads an ad of its kind for the request parameters, handing the outcome to the callback.
 *
 * @param <P> request parameters
 * @param <L> load callback
 */
public abstract class BaseCustomNetWork<P, L> {

    public boolean initialized;

    /**
     * Tag of the ad source, as the remote config and the reports name it.
     */
    public abstract String getSourceTag();

    /**
     * Tag of the ad source as the ad parser names it.
     */
    public abstract String getSourceParseTag();

    /**
     * Whether the network's SDK is part of the app.
     */
    public abstract boolean isSupport();

    public void init(Context context) {
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public abstract void loadAd(Context context, P requestParams, L loadCallback);

    public abstract void destroy();
}
