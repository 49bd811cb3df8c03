package org.lorvaria.mediation.core.base;

import android.content.Context;

import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdViewCallback;
import app.ads.core.impl.StringCodec;

public abstract class BaseCustomNetWork<T extends AdBaseParameter, E extends AdViewCallback> {

    public T loadAdBase;

    public abstract void loadAd(Context context, T adBaseParams, E viewCallback);

    public abstract void destroy();


    public abstract String getSourceTag();

    public abstract String getSourceParseTag();

    public abstract boolean isSupport();

    /**
     * Registers this network's source tag and parse tag with its class name; both abstract getters
     * are called here, so subclasses must return values before any instance state is set.
     */
    public void init(Context context) {
        StringCodec.register(context,
                getSourceTag(),
                getSourceParseTag(),
                this.getClass().getName());
    }
}
