package ad.mediation.base;

import ads.nativead.loader.NativeAdFields;

public class NativeAdInfo extends NativeAdFields {
    @Override
    public String toString() {
        return super.toString();
    }
}
