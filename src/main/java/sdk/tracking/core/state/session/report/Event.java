/*
 * Builds the JSON record for one tracked event. fromAdEvent maps an ad event's fields into event
 * info and merges its extras with the shared cache. create then fills a new Event, whose
 * constructor stamps the time and debug info. toJson later adds the current app info and yields
 * the object that gets sent. Errors while filling JSON are swallowed, so a partly filled object
 * can come out.
 */
package sdk.tracking.core.state.session.report;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.sdk.tracking.core.session.data.ad.event.AdEvent;
import sdk.tracking.core.state.session.debug.DebugFlag;
import sdk.tracking.core.state.session.report.data.AppInfo;
import sdk.tracking.core.state.session.report.data.Cache;
import sdk.tracking.core.state.session.report.log.LogConfig;
import sdk.tracking.core.state.session.report.log.Logger;
import sdk.tracking.host.TrackingHostBridge;

public final class Event {
    public String eventIdCp;
    public String eventType;
    public String eventTime;
    public JSONObject userInfo;
    public JSONObject eventInfo;
    public JSONObject eventExt;
    public JSONObject debugInfo;

    public Event() {
        // Time and debug flags are captured when the event is built, not when it is serialized.
        eventTime = String.valueOf(System.currentTimeMillis()); // 毫秒
        debugInfo = buildDebugInfo();
    }

    public static JSONObject buildExtra(AdEvent event) {
        Map<String, Object> outExt = event.getExtras();
        HashMap<String, Object> innerExt = Cache.getCache();
        JSONObject ext = new JSONObject();
        try {
            // Extras go in first, so cached entries with the same key replace them; a throw ends
            // only this loop and keeps the keys already added.
            if (outExt != null && outExt.size() > 0) {
                for (Map.Entry<String, Object> entry : outExt.entrySet()) {
                    ext.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }
        try {
            if (innerExt != null && innerExt.size() > 0) {
                for (Map.Entry<String, Object> entry : innerExt.entrySet()) {
                    ext.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }
        return ext;
    }

    public static JSONObject buildAdInfo(AdEvent event) {
        JSONObject adInfo = new JSONObject();

        try {
            // Passing a null value to put drops the key, so when a getter returns null only the
            // fields given an empty-string default below stay present; a throw skips every later
            // field.
            adInfo.put("statisticssdk_ad_id", event.getSource());
            adInfo.put("ad_placement_id", event.getAdUnitId());
            adInfo.put("ad_operate", event.getPageId() == null ? "" : event.getPageId());
            adInfo.put("ad_type", event.getContent());
            adInfo.put("ad_resource_type", event.getTitle());
            adInfo.put("ad_adn", event.getNetwork() == null ? "" : event.getNetwork());
            // Null becomes an empty string, true becomes 1 and false becomes 0.
            adInfo.put("if_price", event.getEnabled() == null ? "" : (event.getEnabled() ? 1 : 0));
            adInfo.put("ad_price", event.getPriceType());
            adInfo.put("ad_union_type", event.getPlatform() == null ? "" : event.getPlatform());
            adInfo.put("ad_third_sdk_version", event.getLabel());
            adInfo.put("statisticssdk_first_channel", event.getPageName() == null ? "" : event.getPageName());
            adInfo.put("statisticssdk_second_channel", event.getUrl());
        } catch (Exception ignored) {
        }

        // Logged only when debugging is enabled.
        Logger.logSimple("UROIStatsSdk","onAdEvent",adInfo);

        return adInfo;
    }

    /**
     * 由广告事件创建
     */
    public static Event fromAdEvent(AdEvent event) {
        // The action's constant name becomes the event id and the type is fixed to ad; user info
        // stays null, so toJson leaves it out.
        return create(event.getAction().name(), "ad", buildAdInfo(event), buildExtra(event), null);

    }

    /**
     * 按各字段创建事件
     */
    public static Event create(String eventIdCp, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
        Event event = new Event();
        event.eventIdCp = eventIdCp;
        event.eventType = eventType;
        event.eventInfo = eventInfo;
        event.eventExt = eventExt;
        event.userInfo = userInfo;
        return event;
    }

    public final JSONObject buildDebugInfo() {
        JSONObject debugInfo = new JSONObject();
        try {
            // 1 or 0 from the debug switch, read once per event.
            debugInfo.put("is_debug", DebugFlag.isEnabled() ? 1 : 0);
            debugInfo.put("self_aid", LogConfig.tag);
            debugInfo.put("host_aid", TrackingHostBridge.getHostAid());
        } catch (Throwable e) {
        }
        return debugInfo;
    }


    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Null fields such as the absent user info are dropped from the output.
            json.put("event_id_cp", eventIdCp);
            json.put("event_type", eventType);
            json.put("event_info", eventInfo);
            json.put("event_ext", eventExt);
            json.put("user_info", userInfo);
            json.put("event_time", eventTime);
            json.put("debug_info", debugInfo);
            // App info is read at serialization time, unlike debug info.
            json.put("app_info", AppInfo.getInfo());
        } catch (Throwable e) {
        }
        return json;
    }


}
