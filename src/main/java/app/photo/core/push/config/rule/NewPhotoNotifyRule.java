/*
 * Decides whether to post a new-photo notification or a timed text notification now, keeping its
 * daily state in one shared-preferences file. process walks the secondary rules in order. canShow
 * gates each rule by a weekday list or by the global day schedule, tryPeriods finds the current
 * time window, and dispatch sends rule type 1 to showPeriod and other types to showMedia. Both
 * paths pick copy through pickNotify and post through postText, postPic or postPics. Each post
 * moves the refresh time that loadRecentPhotos uses as the lower bound of its next media query.
 * Counters are only cleared when checkAndReset sees a new day.
 */
package app.photo.core.push.config.rule;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.context.core.AppContextHolder;

import app.album.image.MediaQueryHelper;
import app.gallery.media.loader.NotificationHelper;
import app.gallery.model.MediaItem2;
import app.ad.reward.TimeWindow;
import app.photo.config.GlobalRule;
import app.photo.config.Notify;
import app.photo.config.SecondaryRule;
import app.camera.util.FaceUtils;
import app.ads.rule.ScheduledRuleTask;
import app.ads.rule.ChainedAdLoader;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.text.StringsKt;

/**
 * 新图片通知的规则判断与推送
 */
public abstract class NewPhotoNotifyRule<T> implements ScheduledRuleTask<T> {

    /**
     * Returned by getType() unless it is overridden; showPeriod and showMedia compare getType()
     * against 1, 2 and 3.
     */
    public final int type = -1;
    /**
     * Bound to the main looper; the post methods send their show calls through this handler, not
     * through the Handler passed into process.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Every key below lives in this file; resetCounters clears four of them, while the first-init
     * time and the saved day persist.
     */
    private static final String SP_NAME = "sp_name_new_photo";
    private static final String SP_KEY_ITEM_MESSAGE_COUNT = "sp_key_new_photo_message_count";
    private static final String SP_KEY_ITEM_FIRST_INIT = "sp_key_new_photo_first_init";
    /**
     * Holds the next round-robin index into the global notify list used by pickNotify.
     */
    private static final String SP_KEY_APP_TIMEINFO = "sp_key_new_photo_notify_index";
    /**
     * Comma-joined record of periods already shown, e.g. ",08:00-09:00,12:00-13:00" after two
     * shows; tryPeriods reads it and showPeriod appends to it.
     */
    private static final String SP_KEY_OPERATE_SHOW = "sp_key_new_photo_operate_show";
    private static final String KEY_ITEM_DAY = "sp_key_new_photo_notify_day";
    /**
     * Epoch milliseconds for isNetworkCooldownPassed; 0 means never, so the first check passes.
     */
    private static final String SP_KEY_NETWORK_LAST_TIME = "sp_key_new_photo_network_last_time";

    /**
     * 检查是否为新的一天，如果是，则重置相关计数器和状态。
     *
     * @return 是否重置
     */
    public final boolean checkAndReset() {
        // A missing saved day reads as "", so the first call on a fresh install counts as a new
        // day.
        String savedDay = CommonSharedPrefs.getString(SP_NAME, AppContextHolder.getContext(), KEY_ITEM_DAY, "");
        String today = today();
        boolean reset = !today.equals(savedDay);
        if (reset) {
            // The day is stored before the counters are cleared, so a second call on the same day
            // returns false and keeps today's counts.
            saveToday();
            resetCounters();
        }
        return reset;
    }

    /**
     * 查找并展示新的一天中新增的图片
     */
    public final void process(int networkType, Handler h, GlobalRule pageResult, List<SecondaryRule> rs) {

        // 遍历查找符合时间条件的推送展示
        for (SecondaryRule r : rs) {
            // Rules are tried in list order, and the first one that posts stops the loop, so each
            // call posts at most one notification.
            if (canShow(pageResult, r)) {
                // 查找并展示时间段中新增的图片
                if (tryPeriods(networkType, r.getType(), h, pageResult, r)) {
                    break;
                }
            }
        }
        rs.isEmpty();
    }

    /**
     * 是否满足推送条件
     */
    public final boolean canShow(GlobalRule pageResult, SecondaryRule r) {
        // An empty days list defers to the global schedule; a null list skips both checks, and the
        // rule passes.
        if (r.getDays() != null && r.getDays().isEmpty() && !checkGlobal(pageResult)) {
            // 日期为空数组时由全局定时策略决定，不满足直接跳过
            return false;
        }
        // A non-empty days list replaces the global schedule, so only the weekday matters.
        if (r.getDays() != null && !r.getDays().isEmpty()) {
            return isTodayInDays(r);
        }
        return true;
    }

