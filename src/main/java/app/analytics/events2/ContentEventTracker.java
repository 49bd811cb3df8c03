package app.analytics.events2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.adid.helper.RolloutBucket;
import app.common.util.StringDecoder;
import app.net.prefs.PrefsStore;
import common.adid.base.ReportEnvironment;

public class ContentEventTracker {


    public static void logEvent(Context context, long id, String label, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), label);
        bundle.putString(StringDecoder.decode(""), tag);
        sendBundle(context, bundle);
    }

    public static void logFullEvent(Context context, long id, String kind, long size, long offset, double rate, int count, int mode, String label, String tag, String durationText) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), kind);
        bundle.putLong(StringDecoder.decode(""), size);
        bundle.putLong(StringDecoder.decode(""), offset);
        bundle.putDouble(StringDecoder.decode(""), rate);
        bundle.putInt(StringDecoder.decode(""), count);
        bundle.putString(StringDecoder.decode(""), label);
        bundle.putString(StringDecoder.decode(""), tag);
        int seconds = timeToSeconds(durationText);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String eventName = StringDecoder.decode("");
        if (mode == 1) {
            eventName = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), eventName);
        sendBundle(context, bundle);
        updateEventIds(context, id, false);
    }


    public static void updateEventIds(Context context, long id, boolean add) {
        List idList = new ArrayList();
        String stored = PrefsStore.getString(context, StringDecoder.decode(""), "");
        boolean isEmpty = TextUtils.isEmpty(stored);
        int i = 0;
        if (!isEmpty) {
            String[] parts = stored.split(StringDecoder.decode(""));
            if (parts != null) {
                while (i < parts.length) {
                    if (!TextUtils.isEmpty(parts[i])) {
                        idList.add(Long.parseLong(parts[i]));
                    }
                    i++;
                }
            }
        }
        Long boxedId = Long.valueOf(id);
        if (add) {
            idList.add(boxedId);
        } else {
            idList.remove(boxedId);
        }
        // Every id is followed by the separator, including the last one
        String joined = "";
        for (int i2 = 0; i2 < idList.size(); i2++) {
            joined = joined + idList.get(i2) + StringDecoder.decode("");
        }
        PrefsStore.putString(context, StringDecoder.decode(""), joined);
    }

    public static void logCountedEvent(Context context, long id, String label, String tag, long size, int mode, String durationText, int count) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), label);
        bundle.putString(StringDecoder.decode(""), tag);
        bundle.putLong(StringDecoder.decode(""), size);
        bundle.putInt(StringDecoder.decode(""), count);
        int seconds = timeToSeconds(durationText);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String eventName = StringDecoder.decode("");
        if (mode == 1) {
            eventName = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), eventName);
        sendBundle(context, bundle);
    }

    public static boolean hasEventId(Context context, long id) {
        String stored = PrefsStore.getString(context, StringDecoder.decode(""), "");
        List idList = new ArrayList();
        if (!TextUtils.isEmpty(stored)) {
            String[] parts = stored.split(StringDecoder.decode(""));
            if (parts != null) {
                for (int i = 0; i < parts.length; i++) {
                    if (!TextUtils.isEmpty(parts[i])) {
                        idList.add(Long.parseLong(parts[i]));
                    }
                }
            }
        }
        return idList.contains(id);
    }

    public static void logResultEvent(Context context, long id, int status, String kind, String label, String tag, long size, long offset, int mode, String durationText, int count) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), String.valueOf(status));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), kind);
        bundle.putString(StringDecoder.decode(""), label);
        bundle.putString(StringDecoder.decode(""), tag);
        bundle.putLong(StringDecoder.decode(""), size);
        bundle.putInt(StringDecoder.decode(""), count);
        int seconds = timeToSeconds(durationText);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        if (status != 200) {
            bundle.putLong(StringDecoder.decode(""), offset);
        }
        String eventName = StringDecoder.decode("");
        if (mode == 1) {
            eventName = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), eventName);
        sendBundle(context, bundle);
        updateEventIds(context, id, false);
    }

    public static void logShortEvent(Context context, long id, String label, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), label);
        bundle.putString(StringDecoder.decode(""), tag);
        sendBundle(context, bundle);
    }

    public static void logAddedEvent(Context context, long id, String label, String kind, String tag, int mode, long size, String durationText) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), label);
        bundle.putString(StringDecoder.decode(""), kind);
        bundle.putString(StringDecoder.decode(""), tag);
        bundle.putLong(StringDecoder.decode(""), size);
        int seconds = timeToSeconds(durationText);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String eventName = StringDecoder.decode("");
        if (mode == 1) {
            eventName = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), eventName);
        sendBundle(context, bundle);
        updateEventIds(context, id, true);
    }

    public static void logMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), message);
            ReportEnvironment.sendEvent(StringDecoder.decode(""), 67247477, bundle);
        }
    }

    public static void logAppEvent(Context context, String source, String detail, String origin, String value) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), source);
            bundle.putString(StringDecoder.decode(""), detail);
            bundle.putString(StringDecoder.decode(""), origin);
            bundle.putString(StringDecoder.decode(""), value);
            if (RolloutBucket.isAllowed(context, DownloadEventRollout.getAdKey(context))) {
                ReportEnvironment.sendEvent(StringDecoder.decode(""), 67247477, bundle);
            }
        }
    }

    public static void logIfStored(Context context, long id, String kind, long size, long offset, double rate, int count, int status, String label, String tag, int mode, String durationText) {
        if (hasEventId(context, id)) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), String.valueOf(id));
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), kind);
            bundle.putLong(StringDecoder.decode(""), size);
            bundle.putLong(StringDecoder.decode(""), offset);
            bundle.putString(StringDecoder.decode(""), String.valueOf(status));
            bundle.putDouble(StringDecoder.decode(""), rate);
            bundle.putInt(StringDecoder.decode(""), count);
            bundle.putString(StringDecoder.decode(""), label);
            bundle.putString(StringDecoder.decode(""), tag);
            int seconds = timeToSeconds(durationText);
            if (seconds > 0) {
                bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
            }
            String eventName = StringDecoder.decode("");
            if (mode == 1) {
                eventName = StringDecoder.decode("");
            }
            bundle.putString(StringDecoder.decode(""), eventName);
            sendBundle(context, bundle);
            updateEventIds(context, id, false);
        }
    }

    public static void logUserEvent(Context context, String source) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), source);
            if (RolloutBucket.isAllowed(context, DownloadEventRollout.getAdKey(context))) {
                ReportEnvironment.sendEvent(StringDecoder.decode(""), 67247477, bundle);
            }
        }
    }

    public static void sendBundle(Context context, Bundle bundle) {
        if (context != null && RolloutBucket.isAllowed(context, DownloadEventRollout.getAdKey(context))) {
            ReportEnvironment.sendEvent(StringDecoder.decode(""), 67240821, bundle);
        }
    }

    public static void logErrorEvent(Context context, long id, int status, String label, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), String.valueOf(status));
        bundle.putString(StringDecoder.decode(""), label);
        bundle.putString(StringDecoder.decode(""), tag);
        sendBundle(context, bundle);
        updateEventIds(context, id, false);
    }


    public static int timeToSeconds(String durationText) {
        if (TextUtils.isEmpty(durationText)) {
            return 0;
        }
        int total = 0;
        try {
            String[] parts = durationText.split(StringDecoder.decode(""));
            // The last part counts once, the one before it 60 times, the one before that 3600 times; earlier parts are ignored
            for (int index = parts.length; index >= 0; index--) {
                int value;
                if (index == parts.length - 1) {
                    value = Integer.valueOf(parts[index]);
                } else {
                    int minutes;
                    if (index == parts.length - 2) {
                        minutes = Integer.valueOf(parts[index]);
                    } else {
                        if (index != parts.length - 3) {
                            continue;
                        }
                        minutes = Integer.valueOf(parts[index]).intValue() * 60;
                    }
                    value = minutes * 60;
                }
                total += value;
            }
        } catch (Throwable th) {
        }
        return total;
    }

    public static void sendStatusEvent(Context context, int source, String type, String origin, String detail, String value) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), String.valueOf(source));
            bundle.putString(StringDecoder.decode(""), origin);
            bundle.putString(StringDecoder.decode(""), detail);
            bundle.putString(StringDecoder.decode(""), type);
            bundle.putString(StringDecoder.decode(""), value);
            if (RolloutBucket.isAllowed(context, DownloadEventRollout.getAdKey(context))) {
                ReportEnvironment.sendEvent(StringDecoder.decode(""), 67247477, bundle);
            }
        }
    }
}
