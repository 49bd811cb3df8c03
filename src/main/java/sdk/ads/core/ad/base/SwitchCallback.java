/*
 * Extends the ad view callback for AdUnit with notices for a switch to a unit and for a failed
 * switch.
 */
package sdk.ads.core.ad.base;

import app.ads.core.impl.common.AdError2;
import ad.mediation.base.AdViewCallback;
import app.download.entry.AdSlotInfo;

public interface SwitchCallback extends AdViewCallback<AdUnit> {

    void onSwitch(AdUnit ad, boolean isLoad);

    void onSwitchFailed(AdError2 error, AdSlotInfo adSlotInfo);

}
