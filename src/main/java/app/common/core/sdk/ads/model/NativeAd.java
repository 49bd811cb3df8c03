package app.common.core.sdk.ads.model;

import adsdk.mediation.request.view.NativeAdPresenter;

/** One native ad of the picker grid: the ad position it came from and the presenter that shows it. */
public final class NativeAd {
    private final int type;
    private final NativeAdPresenter data;

    public NativeAd(int type, NativeAdPresenter data) {
        this.type = type;
        this.data = data;
    }

    /** The ad position (AdKeys id) the ad was loaded for. */
    public int getType() {
        return type;
    }

    /** The same position, handed to the card view as its click type. */
    public int getIndex() {
        return type;
    }

    public NativeAdPresenter getData() {
        return data;
    }
}