    /**
     * 检测是否符合全局定时策略的展示条件
     */
    public final boolean checkGlobal(GlobalRule pageResult) {
        // On first use this also stores the first-init time, so checkGlobal can write preferences.
        int day = daysSinceFirstInit();
        if (pageResult.getActive() != null && pageResult.getActive().isEmpty()) {
            // 全局天数为空数组时不展示
            return false;
        }
        // Only the first list element is taken as the start day, whatever order the list is in.
        Integer first = pageResult.getActive() != null ? CollectionsKt.firstOrNull(pageResult.getActive()) : null;
        int dayStart = first != null ? first : 0;
        // Example: with active [3, 5, 7] on day 1, dayStart 3 > 1 and 1 is not listed, so the
        // result is false; on day 4 only getContinued decides. A null list gives dayStart 0.
        if (dayStart > day) {
            // 未到首个配置天数时，当前天数需在天数列表中
            if (pageResult.getActive() == null || !pageResult.getActive().contains(day)) {
                return false;
            }
        }
        return pageResult.getContinued() == 1;
    }

    /**
     * 遍历本次时间段内的文案，并分发通知
     */
    public final boolean tryPeriods(int networkType, int type, Handler h, GlobalRule pageResult, SecondaryRule r) {
        // A null or empty period list has no window, so the rule posts nothing.
        if (r.getPeriod() == null) return false;
        List<List<String>> times = r.getPeriod();
        if (times.isEmpty()) return false;

        boolean result = false;
        for (List<String> period : times) {
            // A period needs a start string and an end string; elements after the second are
            // ignored.
            if (period.size() < 2) {
                continue;
            }
            Pair<Integer, Integer> start = parseTime(period.get(0));
            Pair<Integer, Integer> end = parseTime(period.get(1));
            // Only hours are compared: "09:30"-"09:10" passes this check, while "22:00"-"02:00" is
            // skipped.
            if (end.getFirst() < start.getFirst()) {
                continue;
            }
            if (type == 1) {
                String times1 = CommonSharedPrefs.getString(SP_NAME, AppContextHolder.getContext(), SP_KEY_OPERATE_SHOW, "");
                // 排除已执行的时间段
                if (times1.contains(period.get(0) + "-" + period.get(1))) {
                    continue;
                }
            }
            long startMillis = TimeWindow.toMillis(start.getFirst(), start.getSecond(), 0);
            long endMillis = TimeWindow.toMillis(end.getFirst(), end.getSecond(), 0);
            long now = System.currentTimeMillis();
            // The window is half-open: it opens one millisecond after the converted start and
            // closes before the end. The first period that contains now decides the result, even
            // when dispatch returns false.
            if (startMillis + 1 <= now && now < endMillis) {
                return dispatch(networkType, type, h, pageResult, r, period);
            }
        }
        return result;
    }

    /**
     * 按类型分发：类型1展示时间段文案，其余展示新增图片
     */
    public final boolean dispatch(int networkType, int type, Handler h, GlobalRule pageResult, SecondaryRule r, List<String> period) {
        // type is the rule type; the template type from getType() is checked inside showPeriod and
        // showMedia.
        if (type == 1) {
            return showPeriod(networkType, h, pageResult, r, period);
        } else {
            return showMedia(networkType, h, pageResult, r);
        }
    }

    /**
     * 展示时间段内的文案通知
     */
    public boolean showPeriod(int networkType, Handler h, GlobalRule pageResult, SecondaryRule r, List<String> period) {
        if (getType() == 1) {
            // 类型1的模板不展示时间段文案
            return false;
        }
        // The rule's trigger list must contain this template's type and its networks list must
        // contain networkType; a null list fails either check.
        if (r.getTrigger() == null || !r.getTrigger().contains(getType())) {
            // 规则类型需包含当前模板类型
            return false;
        }
        if (r.getNetworks() == null || !r.getNetworks().contains(networkType)) {
            return false;
        }
        // 记录已展示的时间段
        String shown = CommonSharedPrefs.getString(SP_NAME, AppContextHolder.getContext(), SP_KEY_OPERATE_SHOW, "");
        // The period is recorded before a notify is picked, so it stays marked as shown even when
        // pickNotify returns null.
        CommonSharedPrefs.putString(SP_NAME, AppContextHolder.getContext(), SP_KEY_OPERATE_SHOW, shown + "," + period.get(0) + "-" + period.get(1));
        Notify notify = pickNotify(pageResult, r);
        if (notify == null) return false;
        // The rule's link and pic strings become showText's title and summary.
        postText(notify, r.getLink(), r.getPic());
        return true;
    }

