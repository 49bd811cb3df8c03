/*
 * Loads lock-screen settings from two JSON assets into three shared static holders:
 * lock_screen_button.json fills buttonConfig from its part_one and bannerConfig from its part_two,
 * while lock_screen_banner.json fills scheduleConfig. Class initialization runs both loads, so the
 * holders are filled when the class is first touched, and onFileDownloaded reruns the matching
 * load when a file with either name arrives. Each load opens the asset, reads it whole with
 * readStream, parses it, and writes into the existing holder objects through their setters rather
 * than replacing them. Failures while loading are swallowed, leaving the holders as far as parsing
 * had got.
 */
package app.camera.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.settings.store.AssetHelper;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

public final class LockScreenConfig {

    public static final LockScreenConfig INSTANCE = new LockScreenConfig();
    public static final ButtonConfig buttonConfig;
    public static final BannerConfig bannerConfig;
    public static final ScheduleConfig scheduleConfig;

    static {
        LazyKt.lazy(DeeplinkSupplier.INSTANCE);
        // Mask 15 marks all four arguments as defaulted, giving enable = true and null icon, title
        // and deeplink until the button file is parsed.
        buttonConfig = new ButtonConfig(false, null, null, null, 15, null);
        // Mask 3 defaults both arguments: enable = true, contents = null.
        bannerConfig = new BannerConfig(false, null, 3, null);
        // Mask 7 defaults all three arguments: enable = false, delay = 10, periods = null.
        scheduleConfig = new ScheduleConfig(false, 0, null, 7, null);
        new Handler(Looper.getMainLooper());
        // The button file loads first, then the banner file; each load catches its own errors, so
        // a bad file does not stop the other load.
        LockScreenConfig.INSTANCE.loadConfig(false);
        LockScreenConfig.INSTANCE.loadConfig(true);
    }

