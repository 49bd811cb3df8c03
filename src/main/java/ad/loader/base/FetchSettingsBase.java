/*
 * Declares no members, leaving any abstract AdEventListener methods to concrete subclasses.
 */
package ad.loader.base;

import app.mediation.ad.core.listener.AdEventListener;

public abstract class FetchSettingsBase implements AdEventListener {

}
