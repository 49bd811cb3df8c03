// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk): the template an ad was made from.
package com.kwad.sdk.core.response.model;

public class AdTemplate {
    public String mOriginJString;
}
