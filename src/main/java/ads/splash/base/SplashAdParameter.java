/*
 * Splash-ad parameter type that adds nothing to AdBaseParameter; toString only delegates.
 */
package ads.splash.base;

import ad.mediation.base.AdBaseParameter;

public class SplashAdParameter extends AdBaseParameter {
    @Override
    public String toString() {
        return super.toString();
    }
}