    /**
     * 距上次记录超过5分钟时更新记录时间并返回true
     */
    public final boolean isNetworkCooldownPassed() {
        // Example: with a stored 0, the first call passes and stores now; a call 4 minutes later
        // sees 240,000 ≤ 300,000 ms and returns false without updating the time.
        long lastTime = CommonSharedPrefs.getLong(SP_NAME, AppContextHolder.getContext(), SP_KEY_NETWORK_LAST_TIME, 0);
        if (System.currentTimeMillis() - lastTime > 5 * 60 * 1000) {
            CommonSharedPrefs.putLong(SP_NAME, AppContextHolder.getContext(), SP_KEY_NETWORK_LAST_TIME, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * 获取本次展示的通知文案
     * 优先随机取规则自身的文案，否则按索引轮流取全局文案
     */
    public final Notify pickNotify(GlobalRule pageResult, SecondaryRule r) {
        if (r.getNotifies() != null && !r.getNotifies().isEmpty()) {
            // Rule-level copy is picked at random each time and leaves the global index unchanged.
            return CollectionsKt.random(r.getNotifies(), Random.Default);
        }
        int notifyIndex = CommonSharedPrefs.getInt(SP_NAME, AppContextHolder.getContext(), SP_KEY_APP_TIMEINFO, 0);
        if (pageResult.getNotifies() != null && !pageResult.getNotifies().isEmpty()) {
            // Stores the index just used plus one, and an out-of-range index restarts at 0. With 3
            // global notifies the stored value goes 0→1→2→3; at 3 item 0 is picked and 1 is
            // stored.
            CommonSharedPrefs
                    .putInt(SP_NAME, AppContextHolder.getContext(), SP_KEY_APP_TIMEINFO, (notifyIndex < pageResult.getNotifies().size() ? notifyIndex : 0) + 1);
            return CollectionsKt.getOrNull(pageResult.getNotifies(), (notifyIndex < pageResult.getNotifies().size() ? notifyIndex : 0));
        }
        // Null when neither list has entries; callers then post nothing.
        return null;
    }

    /**
     * 展示最近新增图片的通知
     */
    public boolean showMedia(int networkType, Handler h, GlobalRule pageResult, SecondaryRule r) {
        if (ContextCompat.checkSelfPermission(AppContextHolder.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 无读取权限时不推送
            return false;
        }
        // Returns only media added since the last post's refresh time, because every post moves
        // that time to now.
        List<MediaItem2> pic = loadRecentPhotos();
        if (pic.isEmpty()) return false;
        // 如果最近没有新增图片，不展示
        if (r.getNetworks() == null || !r.getNetworks().contains(networkType)) {
            // 网络类型不符合时不展示
            return false;
        }
        // A template of type 3 skips this trigger-membership check; any other template must appear
        // in the rule's trigger list.
        if (getType() != 3 && (r.getTrigger() == null || !r.getTrigger().contains(getType()))) {
            // 类型3以外的模板需包含在规则类型中
            return false;
        }
        // Tried in order: trigger 4 or template type 1 posts every recent photo; otherwise trigger
        // 5 or type 2 posts the first photo with a face; otherwise nothing is posted.
        if ((r.getTrigger() != null && r.getTrigger().contains(4)) || getType() == 1) {
            // 全部展示
        } else if ((r.getTrigger() != null && r.getTrigger().contains(5)) || getType() == 2) {
            MediaItem2 facePic = null;
            // Stops at the first face, so FaceUtils only examines photos up to that one, in query
            // order.
            for (MediaItem2 item : pic) {
                if (FaceUtils.hasFaceInFile(item)) {
                    facePic = item;
                    break;
                }
            }
            if (facePic == null) {
                // 本次没有任何一张人物图片，则不推送
                return false;
            }
            Notify notify = pickNotify(pageResult, r);
            if (notify == null) return false;
            postPic(notify, facePic);
            return true;
        } else {
            // 与当前所支持的所有类型都不符合，则本次不推送
            return false;
        }

        // Reached only from the trigger-4 / type-1 branch; the whole filtered list goes to
        // postPics.
        Notify notify = pickNotify(pageResult, r);
        if (notify == null) return false;

        postPics(notify, pic);
        return true;
    }

    /**
     * 延时发送1002消息，间隔未配置时默认30分钟
     */
    public final void scheduleDelayed(Handler h, GlobalRule pageResult) {
        // Minutes; zero or a negative value falls back to 30, giving 30 × 60 × 1000L = 1,800,000
        // ms.
        int interval = pageResult.getInterval();
        if (interval <= 0) {
            interval = 30;
        }
        Message m1 = h.obtainMessage();
        m1.what = 1002;
        // Each scheduled message carries a new ChainedAdLoader as its obj.
        m1.obj = new ChainedAdLoader();
        h.sendMessageDelayed(m1, interval * 60 * 1000L);
    }

    /**
     * 发送1007消息
     */
    public final void sendRefresh(Handler h) {
        Message m1 = h.obtainMessage();
        m1.what = 1007;
        h.sendMessage(m1);
    }

    /**
     * 消息计数加一
     */
    public final void incrementMessageCount() {
        // resetCounters puts this count back to 0 when checkAndReset sees a new day.
        int i = getMessageCount();
        CommonSharedPrefs.putInt(SP_NAME, AppContextHolder.getContext(), SP_KEY_ITEM_MESSAGE_COUNT, i + 1);
    }

    public final int getMessageCount() {
        return CommonSharedPrefs.getInt(SP_NAME, AppContextHolder.getContext(), SP_KEY_ITEM_MESSAGE_COUNT, 0);
    }

    /**
     * Stores now as the first-init time when none is saved, then measures from it with
     * TimeWindow.elapsedDays; resetCounters never clears it.
     */
    public final int daysSinceFirstInit() {
        long firstInitMs = CommonSharedPrefs.getLong(SP_NAME, AppContextHolder.getContext(), SP_KEY_ITEM_FIRST_INIT, 0);
        if (firstInitMs == 0) {
            firstInitMs = System.currentTimeMillis(); // 初始化为当前时间
            CommonSharedPrefs.putLong(SP_NAME, AppContextHolder.getContext(), SP_KEY_ITEM_FIRST_INIT, firstInitMs);
        }

        long currentTimeMs = System.currentTimeMillis();
        return TimeWindow.elapsedDays(currentTimeMs, firstInitMs);
    }

    /**
     * Clears the message count, the notify index, the shown-period record and the network cooldown
     * time.
     */
    public final void resetCounters() {
        CommonSharedPrefs.putInt(SP_NAME, AppContextHolder.getContext(), SP_KEY_ITEM_MESSAGE_COUNT, 0);
        CommonSharedPrefs.putInt(SP_NAME, AppContextHolder.getContext(), SP_KEY_APP_TIMEINFO, 0);
        CommonSharedPrefs.putString(SP_NAME, AppContextHolder.getContext(), SP_KEY_OPERATE_SHOW, "");
        CommonSharedPrefs.putLong(SP_NAME, AppContextHolder.getContext(), SP_KEY_NETWORK_LAST_TIME, 0);
    }

    /**
     * " 9:75" gives (9, 0), "25:30" gives (24, 0), "8" gives (8, -999), and null or "abc" gives
     * (-999, -999); negative values are not clamped.
     */
    public final Pair<Integer, Integer> parseTime(String raw) {
        // 拆分出小时与分钟
        List<String> parts = raw != null
                ? StringsKt.split(StringsKt.trim((CharSequence) raw).toString(), new String[]{":"}, false, 0)
                : null;
        int h = parseInt(parts == null ? null : CollectionsKt.getOrNull(parts, 0));
        int m = parseInt(parts == null ? null : CollectionsKt.getOrNull(parts, 1));

        if (h > 24) {
            return new Pair<>(24, 0);
        }
        int minute = m > 59 ? 0 : m;
        return new Pair<>(h, minute);
    }

    /**
     * Returns -999 for null or unparseable text, and callers treat it as an ordinary number.
     */
    public final int parseInt(String s) {
        int value = -999;
        if (s != null) {
            try {
                value = Integer.parseInt(s);
            } catch (Exception ignored) {
            }
        }
        return value;
    }

    /**
     * The refresh time is set in seconds before posting, so the next loadRecentPhotos only sees
     * media newer than now. The count is updated on the calling thread; the notice is shown on the
     * main thread.
     */
    public final void postText(Notify notify, String start, String end) {
        NotificationHelper.getInstance().setRefreshTime(System.currentTimeMillis() / 1000);
        incrementMessageCount();
        handler.post(() -> showText(start, end, notify));
    }

    /**
     * Same bookkeeping as postText; only the single face photo is shown.
     */
    public final void postPic(Notify notify, MediaItem2 m) {
        incrementMessageCount();
        NotificationHelper.getInstance().setRefreshTime(System.currentTimeMillis() / 1000);
        handler.post(() -> showPic(m, notify));
    }

    /**
     * Same bookkeeping as postText; showPics later copies the list into a new ArrayList.
     */
    public final void postPics(Notify notify, List<? extends MediaItem2> pic) {
        incrementMessageCount();
        NotificationHelper.getInstance().setRefreshTime(System.currentTimeMillis() / 1000);
        handler.post(() -> showPics(pic, notify));
    }

    /**
     * Look-back in seconds used when no refresh time is recorded yet.
     */
    private static final int LAST_NOTIFICATION_INTERVAL_TIME = 60;

    public final List<MediaItem2> loadRecentPhotos() {
        long lastNotifyTime = NotificationHelper.getInstance().getRefreshTime();
        // With no recorded time the window starts 60 s back: at now = 10,000 s, both the query
        // bound and the stored time become 9,940.
        if (lastNotifyTime <= 0) {
            NotificationHelper.getInstance().setRefreshTime((System.currentTimeMillis() / 1000) - LAST_NOTIFICATION_INTERVAL_TIME);
            lastNotifyTime = (System.currentTimeMillis() / 1000) - LAST_NOTIFICATION_INTERVAL_TIME;
        }

        List<MediaItem2> loadSince = MediaQueryHelper.queryRecent(AppContextHolder.getContext(), lastNotifyTime);
        List<MediaItem2> urls = new ArrayList<>();
        // Items with a null path are dropped, so none of the returned items lacks a path.
        for (MediaItem2 item : loadSince) {
            if (item.getPath() != null) {
                urls.add(item);
            }
        }
        return urls;
    }

    /**
     * Formats the current date as yyyy-MM-dd in the default locale and yields "" on an exception.
     */
    public final String today() {
        try {
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return formatter.format(currentTime);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * With the base value -1, showPeriod and showMedia require -1 in the rule's trigger list.
     */
    public int getType() {
        return type;
    }

    /**
     * An empty date is not stored, so checkAndReset keeps comparing against the previous saved
     * day.
     */
    public final void saveToday() {
        String today = today();
        if (today.length() == 0) {
            return;
        }
        CommonSharedPrefs.putString(SP_NAME, AppContextHolder.getContext(), KEY_ITEM_DAY, today);
    }

    /**
     * 检查今天的星期是否在允许的日期中
     */
    public final boolean isTodayInDays(SecondaryRule r) {
        List<Integer> days = r.getDays();
        if (days != null && r.getDays().isEmpty()) {
            // 日期为空数组时不匹配
            return false;
        }
        Calendar cal = Calendar.getInstance();
        // Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7, so days [1, 7] matches only
        // on weekends.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        return days != null && days.contains(dayOfWeek);
    }

    /**
     * Runs on the main thread via handler.post; the two strings go ahead of the notify's title and
     * description.
     */
    public static final void showText(String title, String summary, Notify notify) {
        NotificationHelper.getInstance().showOperateNotice(AppContextHolder.getContext(), title, summary, notify.getTitle(),
                notify.getDesc());
    }

    /**
     * Wraps the single photo in a one-element list for the gallery notice.
     */
    public static final void showPic(MediaItem2 m, Notify notify) {
        NotificationHelper.getInstance().showGalleryNotice(AppContextHolder.getContext(), CollectionsKt.listOf(m),
                notify.getTitle(), notify.getDesc());
    }

    public static final void showPics(List<? extends MediaItem2> pic, Notify notify) {
        NotificationHelper.getInstance().showNewPhotoNotice(AppContextHolder.getContext(), new ArrayList<>(pic), notify.getTitle(),
                notify.getDesc());
    }
}
