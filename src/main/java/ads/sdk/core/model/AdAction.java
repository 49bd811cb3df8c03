package ads.sdk.core.model;

import ad.callback.AdInstallListener;

/** Follows the app download and install a native ad starts. */
public interface AdAction extends AdInstallListener {
}
