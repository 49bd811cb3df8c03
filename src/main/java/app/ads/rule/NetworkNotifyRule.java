package app.ads.rule;

import android.os.Handler;

import app.photo.core.push.config.rule.NewPhotoNotifyRule;

import java.util.List;

import app.photo.config.GlobalRule;
import app.photo.config.PhotoNotifyConfig;
import app.photo.config.Notify;
import app.photo.config.SecondaryRule;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type-3 variant of CombinedNotifyRule that runs only while isAllowed() holds.
 */
public final class NetworkNotifyRule extends CombinedNotifyRule {
    public final int type = 3;

    @Override
    public Unit create(Handler h, PhotoNotifyConfig config, int reset_count) {
        // When not allowed, nothing is sent and the result is null, the same as a rejected config.
        if (!isNetworkCooldownPassed()) {
            return null;
        }
        return super.create(h, config, reset_count);
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public boolean showPeriod(int probability, Handler h, GlobalRule global, SecondaryRule rule, List<String> period) {
        Intrinsics.checkNotNullParameter(h, "h");
        Intrinsics.checkNotNullParameter(global, "global");
        Intrinsics.checkNotNullParameter(rule, "rule");
        Intrinsics.checkNotNullParameter(period, "period");
        // getType() is fixed at 3 here, so this branch cannot hit unless getType is overridden.
        if (getType() == 1) {
            return false;
        }
        List<Integer> types2 = rule.getTrigger();
        Boolean bool = null;
        // the rule must carry at least one of the types 3, 4 or 5
        if (!Intrinsics.areEqual(types2 == null ? null : Boolean.valueOf(types2.contains(3)), true)) {
            List<Integer> types3 = rule.getTrigger();
            if (!Intrinsics.areEqual(types3 == null ? null : Boolean.valueOf(types3.contains(4)), true)) {
                List<Integer> types4 = rule.getTrigger();
                if (types4 != null) {
                    bool = Boolean.valueOf(types4.contains(5));
                }
                if (!Intrinsics.areEqual(bool, true)) {
                    return false;
                }
            }
        }
        Notify settings = pickNotify(global, rule);
        if (settings == null) {
            return false;
        }
        // The text goes out with the rule's link and picture only once a notify was picked, so a
        // rule without one changes no state.
        postText(settings, rule.getLink(), rule.getPic());
        return true;
    }
}
