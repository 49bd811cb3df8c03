package app.ads.rule;

import android.os.Handler;

import app.photo.config.NotifyRuleParser;
import app.photo.config.PhotoNotifyConfig;

/**
 * Queued by scheduleRefresh as a message object; create is passed through to OperateRuleScheduler.
 */
public final class StringDecoder extends OperateRuleScheduler {
    @Override
    public NotifyRuleParser create(Handler handler, PhotoNotifyConfig newPhotoConfig, int i) {
        return super.create(handler, newPhotoConfig, i);
    }
}
