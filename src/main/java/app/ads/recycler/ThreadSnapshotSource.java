package app.ads.recycler;

import java.util.Map;

import app.common.core.sdk.ads.model.NativeAd;

public interface ThreadSnapshotSource {
    Map<Integer, NativeAd> snapshot();
}
