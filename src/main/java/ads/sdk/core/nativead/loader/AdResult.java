package ads.sdk.core.nativead.loader;

import ad.mediation.base.AdBaseParameter;

/** What a native load hands to the ad it builds: the request's parameters. */
public class AdResult {

    public final AdBaseParameter mLoadAdBase;

    public AdResult(AdBaseParameter loadAdBase) {
        this.mLoadAdBase = loadAdBase;
    }
}
