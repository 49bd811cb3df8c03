package app.bundle;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

import gate.dispatch.RuleDispatcher;

import app.stats.store.CounterStore;
import app.metrics.store.EventReporter;
import app.info2.BaseAppInfo;

import app.common.util.StringDecoder;

public class EventFilter {

    static {
        new SparseArray<>();
    }

    public static String toKeyString(int eventId) {
        return String.valueOf(eventId);
    }

    // Mode 1 admits only the listed event ids; mode 2 admits none.
    public static boolean isAllowed(int eventId) {
        int mode = CounterStore.getMode();
        if (mode == 0) {
            return true;
        }
        if (mode == 1) {
            return eventId == 67301493 || eventId == 84040821
                    || eventId == 84019829 || eventId == 84072309
                    || eventId == 67297141 || eventId == 67301749;
        }
        return mode != 2;
    }

    public static boolean isSpecialEvent(int eventId) {
        return eventId == 84047221;
    }

    public static boolean isConfigMissing(BaseAppInfo info) {
        String serverUrl = info.getServerUrl();
        String secondaryUrl = info.getStarkUrl();
        if (TextUtils.isEmpty(serverUrl)) {
            return true;
        }
        if (TextUtils.isEmpty(secondaryUrl)) {
            return true;
        }
        return false;
    }

    public static boolean validateConfig(BaseAppInfo info) {
        if (isConfigMissing(info)) {
            return true;
        }
        String serverUrl = info.getServerUrl();
        String secondaryUrl = info.getStarkUrl();
        boolean missing1 = TextUtils.isEmpty(serverUrl) || serverUrl.equalsIgnoreCase(StringDecoder.decode(""));
        boolean missing2 = TextUtils.isEmpty(secondaryUrl) || secondaryUrl.equalsIgnoreCase(StringDecoder.decode(""));
        if (!missing1 && !missing2 && serverUrl.equals(secondaryUrl)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return false;
    }

    public static boolean checkLongEntry(int eventId, String key, Object value, Bundle bundle, boolean special) {
        return BundleSanitizer.validateLongStringValue(toKeyString(eventId), eventId, key, value, bundle, special);
    }

    public static boolean checkStringEntry(String key, Object value, Bundle bundle, Bundle bundle2) {
        return BundleSanitizer.validateStringEntry(toKeyString(-1), key, value, bundle, bundle2);
    }

    public static boolean validateEvent(int eventId, Bundle bundle) {
        if (!isAllowed(eventId)) {
            return false;
        }

        if (!RuleDispatcher.dispatch(eventId, bundle)) {
            return false;
        }

        if ((eventId <= 0) || (eventId % 2 == 0)) {
            EventReporter.reportBasic(toKeyString(eventId),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }

        if (bundle != null) {
            Set<String> keySet = new HashSet<>(bundle.keySet());
            if (keySet.size() > 60) {
                EventReporter.reportBasic(toKeyString(eventId),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }

            boolean special = isSpecialEvent(eventId);
            for (String key : keySet) {
                if (!checkLongEntry(eventId, key, bundle.get(key), bundle, special)) {
                    return false;
                }
            }
        }

        return true;
    }
}
