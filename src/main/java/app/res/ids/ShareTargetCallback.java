/*
 * Consumes a ShareListener and receives the list of loaded share targets.
 */
package app.res.ids;

import java.util.ArrayList;

import app.share.model.PickShareAppInfo;
import ui.loading.overlay.ValueConsumer;

public interface ShareTargetCallback extends ValueConsumer<ShareListener> {
    void onTargetsLoaded(ArrayList<PickShareAppInfo> targets);
}
