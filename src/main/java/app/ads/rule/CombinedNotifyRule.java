/*
 * Builds one run of notification rules from a config and a handler. After null checks, a disabled
 * config only triggers a refresh, and a full message count stops the run. Otherwise the picture
 * and operate rule lists are merged and passed to process with the reset count. Every path returns
 * null.
 */
package app.ads.rule;

import android.os.Handler;

import app.photo.core.push.config.rule.NewPhotoNotifyRule;

import java.util.ArrayList;
import java.util.List;

import app.photo.config.PhotoNotifyConfig;
import app.photo.config.GlobalRule;
import app.photo.config.SecondaryRule;

import kotlin.Unit;

public class CombinedNotifyRule extends NewPhotoNotifyRule<Unit> {
    public final int type = 1;

    @Override
    public Unit create(Handler h, PhotoNotifyConfig config, int reset_count) {
        GlobalRule global;
        if (h == null || config == null || (global = config.getGlobal()) == null) {
            return null;
        }
        if (!config.isEnable()) {
            sendRefresh(h);
            return null;
        }
        // The run stops once the count reaches the limit: with a top limit of 3, a count of 3
        // returns here.
        if (global.getTopLimit() <= getMessageCount()) {
            return null;
        }
        // Picture rules come first and operate rules after them, so process sees them in that
        // order.
        ArrayList<SecondaryRule> merged = new ArrayList<>();
        List<SecondaryRule> picture = config.getPicture();
        if (picture != null) {
            merged.addAll(picture);
        }
        List<SecondaryRule> operate = config.getOperate();
        if (operate != null) {
            merged.addAll(operate);
        }
        process(reset_count, h, global, merged);
        return null;
    }

    @Override
    public int getType() {
        return this.type;
    }
}
