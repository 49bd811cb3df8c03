/*
 * Exposes AdReceiverBase under this package without adding or changing any behavior.
 */
package ads.nativead.loader;

import app.ads.core.impl.impl.AdReceiverBase;

public class AdEventReceiver extends AdReceiverBase {
}
