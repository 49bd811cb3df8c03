package app.ads.sdk.api.container;

import android.view.ViewGroup;

import app.ads.mediation.loader.AdListener;

/**
 * A loaded native ad that is shown inside a view group of the page (the newcomer benefits dialog's
 * native container). D is the kind of ad data it renders.
 */
public interface ContainerAd<D> {

    void setListener(AdListener listener);

    /** Renders the ad into container. */
    void show(ViewGroup container);
}
