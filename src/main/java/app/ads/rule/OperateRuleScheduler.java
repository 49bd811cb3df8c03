/*
 * Plans one day of operate-rule notifications on a shared Android handler. create resets state,
 * then clears the queue and reads the config from a fresh NotifyRuleParser. If that config is
 * enabled and under its top limit, create queues a refresh message (what 1003, carrying a
 * StringDecoder). It then passes each showable operate rule to schedule, which queues a delayed
 * 1001 message carrying a RuleAdLoader for each future time, and finally calls scheduleDelayed.
 * The two message codes let the handler tell rule messages from refresh messages.
 */
package app.ads.rule;

import android.os.Handler;

import app.photo.core.push.config.rule.NewPhotoNotifyRule;
import android.os.Message;

import java.util.List;

import app.ad.reward.TimeWindow;
import app.photo.config.PhotoNotifyConfig;
import app.photo.config.GlobalRule;
import app.photo.config.NotifyRuleParser;
import app.photo.config.SecondaryRule;

import kotlin.Pair;

public class OperateRuleScheduler extends NewPhotoNotifyRule<NotifyRuleParser> {
    /**
     * Returned by getType.
     */
    public final int type = -1;

    public final void dispatchRules(Handler handler, GlobalRule PageResult, List<SecondaryRule> list) {
        // Clears pending rule messages before rules are queued again; the refresh from
        // scheduleRefresh stays queued.
        handler.removeMessages(1001);
        for (SecondaryRule rule : list) {
            if (canShow(PageResult, rule)) {
                schedule(handler, PageResult, rule);
            }
        }
    }

    public final void schedule(Handler handler, GlobalRule PageResult, SecondaryRule rule) {
        List<String> times = rule.getTime();
        if (times != null) {
            for (String time : times) {
                // parseTime marks an unreadable entry with a value of -999 or below, so that entry
                // queues nothing.
                Pair<Integer, Integer> timeRange = parseTime(time);
                // values of -999 or below mark an unparsable time
                if (timeRange.getFirst().intValue() > -999 && timeRange.getSecond().intValue() > -999) {
                    long updateTime = TimeWindow.toMillis(timeRange.getFirst().intValue(), timeRange.getSecond().intValue(), 0);
                    // Times already behind the current moment are skipped, so the delay below is
                    // never negative when it is computed.
                    if (updateTime >= System.currentTimeMillis()) {
                        Message message = handler.obtainMessage();
                        message.what = 1001;
                        message.obj = new RuleAdLoader(PageResult, rule);
                        handler.sendMessageDelayed(message, updateTime - System.currentTimeMillis());
                    }
                }
            }
        }
    }

    @Override
    public NotifyRuleParser create(Handler handler, PhotoNotifyConfig config, int reset_count) {
        try {
            checkAndReset();
            if (handler == null) {
                return null;
            }
            // Clears every pending message and callback, including a refresh from an earlier run,
            // so repeated create calls do not stack duplicate messages.
            handler.removeCallbacksAndMessages(null);
            NotifyRuleParser parser = new NotifyRuleParser();
            PhotoNotifyConfig newPhotoConfig = parser.getConfig();
            if (newPhotoConfig == null) {
                return null;
            }
            if (!newPhotoConfig.isEnable()) {
                sendRefresh(handler);
                return null;
            }
            GlobalRule PageResult2 = newPhotoConfig.getGlobal();
            if (PageResult2 == null) {
                return null;
            }
            // This must run before getMessageCount is read for the limit check below.
            daysSinceFirstInit();
            int minCount = getMessageCount();
            if (PageResult2.getTopLimit() <= minCount) {
                return null;
            }
            // The refresh is queued before dispatchRules, which clears only rule messages, so it
            // stays queued.
            scheduleRefresh(handler);
            List<SecondaryRule> operate = newPhotoConfig.getOperate();
            if (operate != null) {
                dispatchRules(handler, PageResult2, operate);
            }
            scheduleDelayed(handler, PageResult2);
            return parser;
        } catch (Exception ex) {
            return null;
        }
    }

    public final void scheduleRefresh(Handler handler) {
        // The delay is the gap from now to the moment TimeWindow.toMillis gives for 24, 0, 0.
        long nextRefresh = TimeWindow.toMillis(24, 0, 0);
        Message message = handler.obtainMessage();
        message.what = 1003;
        message.obj = new StringDecoder();
        handler.sendMessageDelayed(message, nextRefresh - System.currentTimeMillis());
    }

    @Override
    public int getType() {
        return this.type;
    }
}
