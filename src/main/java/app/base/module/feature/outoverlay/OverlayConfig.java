/*
 * Reads overlay settings from the "overlay.prop" store through AssetHelper: an on/off flag, a
 * delay, and a JSON array that becomes a list of OverlayEntry objects. Each call reads the store
 * again, and nothing is cached here.
 */
package app.base.module.feature.outoverlay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings.store.AssetHelper;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class OverlayConfig {

    public static final boolean isOverlayEnabled() {
        // Enabled only when the stored flag is exactly 1. A missing key falls back to 0, so
        // overlays are off by default.
        return AssetHelper.instance.getInt("overlay.prop", "o_e", 0) == 1;
    }

    public static final int showDelay() {
        return AssetHelper.instance.getInt("overlay.prop", "o_delay", 5);
    }

    public static final List<OverlayEntry> loadOverlays() {
        String strValue = AssetHelper.instance.getString("overlay.prop", "o_j", null);
        try {
            // A missing or blank string yields null rather than an empty list, while "[]" yields
            // an empty list, so callers must handle both.
            if (!(strValue == null || StringsKt.isBlank(strValue))) {
                List<OverlayEntry> overlays = new ArrayList<>();
                JSONArray array = new JSONArray(strValue);
                IntIterator it = RangesKt.until(0, array.length()).iterator();
                while (it.hasNext()) {
                    int i = it.nextInt();
                    JSONObject overlayJson = array.optJSONObject(i);
                    // Array elements that are not JSON objects are skipped. optString returns an
                    // empty string, not null, for a missing key.
                    if (overlayJson != null) {
                        String title = overlayJson.optString("title");
                        String content = overlayJson.optString("content");
                        String imgUrl = overlayJson.optString("imgUrl");
                        String deepLink = overlayJson.optString("deeplink");
                        String showTime = overlayJson.optString("showTime");
                        // A missing "notification" key reads as 0, so the notification is off
                        // unless the value is exactly 1.
                        boolean withNotification = overlayJson.optInt("notification") == 1;
                        String showDate = overlayJson.optString("showDate");
                        overlays.add(new OverlayEntry(title, content, imgUrl, deepLink, showTime, showDate, withNotification));
                    }
                }
                return overlays;
            }
            return null;
        } catch (JSONException e) {
            return null;
        }
    }
}
