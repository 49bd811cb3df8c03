package app.ads.rule;

import android.os.Handler;

import app.photo.config.NotifyRuleParser;
import app.photo.config.PhotoNotifyConfig;

/**
 * Adds nothing to OperateRuleScheduler; create only delegates to the parent.
 */
public final class DefaultNotifyRuleScheduler extends OperateRuleScheduler {
    @Override
    public NotifyRuleParser create(Handler h, PhotoNotifyConfig config, int reset_count) {
        return super.create(h, config, reset_count);
    }
}