    /**
     * Lines are joined without separators, which is enough for JSON where line breaks are only
     * whitespace. Reading goes on to the end of the stream.
     */
    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        // Uses the platform default charset; the stream is not closed here, because loadConfig
        // closes it in its finally block.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            builder.append(line);
        }
        return builder.toString();
    }

    public final void onFileDownloaded(String fileName) {
        // A null fileName throws here, before any load runs.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Matching by suffix lets a full path or prefixed name trigger the reload; a name can end
        // with at most one of the two suffixes, so at most one load runs per call.
        if (!TextUtils.isEmpty(fileName) && fileName.endsWith("lock_screen_button.json")) {
            loadConfig(false);
        }
        if (!TextUtils.isEmpty(fileName) && fileName.endsWith("lock_screen_banner.json")) {
            loadConfig(true);
        }
    }


    public final void parseButtonJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // Either part may be absent; the holder for an absent part keeps its current values.
        JSONObject partOne = json.optJSONObject("part_one");
        JSONObject partTwo = json.optJSONObject("part_two");
        if (partOne != null) {
            // A missing enable counts as 1, so the button is on unless the file sends 0; any other
            // non-zero value also enables it.
            boolean partOneEnable = partOne.optInt("enable", 1) != 0;
            // optString yields an empty string rather than null for a missing key, so a missing
            // field is stored as "".
            String partOneIcon = partOne.optString("icon");
            String partOneTitle = partOne.optString("title");
            String partOneDeeplink = partOne.optString("deeplink");
            // Titles longer than five characters are cut to the first five, e.g. "Cleaner" becomes
            // "Clean"; shorter titles pass unchanged.
            if (partOneTitle.length() > 5) {
                Intrinsics.checkNotNullExpressionValue(partOneTitle, "partOneTitle");
                partOneTitle = partOneTitle.substring(0, 5);
                Intrinsics.checkNotNullExpressionValue(partOneTitle, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            buttonConfig.setEnable(partOneEnable);
            buttonConfig.setIcon(partOneIcon);
            buttonConfig.setTitle(partOneTitle);
            buttonConfig.setDeeplink(partOneDeeplink);
        }
        if (partTwo != null) {
            boolean partTwoEnable = partTwo.optInt("enable", 1) != 0;
            JSONArray contentArray = partTwo.optJSONArray("content");
            // A missing content array still yields an empty, non-null list, so once part_two
            // exists bannerConfig.contents becomes empty rather than null.
            ArrayList<BannerItem> contents = new ArrayList<>();
            if (contentArray != null) {
                int length = contentArray.length();
                if (length > 0) {
                    int i = 0;
                    do {
                        int next = i + 1;
                        // Elements are expected to be objects; optJSONObject returns null for any
                        // other element, and the resulting exception ends parsing inside
                        // loadConfig's catch, after part_one has been applied and before
                        // bannerConfig is touched.
                        JSONObject item = contentArray.optJSONObject(i);
                        String bannerIcon = item.optString("icon");
                        String bannerDeeplink = item.optString("deeplink");
                        String bannerTitle = item.optString("title");
                        // BannerItem takes icon, title, deeplink in that order, which differs from
                        // the read order above.
                        contents.add(new BannerItem(bannerIcon, bannerTitle, bannerDeeplink));
                        i = next;
                    } while (i < length);
                }
            }
            // Both fields are set only after every item has parsed, and the previous list object
            // is replaced rather than edited.
            bannerConfig.setEnable(partTwoEnable);
            bannerConfig.setContents(contents);
        }
    }


    public final void loadConfig(boolean forBanner) {
        InputStream inputStream = null;
        CameraApp.Companion.initialize();
        try {
            // The flag picks both file and parser: true reads the banner file into scheduleConfig,
            // false reads the button file into buttonConfig and bannerConfig.
            if (forBanner) {
                inputStream = AssetHelper.INSTANCE.open("lock_screen_banner.json");
            } else {
                inputStream = AssetHelper.INSTANCE.open("lock_screen_button.json");
            }
            // A null stream means the asset could not be opened, and no holder changes.
            if (inputStream == null) {
                return;
            }
            String fileContent = readStream(inputStream);
            if (fileContent == null) {
                return;
            }
            // Malformed JSON throws JSONException here; it is caught below, leaving all holders
            // untouched.
            JSONObject json = new JSONObject(fileContent);
            if (forBanner) {
                parseScheduleJson(json);
            } else {
                parseButtonJson(json);
            }
        } catch (Exception e) {
            // a missing or malformed config file is ignored
        } finally {
            // Closing runs on every path, including the early returns; a failed close is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                }
            }
        }
    }


    public final void parseScheduleJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // Unlike the button flags, only an exact 1 enables the schedule; a missing value, 0 or 2
        // all disable it.
        boolean enable = json.optInt("enable", 0) == 1;
        int delay = json.optInt("delay", 10);
        JSONArray periodArray = json.optJSONArray("period");
        ArrayList<Period> periods = new ArrayList<>();
        if (periodArray != null) {
            int length = periodArray.length();
            if (length > 0) {
                int i = 0;
                do {
                    int next = i + 1;
                    JSONObject periodJson = periodArray.optJSONObject(i);
                    // start, end and interval default to 0 when absent and max_count to 3, e.g.
                    // {"start":8,"end":22} gives Period(8, 22, 3, 0, []).
                    int start = periodJson.optInt("start");
                    int end = periodJson.optInt("end");
                    int maxCount = periodJson.optInt("max_count", 3);
                    int interval = periodJson.optInt("interval");
                    JSONArray idArray = periodJson.optJSONArray("ids");
                    ArrayList<Integer> ids = new ArrayList<>();
                    if (idArray != null) {
                        int idCount = idArray.length();
                        if (idCount > 0) {
                            int j = 0;
                            do {
                                int nextJ = j + 1;
                                // Each ids element must be an object holding an id, e.g.
                                // [{"id":2},{"id":5}] gives [2, 5]; an element without id adds 0.
                                ids.add(Integer.valueOf(idArray.optJSONObject(j).optInt("id", 0)));
                                j = nextJ;
                            } while (j < idCount);
                        }
                    }
                    periods.add(new Period(start, end, maxCount, interval, ids));
                    i = next;
                } while (i < length);
            }
            // These writes sit inside the period check, so a file with no period array leaves
            // enable, delay and periods at their previous values, e.g. the initial false, 10 and
            // null.
            scheduleConfig.setEnable(enable);
            scheduleConfig.setDelay(delay);
            scheduleConfig.setPeriods(periods);
        }
    }

    /**
     * Mutable holder for the part_one button; equality and hashing cover all four fields.
     */
    public static final class ButtonConfig {
        public boolean enable;
        public String icon;
        public String title;
        public String deeplink;

        public ButtonConfig() {
            this(false, null, null, null, 15, null);
        }

        public ButtonConfig(boolean enable, String icon, String title, String deeplink) {
            this.enable = enable;
            this.icon = icon;
            this.title = title;
            this.deeplink = deeplink;
        }

        /**
         * Kotlin default-argument bridge: bit 1 of mask replaces enable with true, and bits 2, 4
         * and 8 replace icon, title and deeplink with null.
         */
        public ButtonConfig(boolean enable, String icon, String title, String deeplink, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? true : enable, (mask & 2) != 0 ? null : icon, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : deeplink);
        }


        @Override
        public String toString() {
            return "enable = " + this.enable + " -- icon = " + this.icon + " -- title = " + title + " -- deeplink = " + this.deeplink;
        }

        public final void setEnable(boolean enable) {
            this.enable = enable;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setDeeplink(String deeplink) {
            this.deeplink = deeplink;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ButtonConfig)) {
                return false;
            }
            ButtonConfig buttonConfig = (ButtonConfig) other;
            if (this.enable != buttonConfig.enable) {
                return false;
            }
            if (!Intrinsics.areEqual(this.icon, buttonConfig.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, buttonConfig.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deeplink, buttonConfig.deeplink)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            boolean enabled = this.enable;
            // True hashes as 1 and false as 0, then each string field is folded in with multiplier
            // 31, a null field counting as 0.
            int enableHash = enabled ? 1 : 0;
            if (enabled) {
                enableHash = 1;
            }
            int result = ((enableHash * 31) + (this.icon == null ? 0 : this.icon.hashCode())) * 31;
            return ((result + (this.title == null ? 0 : this.title.hashCode())) * 31) + (this.deeplink != null ? this.deeplink.hashCode() : 0);
        }
    }

    /**
     * Holder for the part_two banner state; contents stays null until part_two is first parsed.
     */
    public static final class BannerConfig {
        public boolean enable;
        public List<BannerItem> contents;

        public BannerConfig() {
            this(false, null, 3, null);
        }

        public BannerConfig(boolean enable, List<BannerItem> contents) {
            this.enable = enable;
            this.contents = contents;
        }

        /**
         * Mask bit 1 defaults enable to true and bit 2 defaults the list to null.
         */
        public BannerConfig(boolean enable, List list, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? true : enable, (mask & 2) != 0 ? null : list);
        }


        @Override
        public String toString() {
            return "enable = " + this.enable + " -- contents = " + this.contents;
        }

        public final void setEnable(boolean enable) {
            this.enable = enable;
        }

        public final void setContents(List<BannerItem> list) {
            this.contents = list;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BannerConfig)) {
                return false;
            }
            BannerConfig bannerConfig = (BannerConfig) other;
            if (this.enable != bannerConfig.enable) {
                return false;
            }
            // List equality compares the BannerItem elements in order through their equals.
            if (!Intrinsics.areEqual(this.contents, bannerConfig.contents)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            boolean enabled = this.enable;
            int enableHash = enabled ? 1 : 0;
            if (enabled) {
                enableHash = 1;
            }
            return (enableHash * 31) + (this.contents == null ? 0 : this.contents.hashCode());
        }
    }

    /**
     * One entry of part_two's content array; equality and hashing compare all three strings, with
     * null matching null.
     */
    public static final class BannerItem {
        public String icon;
        public final String title;
        public String deeplink;

        public BannerItem(String icon, String title, String deeplink) {
            this.icon = icon;
            this.title = title;
            this.deeplink = deeplink;
        }

        public BannerItem() {
            this(null, null, null, 7, null);
        }

        public BannerItem(String icon, String title, String deeplink, int mask, DefaultConstructorMarker marker) {
            // Mask bits 1, 2 and 4 default icon, title and deeplink to null; mask 7 from the
            // no-argument constructor gives an all-null item.
            this((mask & 1) != 0 ? null : icon, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : deeplink);
        }

        @Override
        public String toString() {
            return "icon = " + this.icon + ", title = " + this.title + " , deeplink = " + this.deeplink;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BannerItem)) {
                return false;
            }
            BannerItem bannerItem = (BannerItem) other;
            if (!Intrinsics.areEqual(this.icon, bannerItem.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, bannerItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deeplink, bannerItem.deeplink)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return ((((this.icon == null ? 0 : this.icon.hashCode()) * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31) + (this.deeplink != null ? this.deeplink.hashCode() : 0);
        }
    }

    /**
     * Holder for the banner file's schedule: an overall enable flag and delay plus the list of
     * periods.
     */
    public static final class ScheduleConfig {
        public boolean enable;
        public int delay;
        public List<Period> periods;

        public ScheduleConfig() {
            this(false, 0, null, 7, null);
        }

        public ScheduleConfig(boolean enable, int delay, List<Period> periods) {
            this.enable = enable;
            this.delay = delay;
            this.periods = periods;
        }

        public ScheduleConfig(boolean enable, int delay, List list, int mask, DefaultConstructorMarker marker) {
            // Defaults here differ from the other holders: bit 1 gives enable false, bit 2 delay
            // 10, bit 4 null periods.
            this((mask & 1) != 0 ? false : enable, (mask & 2) != 0 ? 10 : delay, (mask & 4) != 0 ? null : list);
        }

        @Override
        public String toString() {
            return "enable = " + this.enable + " --  delay = " + this.delay + " --  periods = " + this.periods;
        }

        public final void setEnable(boolean enable) {
            this.enable = enable;
        }

        public final void setDelay(int delay) {
            this.delay = delay;
        }

        public final void setPeriods(List<Period> list) {
            this.periods = list;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScheduleConfig)) {
                return false;
            }
            ScheduleConfig scheduleConfig = (ScheduleConfig) other;
            if (this.enable != scheduleConfig.enable) {
                return false;
            }
            if (this.delay != scheduleConfig.delay) {
                return false;
            }
            if (!Intrinsics.areEqual(this.periods, scheduleConfig.periods)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            boolean enabled = this.enable;
            int enableHash = enabled ? 1 : 0;
            if (enabled) {
                enableHash = 1;
            }
            // Example: enabled, delay 10 and null periods hash to ((1 * 31) + 10) * 31 + 0 = 1271.
            return ((enableHash * 31) + this.delay) * 31 + (this.periods == null ? 0 : this.periods.hashCode());
        }
    }

    /**
     * One entry of the schedule's period array; all five fields take part in equals and hashCode.
     */
    public static final class Period {
        public int start;
        public int end;
        public int maxCount;
        public int intervalMinutes;
        public List<Integer> ids;

        public Period(int start, int end, int maxCount, int intervalMinutes, List<Integer> ids) {
            this.start = start;
            this.end = end;
            this.maxCount = maxCount;
            this.intervalMinutes = intervalMinutes;
            this.ids = ids;
        }

        public Period() {
            // Mask 31 defaults every argument, giving start 0, end 0, maxCount 3, intervalMinutes
            // 3 and null ids; parseScheduleJson builds periods with the full constructor instead,
            // where a missing interval becomes 0.
            this(0, 0, 0, 0, null, 31, null);
        }

        public Period(int start, int end, int maxCount, int intervalMinutes, List list, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : end, (mask & 4) != 0 ? 3 : maxCount, (mask & 8) != 0 ? 3 : intervalMinutes, (mask & 16) != 0 ? null : list);
        }

        @Override
        public String toString() {
            return "start = " + this.start + " , end = " + this.end + " , maxCount = " + this.maxCount + " , intervalMinutes = " + this.intervalMinutes + " , ids = " + this.ids;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Period)) {
                return false;
            }
            Period period = (Period) other;
            if (this.start != period.start) {
                return false;
            }
            if (this.end != period.end) {
                return false;
            }
            if (this.maxCount != period.maxCount) {
                return false;
            }
            if (this.intervalMinutes != period.intervalMinutes) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ids, period.ids)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: start 1, end 2, maxCount 3, intervalMinutes 4 and null ids give 1 * 31 + 2
            // = 33, 33 * 31 + 3 = 1026, 1026 * 31 + 4 = 31810, then 31810 * 31 + 0 = 986110.
            return (((((((this.start * 31) + this.end) * 31) + this.maxCount) * 31) + this.intervalMinutes) * 31) + (this.ids == null ? 0 : this.ids.hashCode());
        }
    }
}
