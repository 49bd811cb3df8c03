package app.ads.recycler;

import java.util.Map;

import app.common.core.util.widget.nativead.NativeAd;

public interface ThreadSnapshotSource {
    Map<Integer, NativeAd> snapshot();
}
