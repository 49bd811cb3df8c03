// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk): a native/feed/draw ad type. Never handed out.
package com.kwad.sdk.api;

public interface KsDrawAd {
    int getECPM();

    void setBidEcpm(int ecpm);
}
