package app.ads.rule;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.ad.reward.TimeWindow;
import app.camera.util.NotificationHelper;
import app.context.core.AppContextHolder;
import app.gallery.model.MediaItem2;
import app.photo.config.GlobalRule;
import app.photo.config.Notify;
import app.photo.config.RuleSettings;
import app.photo.config.SecondaryRule;

import kotlin.Pair;

/**
 * Base of the new-photo notification tasks that the schedule controller runs on its thread with
 * the current rules and network (1 mobile, 2 Wi-Fi, -1 none). It keeps the day's shown count,
 * checks a rule's days, trigger and time window and posts the notification of a rule that passes.
 */
public abstract class TemplateFeedPresenter<T> implements AdListener<T> {
    public static final String PREFS = "new_photo_notify";
    public static final String KEY_DAY = "day";
    public static final String KEY_COUNT = "count";

    /** Rules that passed {@link #check} inside their time window. */
    public final List<RuleSettings> pending = new ArrayList<>();

    /** The trigger this task answers (the rule's "trigger" codes); -1 for the others. */
    public int getType() {
        return -1;
    }

    public static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int today() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    /** Forgets the rules queued by an earlier run. */
    public void resetState() {
        pending.clear();
    }

    /** Starts the day's count again on a new day. */
    public void prepare() {
        SharedPreferences prefs = prefs();
        if (prefs.getInt(KEY_DAY, 0) != today()) {
            prefs.edit().putInt(KEY_DAY, today()).putInt(KEY_COUNT, 0).apply();
        }
    }

    /** Notifications shown today: the global limit must be above it. */
    public int getMinCount() {
        prepare();
        return prefs().getInt(KEY_COUNT, 0);
    }

    /** The rules are switched off: nothing stays queued. */
    public void sendEmpty(Handler handler) {
        handler.removeCallbacksAndMessages(null);
    }

    /** Whether the rule runs today (no days listed: every day). */
    public boolean isRuleValid(GlobalRule global, SecondaryRule rule) {
        if (global == null || rule == null) {
            return false;
        }
        List<Integer> days = rule.getDays();
        return days == null || days.isEmpty()
                || days.contains(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    /** "HH:mm" as hour and minute; -999 for a part that does not parse. */
    public Pair<Integer, Integer> toInt(String time) {
        int hour = -999;
        int minute = -999;
        if (time != null) {
            String[] parts = time.trim().split(":");
            try {
                hour = Integer.parseInt(parts[0].trim());
                minute = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            } catch (NumberFormatException e) {
                hour = -999;
                minute = -999;
            }
        }
        return new Pair<>(hour, minute);
    }

    /**
     * Called once the timed rules are queued. The global texts serve as the fallback of each rule
     * ({@link #createNotify}); nothing more is queued for them.
     */
    public void sendNotify(Handler handler, GlobalRule global) {
    }

    /**
     * On an event (new photos, a network change): checks each rule of today in each of its time
     * windows (no window: the whole day) and shows the first rule that passes now.
     */
    public void sendAll(int network, Handler handler, GlobalRule global, List<SecondaryRule> rules) {
        pending.clear();
        for (SecondaryRule rule : rules) {
            if (!isRuleValid(global, rule)) {
                continue;
            }
            List<List<String>> periods = rule.getPeriod();
            if (periods == null || periods.isEmpty()) {
                periods = Collections.singletonList(java.util.Arrays.asList("0:00", "24:00"));
            }
            for (List<String> period : periods) {
                if (period.size() >= 2 && check(network, handler, global, rule, period)) {
                    break;
                }
            }
            if (!pending.isEmpty()) {
                break;
            }
        }
        if (!pending.isEmpty()) {
            RuleSettings settings = pending.get(0);
            pending.clear();
            dispatch(createNotify(settings.global, settings.rule), settings.rule.getLink(), settings.rule.getPic());
        }
    }

    /** Whether the rule answers this task's trigger; if so it is kept when the window is open. */
    public boolean check(int network, Handler handler, GlobalRule global, SecondaryRule rule, List<String> period) {
        List<Integer> triggers = rule.getTrigger();
        if (triggers == null || !triggers.contains(getType())) {
            return false;
        }
        RuleSettings settings = buildAdSettings(global, rule);
        if (settings == null) {
            return false;
        }
        applySettings(settings, period.get(0), period.get(1));
        return true;
    }

    /** Notifications may be posted for the app. */
    public boolean isAllowed() {
        return NotificationManagerCompat.from(AppContextHolder.getContext()).areNotificationsEnabled();
    }

    /** The rule with its limits, or null when there is no text to show. */
    public RuleSettings buildAdSettings(GlobalRule global, SecondaryRule rule) {
        return createNotify(global, rule) == null ? null : new RuleSettings(global, rule);
    }

    /** Keeps the rule when now lies in today's window from start to end. */
    public void applySettings(RuleSettings settings, String start, String end) {
        Pair<Integer, Integer> from = toInt(start);
        Pair<Integer, Integer> to = toInt(end);
        if (from.getFirst() <= -999 || to.getFirst() <= -999) {
            return;
        }
        long now = System.currentTimeMillis();
        long open = TimeWindow.toMillis(from.getFirst(), from.getSecond(), 0);
        long close = TimeWindow.toMillis(to.getFirst(), to.getSecond(), 0);
        if (now >= open && now <= close) {
            pending.add(settings);
        }
    }

    /** The text to show: one of the rule's, else one of the global ones, by the day's count. */
    public Notify createNotify(GlobalRule global, SecondaryRule rule) {
        List<Notify> notifies = rule == null ? null : rule.getNotifies();
        if (notifies == null || notifies.isEmpty()) {
            notifies = global == null ? null : global.getNotifies();
        }
        if (notifies == null || notifies.isEmpty()) {
            return null;
        }
        Notify notify = notifies.get(prefs().getInt(KEY_COUNT, 0) % notifies.size());
        return TextUtils.isEmpty(notify.getTitle()) ? null : notify;
    }

    /**
     * Posts the notification with the rule's picture (the bundled one when it has none or it does
     * not load); a tap opens the rule's link in the app. Counts it for the day.
     */
    public void dispatch(Notify notify, String link, String pic) {
        Context context = AppContextHolder.getContext();
        Intent intent;
        if (!TextUtils.isEmpty(link)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.setPackage(context.getPackageName());
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        List<MediaItem2> photos = new ArrayList<>();
        if (!TextUtils.isEmpty(pic)) {
            photos.add(new MediaItem2(pic, 0L));
        }
        NotificationHelper.showPhotoNotification(notify.getTitle(), notify.getDesc(), photos, pendingIntent);
        prepare();
        SharedPreferences prefs = prefs();
        prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1).apply();
    }
}
