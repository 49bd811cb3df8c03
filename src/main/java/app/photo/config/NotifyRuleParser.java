/*
 * Loads notification rules from the bundled asset new_photo_notify_rule.json and turns them into a
 * PhotoNotifyConfig. The constructor calls loadConfig, which reads the whole asset into one
 * string, parses it as JSON and passes the result to parseGlobal. parseGlobal builds the
 * GlobalRule and hands the picture and operate arrays to parseRules, which calls parseRule on each
 * object. parseRule turns day, network and trigger names into ints through dayOfWeek, networkType
 * and triggerType, each of which returns -1 for anything it does not know. The result lands in the
 * public config field, which is left unset if the asset is missing or parsing throws.
 */
package app.photo.config;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.settings.store.AssetHelper;

public final class NotifyRuleParser {
    /**
     * Stays null until parseGlobal reaches its final assignment, so callers must be ready for null
     * when the asset could not be read or parsed.
     */
    public PhotoNotifyConfig config;

    public NotifyRuleParser() {
        // Loading runs eagerly, so creating a parser does asset I/O on the calling thread.
        loadConfig();
    }

    public final void loadConfig() {
        InputStream inputStream = null;
        // CameraApp is initialised first, and then AssetHelper opens the asset; a null stream
        // skips parsing and leaves config unchanged.
        CameraApp.Companion.init();
        AssetHelper instance = AssetHelper.INSTANCE;
        InputStream open = instance.open("new_photo_notify_rule.json");

        try {
            if (open != null) {
                // The stream is recorded only once it is known to be non-null, so the finally
                // block closes exactly what was opened.
                inputStream = open;

                // Any exception from reading or from JSON parsing is swallowed by the catch below,
                // which leaves config as it was.
                String string = this.readStream(open);
                JSONObject json = new JSONObject(string);
                this.parseGlobal(json);
            }

        } catch (Exception ignored) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A failure while closing is rethrown unchecked through sneakyThrow, so it
                    // escapes loadConfig and the constructor even though neither declares
                    // IOException.
                    throw sneakyThrow(e);
                }
            }
        }
    }


    public final String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        // InputStreamReader is built without a charset here, so the platform default charset
        // decodes the asset.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        // Reads to the end of the stream, and readLine drops line breaks, so the JSON is joined
        // into one line.
        for (String line = br.readLine(); line != null; line = br.readLine()) {
            sb.append(line);
        }
        String result = sb.toString();
        return result;
    }

    public final void parseGlobal(JSONObject config) {
        // Only an explicit 1 enables the rules; a missing key reads as 0 and disables them.
        boolean enable = config.optInt("enable") == 1;
        GlobalRule global = null;
        JSONObject globalObj = config.optJSONObject("global");
        // When there is no global object, global stays null, but the picture and operate rules are
        // still parsed.
        if (globalObj != null) {
            int continued;
            int topLimit;
            int interval;
            List<Integer> activeDays = new ArrayList<>();
            JSONArray dayArray = globalObj.optJSONArray("day");
            if (dayArray != null) {
                int length = dayArray.length();
                if (length > 0) {
                    int index = 0;

                    do {
                        // Global days are taken as plain ints, with no dayOfWeek mapping, and a
                        // non-numeric entry becomes 0.
                        activeDays.add(dayArray.optInt(index++));
                    } while (index < length);
                }
            }

            // A missing continued or interval reads as 0.
            continued = globalObj.optInt("continued");
            // A missing or non-positive limit means "no real limit"
            if ((topLimit = globalObj.optInt("limit")) <= 0) {
                topLimit = 99;
            }

            interval = globalObj.optInt("interval");
            JSONArray notifyArray;
            List<Notify> notifies = new ArrayList<>();
            if ((notifyArray = globalObj.optJSONArray("notify")) != null) {
                int length = notifyArray.length();
                if (length > 0) {
                    int index = 0;

                    do {
                        JSONObject notifyJson;
                        // An element that is not an object still adds a Notify with a null title
                        // and description, so the list keeps one entry per array element.
                        String title = (notifyJson = notifyArray.optJSONObject(index++)) == null ? null : notifyJson.optString("title");
                        notifies.add(new Notify(title,
                                (notifyJson == null ? null : notifyJson.optString("des"))));
                    } while (index < length);
                }
            }

            global = new GlobalRule(activeDays, continued, topLimit, interval, notifies);
        }

        JSONArray pictureArray = config.optJSONArray("picture");
        // Picture rules are tagged with type 2 and operate rules with type 1; a missing array
        // gives null rather than an empty list.
        List pictureRules = pictureArray == null ? null : this.parseRules(pictureArray, 2);

        JSONArray operatorArray = config.optJSONArray("operate");
        List operatorRules = (operatorArray == null) ? null : this.parseRules(operatorArray, 1);
        this.config = new PhotoNotifyConfig(enable, global, pictureRules, operatorRules);
    }

    /**
     * Maps a day name, its short form or a number (1 = Monday ... 7 = Sunday)
     * to a {@link Calendar} day-of-week value, or -1 if unknown.
     */
    public final int dayOfWeek(String day) {
        // Switches on the string's hash and confirms with equals, so any other string that shares
        // a hash still falls through to -1. The input must be non-null and already lower-case,
        // which parseRule ensures. For example, "Tue" is lowered to "tue" and returns 3,
        // Calendar.TUESDAY.
        switch (day.hashCode()) {
            case -2114201671:
                if (day.equals("saturday")) {
                    return 7;
                }
                break;

            case 1572055514:
                if (day.equals("thursday")) {
                    return 5;
                }
                break;

            case -1266285217:
                if (day.equals("friday")) {
                    return 6;
                }
                break;

            case -1068502768:
                if (day.equals("monday")) {
                    return 2;
                }
                break;

            case -977343923:
                if (day.equals("tuesday")) {
                    return 3;
                }
                break;

            case -891186736:
                if (day.equals("sunday")) {
                    return 1;
                }
                break;

            case 1393530710:
                if (day.equals("wednesday")) {
                    return 4;
                }
                break;

            // Numeric days count from Monday, so "1" gives 2 and "7" wraps to Sunday, which is 1
            // in Calendar numbering.
            case 49:
                if (day.equals("1")) {
                    return 2;
                }
                break;

            case 50:
                if (day.equals("2")) {
                    return 3;
                }
                break;

            case 51:
                if (day.equals("3")) {
                    return 4;
                }
                break;

            case 52:
                if (day.equals("4")) {
                    return 5;
                }
                break;

            case 53:
                if (day.equals("5")) {
                    return 6;
                }
                break;

            case 54:
                if (day.equals("6")) {
                    return 7;
                }
                break;

            case 55:
                if (day.equals("7")) {
                    return 1;
                }
                break;

            case 108300:
                if (day.equals("mon")) {
                    return 2;
                }
                break;

            case 113638:
                if (day.equals("sat")) {
                    return 7;
                }
                break;

            case 114252:
                if (day.equals("sun")) {
                    return 1;
                }
                break;

            case 114817:
                if (day.equals("thu")) {
                    return 5;
                }
                break;

            case 115204:
                if (day.equals("tue")) {
                    return 3;
                }
                break;

            case 117590:
                if (day.equals("wed")) {
                    return 4;
                }
                break;

            case 101661:
                if (day.equals("fri")) {
                    return 6;
                }
        }

        return -1;
    }

    public final List<SecondaryRule> parseRules(JSONArray array, int ruleType) {
        // Elements that are not objects, or for which parseRule returns null, are skipped, so the
        // result can be shorter than the array.
        ArrayList<SecondaryRule> rules = new ArrayList<>();
        // If an exception escapes part-way, the catch below keeps the rules collected so far and
        // returns them.
        try {
            int length = array.length();
            if (length > 0) {
                int index = 0;

                do {
                    JSONObject ruleJson = array.optJSONObject(index++);
                    if (ruleJson != null) {
                        SecondaryRule rule = this.parseRule(ruleJson, ruleType);
                        if (rule != null) {
                            rules.add(rule);
                        }
                    }
                } while (index < length);
            }
        } catch (Exception ignored) {
        }
        return rules;
    }

    public final SecondaryRule parseRule(JSONObject config, int ruleType) {
        try {
            // Any exception while building the rule turns the whole rule into null, and parseRules
            // then drops it.
            ArrayList<Integer> days = new ArrayList<>();
            Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            JSONArray dayArray = config.optJSONArray("day");
            if (dayArray != null) {
                int length = dayArray.length();
                if (length > 0) {
                    int index = 0;

                    do {
                        String day = dayArray.optString(index++);
                        // An unknown day name still adds -1, so the list keeps one entry per input
                        // element and callers must ignore -1.
                        days.add(this.dayOfWeek(day != null ? day.toLowerCase(Locale.ROOT) : ""));
                    } while (index < length);
                }
            }

            ArrayList<List<String>> periods = new ArrayList<>();
            JSONArray periodArray = config.optJSONArray("period");
            if (periodArray != null) {
                int length = periodArray.length();
                if (length > 0) {
                    int index = 0;

                    do {
                        // Each period is itself an array of strings, kept as given. Elements that
                        // are not arrays are skipped, while an empty inner array adds an empty
                        // list.
                        JSONArray rangeArray = periodArray.optJSONArray(index++);
                        if (rangeArray != null) {
                            ArrayList<String> range = new ArrayList<>();
                            int rangeLength = rangeArray.length();
                            if (rangeLength > 0) {
                                int rangeIndex = 0;

                                do {
                                    String value = rangeArray.optString(rangeIndex++);
                                    range.add(value != null ? value : "");
                                } while (rangeIndex < rangeLength);
                            }
                            periods.add(range);
                        }
                    } while (index < length);
                }
            }

            ArrayList<String> times = new ArrayList<>();
            JSONArray timeArray = config.optJSONArray("time");
            if (timeArray != null) {
                int length = timeArray.length();
                if (length > 0) {
                    int index = 0;

                    do {
                        // Times are kept as raw strings, with no format check.
                        String time = timeArray.optString(index++);
                        if (time != null) {
                            times.add(time);
                        }
                    } while (index < length);
                }
            }

            ArrayList<Integer> networks = new ArrayList<>();
            JSONArray networkArray = config.optJSONArray("network");
            if (networkArray != null) {
                int length = networkArray.length();
                if (length > 0) {
                    int index = 0;

                    do {
                        String network = networkArray.optString(index++);
                        // Names go through networkType: "mobile", "4g" and "2" give 1, "wifi" and
                        // "1" give 2, and anything else gives -1.
                        networks.add(this.networkType(network != null ? network.toLowerCase(Locale.ROOT) : ""));
                    } while (index < length);
                }
            }

            ArrayList<Integer> triggers = new ArrayList<>();
            JSONArray triggerArray = config.optJSONArray("trigger");
            if (triggerArray != null) {
                int length = triggerArray.length();
                if (length > 0) {
                    int index = 0;

                    do {
                        String trigger = triggerArray.optString(index++);
                        // Names go through triggerType: each word form gives the same value as its
                        // numeric code, and an unknown name gives -1.
                        triggers.add(this.triggerType(trigger != null ? trigger.toLowerCase(Locale.ROOT) : ""));
                    } while (index < length);
                }
            }

            ArrayList<Notify> notifies = new ArrayList<>();
            JSONArray notifyArray = config.optJSONArray("notify");
            if (notifyArray != null) {
                int length = notifyArray.length();
                if (length > 0) {
                    int index = 0;

                    do {
                        JSONObject notifyJson = notifyArray.optJSONObject(index++);
                        // As in parseGlobal, an element that is not an object still adds a Notify
                        // with null fields.
                        notifies.add(new Notify(notifyJson == null ? null : notifyJson.optString("title"),
                                notifyJson == null ? null : notifyJson.optString("des")));
                    } while (index < length);
                }
            }

            // optString returns an empty string for a missing link or pic, not null, so these
            // fields are always non-null.
            return new SecondaryRule(ruleType, days, periods, times, networks, triggers,
                    config.optString("link"), config.optString("pic"), notifies);
        } catch (Exception e) {
            return null;
        }
    }

    public final int networkType(String name) {
        // Uses the same hash-then-equals lookup as dayOfWeek and needs a non-null lower-case name.
        // Numeric codes differ from the word order: "1" means the wifi value 2 and "2" the mobile
        // value 1.
        switch (name.hashCode()) {
            case -1068855134:
                if (name.equals("mobile")) {
                    return 1;
                }
                break;

            case 49:
                if (name.equals("1")) {
                    return 2;
                }
                break;

            case 50:
                if (name.equals("2")) {
                    return 1;
                }
                break;

            case 1715:
                if (name.equals("4g")) {
                    return 1;
                }
                break;

            case 3649301:
                if (name.equals("wifi")) {
                    return 2;
                }
        }

        return -1;
    }

    public final int triggerType(String type) {
        // Codes "1" to "5" map to their own value, and each word form matches one code; for
        // example "4g-wifi" and "3" both give 3, and "4g-wifi-portrait" and "5" both give 5.
        switch (type.hashCode()) {
            case -887328209:
                if (type.equals("system")) {
                    return 1;
                }
                break;

            case -697920873:
                if (type.equals("schedule")) {
                    return 2;
                }
                break;

            case -122625248:
                if (type.equals("4g-wifi-picture")) {
                    return 4;
                }
                break;

            case 49:
                if (type.equals("1")) {
                    return 1;
                }
                break;

            case 50:
                if (type.equals("2")) {
                    return 2;
                }
                break;

            case 51:
                if (type.equals("3")) {
                    return 3;
                }
                break;

            case 52:
                if (type.equals("4")) {
                    return 4;
                }
                break;

            case 53:
                if (type.equals("5")) {
                    return 5;
                }
                break;

            case 1899561455:
                if (type.equals("4g-wifi")) {
                    return 3;
                }
                break;

            case 1952971193:
                if (type.equals("4g-wifi-portrait")) {
                    return 5;
                }
        }

        return -1;
    }

    public final PhotoNotifyConfig getConfig() {
        return this.config;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
