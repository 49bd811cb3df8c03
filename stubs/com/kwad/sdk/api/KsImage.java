// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk): a picture of an ad. Never handed out.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();

    boolean isValid();
}
