// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk): video play options.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
