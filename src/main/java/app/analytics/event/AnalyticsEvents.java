/*
 * Turns analytics calls into Android Bundles and hands each one, with a fixed integer event code,
 * to the callback that PartnerAppHelper.getCallback returns at that moment. Most builders put a
 * name first and then only the non-null optional fields, under fixed keys ending in _s for text
 * and _l for numbers, before calling sendBundle, or sendBundleDirect for guide clicks. The
 * ...Defaults methods, and the logEvent and logShow overloads that take an int mask and an unused
 * Object, pass null for chosen arguments by bit. The many short wrappers reach the full builders
 * through those methods with masks whose set bits match exactly the arguments they already pass as
 * null. No state is kept between calls, and when no callback is registered each built bundle is
 * dropped.
 */
package app.analytics.event;

import android.os.Bundle;
import android.text.TextUtils;

import app.common.util.PartnerAppHelper;
import kotlin.text.StringsKt;

/**
 * Builds analytics event bundles and forwards them to the partner callback.
 */
public final class AnalyticsEvents {

    /**
     * Has no name field at all: every argument is optional, so a call with four nulls still builds
     * and sends an empty bundle under its event code.
     */
    public static final void logTextEvent(String fromSource, String type, String text, String toDestination) {
        // A fresh Bundle on every call, so no field from one event can carry over into the next.
        Bundle bundle = new Bundle();
        // Each optional text goes in only when non-null, so a receiver can tell absent from empty:
        // "" is stored under its key, while null leaves the key out.
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (text != null) {
            bundle.putString("text_s", text);
        }
        if (toDestination != null) {
            bundle.putString("to_destination_s", toDestination);
        }
        // The event code is fixed per builder, and 67241845 is sent by no other method here.
        sendBundle(67241845, bundle);
    }

    /**
     * Content event sent under 67287925 with nine optional fields after name; parterId is stored
     * under parter_id_s, spelled as in the key.
     */
    public static final void logContentEvent(String name, String contentId, String contentType, String categoryId,
            String fromSource, String strategy, String subClassId, String flag, String toDestination,
            String parterId) {
        Bundle bundle = new Bundle();
        // name goes in with no check, so unlike logItemEvent and logShow a null or blank name
        // still produces an event.
        bundle.putString("name_s", name);
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (contentType != null) {
            bundle.putString("content_type_s", contentType);
        }
        if (categoryId != null) {
            bundle.putString("category_id_s", categoryId);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (strategy != null) {
            bundle.putString("strategy_s", strategy);
        }
        if (subClassId != null) {
            bundle.putString("sub_class_id_s", subClassId);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (toDestination != null) {
            bundle.putString("to_destination_s", toDestination);
        }
        if (parterId != null) {
            bundle.putString("parter_id_s", parterId);
        }
        // Reached directly or through logContentEventDefaults, which can null any argument after
        // name.
        sendBundle(67287925, bundle);
    }

    /**
     * Guide show event: returns before building anything when guideShowName is null or "", but a
     * name made only of spaces passes TextUtils.isEmpty and is sent.
     */
    public static final void logGuideShow(String guideShowName, String fromSource, String contentId,
            String guideContainer) {
        if (TextUtils.isEmpty(guideShowName)) {
            return;
        }
        Bundle bundle = new Bundle();
        // After the guard the name is known to be non-empty, so it is put without a null check.
        bundle.putString("guide_show_name_s", guideShowName);
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (guideContainer != null) {
            bundle.putString("guide_container_s", guideContainer);
        }
        // Sent through sendBundle, while the matching click event in logGuideClick goes through
        // sendBundleDirect.
        sendBundle(84017525, bundle);
    }

    /**
     * Mask-driven front end for logItemEvent; every short logItemEvent wrapper below calls it,
     * passing null in the trailing slots and a mask that covers them.
     */
    public static void logItemEventDefaults(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container, String packageName,
            Integer selectionPosition, String resultCode, String position, String toDestination, String contentId,
            int mask, Object obj) {
        // Each bit of mask, from 2 upward, stands for one parameter after name, in declaration order:
        // 2 is fromSource, 4 is category, and so on up to 0x10000 for contentId. A set bit forces
        // that argument to null whatever the caller passed, and a clear bit passes it through. Bit
        // 1 is never tested, so name is always forwarded, and obj is never read.
        logItemEvent(name, (mask & 2) != 0 ? null : fromSource, (mask & 4) != 0 ? null : category,
                (mask & 8) != 0 ? null : type, (mask & 0x10) != 0 ? null : text, (mask & 0x20) != 0 ? null : url,
                (mask & 0x40) != 0 ? null : style, (mask & 0x80) != 0 ? null : animation, (mask & 0x100) != 0 ? null : id,
                (mask & 0x200) != 0 ? null : flag, (mask & 0x400) != 0 ? null : container,
                (mask & 0x800) != 0 ? null : packageName, (mask & 0x1000) != 0 ? null : selectionPosition,
                (mask & 0x2000) != 0 ? null : resultCode, (mask & 0x4000) != 0 ? null : position,
                (mask & 0x8000) != 0 ? null : toDestination, (mask & 0x10000) == 0 ? contentId : null);
    }

    /**
     * Detailed named event under 67244405 with fourteen optional fields after name; only
     * fromPositionX is numeric and is stored as a long.
     */
    public static final void logNamedDetailed(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, String resultCode, String trigger,
            String action, String packageName, String toDestination, String container, Long fromPositionX) {
        Bundle bundle = new Bundle();
        // As in logContentEvent, name is put unchecked, so a null name is sent rather than
        // filtered.
        bundle.putString("name_s", name);
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (category != null) {
            bundle.putString("category_s", category);
        }
        if (fromPosition != null) {
            bundle.putString("from_position_s", fromPosition);
        }
        if (toPosition != null) {
            bundle.putString("to_position_s", toPosition);
        }
        if (url != null) {
            bundle.putString("url_s", url);
        }
        if (animation != null) {
            bundle.putString("animation_s", animation);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (resultCode != null) {
            bundle.putString("result_code_s", resultCode);
        }
        if (trigger != null) {
            bundle.putString("trigger_s", trigger);
        }
        if (action != null) {
            bundle.putString("action_s", action);
        }
        // packageName is stored under package_s, the same key logItemEvent uses for it.
        if (packageName != null) {
            bundle.putString("package_s", packageName);
        }
        if (toDestination != null) {
            bundle.putString("to_destination_s", toDestination);
        }
        if (container != null) {
            bundle.putString("container_s", container);
        }
        // A boxed Long lets null mean absent; longValue is called only after the null test, so a
        // missing value never throws.
        if (fromPositionX != null) {
            bundle.putLong("from_position_x_l", fromPositionX.longValue());
        }
        sendBundle(67244405, bundle);
    }

    /**
     * Bits 2, 4 and 8 null fromSource, contentId and guideContainer; guideShowName always passes
     * on and is then checked by logGuideShow. For example, mask 12 keeps only fromSource.
     */
    public static void logGuideShowDefaults(String guideShowName, String fromSource, String contentId,
            String guideContainer, int mask, Object obj) {
        logGuideShow(guideShowName, (mask & 2) != 0 ? null : fromSource, (mask & 4) != 0 ? null : contentId,
                (mask & 8) != 0 ? null : guideContainer);
    }

    /**
     * Forwards the event bundle to the registered callback, if any.
     */
    public static final void sendBundle(int eventCode, Bundle bundle) {
        // The callback is fetched on every send rather than held in this class, so whatever
        // getCallback returns at that moment decides whether the event goes anywhere.
        PartnerAppHelper.PartnerCallback callback = PartnerAppHelper.getCallback();
        // With no callback the finished bundle is simply discarded; nothing is queued or retried.
        if (callback != null) {
            // onSuccess is the path for every builder here except logGuideClick.
            callback.onSuccess(eventCode, bundle);
        }
    }

    /**
     * Bits 2 through 0x4000 map to fromSource through fromPositionX in order, and obj is never
     * read. For example, logNamedOnly passes 32766 (0x7FFE), which sets all fourteen bits and
     * leaves name alone.
     */
    public static void logNamedDetailedDefaults(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, String resultCode, String trigger,
            String action, String packageName, String toDestination, String container, Long fromPositionX, int mask,
            Object obj) {
        // The last slot tests == 0 instead of != 0, which gives the same rule: fromPositionX
        // passes only while bit 0x4000 is clear.
        logNamedDetailed(name, (mask & 2) != 0 ? null : fromSource, (mask & 4) != 0 ? null : category,
                (mask & 8) != 0 ? null : fromPosition, (mask & 0x10) != 0 ? null : toPosition,
                (mask & 0x20) != 0 ? null : url, (mask & 0x40) != 0 ? null : type, (mask & 0x80) != 0 ? null : animation,
                (mask & 0x100) != 0 ? null : resultCode, (mask & 0x200) != 0 ? null : trigger,
                (mask & 0x400) != 0 ? null : action, (mask & 0x800) != 0 ? null : packageName,
                (mask & 0x1000) != 0 ? null : toDestination, (mask & 0x2000) != 0 ? null : container,
                (mask & 0x4000) == 0 ? fromPositionX : null);
    }

    /**
     * A scene restore offer (GamelyPlay): the scene name, the offered item's id (null when the
     * user's tag matched none), the source ("impress" or "request"), the user's tag and the number
     * of items on offer. Sent as a named item event; null values are left out.
     */
    public static final void logSceneRestoreEvent(String scene, String idForkitem, String source, String userTag,
            String sceneCount) {
        Bundle bundle = new Bundle();
        // The scene travels under name_s and the event uses code 67262581, the same key and code
        // as logItemEvent, so nothing in the bundle marks which of the two methods built it.
        bundle.putString("name_s", scene);
        if (idForkitem != null) {
            bundle.putString("id_s", idForkitem);
        }
        if (source != null) {
            bundle.putString("source_s", source);
        }
        if (userTag != null) {
            bundle.putString("user_tag_s", userTag);
        }
        if (sceneCount != null) {
            // sceneCount arrives as text and is stored as a string, not as a number.
            bundle.putString("scene_count_s", sceneCount);
        }
        sendBundle(67262581, bundle);
    }

    /**
     * Widest item event: sixteen optional fields after name, all strings except selectionPosition.
     */
    public static final void logItemEvent(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container, String packageName,
            Integer selectionPosition, String resultCode, String position, String toDestination, String contentId) {
        // Events without a usable name are dropped
        if (name != null && !StringsKt.isBlank(name) && name.length() != 0) {
            // Any name that is null, "" or whitespace only, such as "  ", fails the test above, so
            // nothing is built or sent.
            Bundle bundle = new Bundle();
            bundle.putString("name_s", name);
            if (fromSource != null) {
                bundle.putString("from_source_s", fromSource);
            }
            if (category != null) {
                bundle.putString("category_s", category);
            }
            if (type != null) {
                bundle.putString("type_s", type);
            }
            if (text != null) {
                bundle.putString("text_s", text);
            }
            if (url != null) {
                bundle.putString("url_s", url);
            }
            if (style != null) {
                bundle.putString("style_s", style);
            }
            if (animation != null) {
                bundle.putString("animation_s", animation);
            }
            if (id != null) {
                bundle.putString("id_s", id);
            }
            if (flag != null) {
                bundle.putString("flag_s", flag);
            }
            if (container != null) {
                bundle.putString("container_s", container);
            }
            if (packageName != null) {
                bundle.putString("package_s", packageName);
            }
            if (selectionPosition != null) {
                // Stored with putInt, so a reader must fetch selection_position_l as an int;
                // logEvent fills this slot from parsed text.
                bundle.putInt("selection_position_l", selectionPosition.intValue());
            }
            if (resultCode != null) {
                bundle.putString("result_code_s", resultCode);
            }
            if (position != null) {
                bundle.putString("position_s", position);
            }
            if (toDestination != null) {
                bundle.putString("to_destination_s", toDestination);
            }
            if (contentId != null) {
                bundle.putString("content_id_s", contentId);
            }
            sendBundle(67262581, bundle);
        }
    }

    /**
     * Exposure event under 84037237 with eleven optional fields after name;
     * logSessionExposureTyped takes the same fields plus type, but lists flag and parterId in the
     * opposite order.
     */
    public static final void logSessionExposure(String name, String container, String contentId, String subClassId,
            String position, String fromSource, String sessionId, String categoryId, String strategy,
            String contentType, String parterId, String flag) {
        Bundle bundle = new Bundle();
        // name is put unchecked here as well, so exposure events are sent even with a null name.
        bundle.putString("name_s", name);
        if (container != null) {
            bundle.putString("container_s", container);
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (subClassId != null) {
            bundle.putString("sub_class_id_s", subClassId);
        }
        if (position != null) {
            bundle.putString("position_s", position);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (sessionId != null) {
            bundle.putString("session_id_s", sessionId);
        }
        if (categoryId != null) {
            bundle.putString("category_id_s", categoryId);
        }
        if (strategy != null) {
            bundle.putString("strategy_s", strategy);
        }
        if (contentType != null) {
            bundle.putString("content_type_s", contentType);
        }
        if (parterId != null) {
            bundle.putString("parter_id_s", parterId);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        sendBundle(84037237, bundle);
    }

    /**
     * File transfer event under 67240821: fileSize and take are boxed Longs and retryNum a boxed
     * Integer, each stored as a number only when non-null.
     */
    public static final void logFileTransfer(String name, String id, Long fileSize, Long take, String fromSource,
            String resultCode, String resultInfo, String fileType, String linkAddress, String text, Integer retryNum,
            String refUrl, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        if (id != null) {
            bundle.putString("id_s", id);
        }
        if (fileSize != null) {
            // Unboxing comes after the null test, so a missing size never throws.
            bundle.putLong("file_size_l", fileSize.longValue());
        }
        if (take != null) {
            bundle.putLong("take_l", take.longValue());
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (resultCode != null) {
            bundle.putString("result_code_s", resultCode);
        }
        if (resultInfo != null) {
            bundle.putString("result_info_s", resultInfo);
        }
        if (fileType != null) {
            bundle.putString("file_type_s", fileType);
        }
        if (linkAddress != null) {
            bundle.putString("link_address_s", linkAddress);
        }
        if (text != null) {
            bundle.putString("text_s", text);
        }
        if (retryNum != null) {
            // retryNum goes in with putInt, like selection_position_l in logItemEvent, so both of
            // these _l keys hold ints rather than longs.
            bundle.putInt("retry_num_l", retryNum.intValue());
        }
        if (refUrl != null) {
            bundle.putString("ref_url_s", refUrl);
        }
        if (action != null) {
            bundle.putString("action_s", action);
        }
        sendBundle(67240821, bundle);
    }

    /**
     * Forwards the event bundle to the registered callback's direct channel, if any.
     */
    public static final void sendBundleDirect(int eventCode, Bundle bundle) {
        // Same lookup as sendBundle, but the bundle goes to onFailure; logGuideClick is the only
        // caller in this class.
        PartnerAppHelper.PartnerCallback callback = PartnerAppHelper.getCallback();
        // Here too a missing callback means the event is dropped without trace.
        if (callback != null) {
            callback.onFailure(eventCode, bundle);
        }
    }

    /**
     * Bits 2 through 0x1000 null id through action. The Long and Integer arguments can be nulled
     * like the strings because they are boxed; for example, mask 0x400 drops only retryNum.
     */
    public static void logFileTransferDefaults(String name, String id, Long fileSize, Long take, String fromSource,
            String resultCode, String resultInfo, String fileType, String linkAddress, String text, Integer retryNum,
            String refUrl, String action, int mask, Object obj) {
        logFileTransfer(name, (mask & 2) != 0 ? null : id, (mask & 4) != 0 ? null : fileSize, (mask & 8) != 0 ? null : take,
                (mask & 0x10) != 0 ? null : fromSource, (mask & 0x20) != 0 ? null : resultCode,
                (mask & 0x40) != 0 ? null : resultInfo, (mask & 0x80) != 0 ? null : fileType,
                (mask & 0x100) != 0 ? null : linkAddress, (mask & 0x200) != 0 ? null : text,
                (mask & 0x400) != 0 ? null : retryNum, (mask & 0x800) != 0 ? null : refUrl,
                (mask & 0x1000) != 0 ? null : action);
    }

    /**
     * Bits 2 through 0x800 map container through flag; logSessionExposureWithPartner passes 2048
     * to drop just flag.
     */
    public static void logSessionExposureDefaults(String name, String container, String contentId, String subClassId,
            String position, String fromSource, String sessionId, String categoryId, String strategy,
            String contentType, String parterId, String flag, int mask, Object obj) {
        logSessionExposure(name, (mask & 2) != 0 ? null : container, (mask & 4) != 0 ? null : contentId,
                (mask & 8) != 0 ? null : subClassId, (mask & 0x10) != 0 ? null : position,
                (mask & 0x20) != 0 ? null : fromSource, (mask & 0x40) != 0 ? null : sessionId,
                (mask & 0x80) != 0 ? null : categoryId, (mask & 0x100) != 0 ? null : strategy,
                (mask & 0x200) != 0 ? null : contentType, (mask & 0x400) != 0 ? null : parterId,
                (mask & 0x800) != 0 ? null : flag);
    }

    /**
     * Code 84036981, distinct from the 84037237 of logSessionExposure; flag comes before parterId
     * here, so a caller switching between the two must swap those arguments.
     */
    public static final void logSessionExposureTyped(String name, String container, String contentId,
            String subClassId, String position, String fromSource, String sessionId, String categoryId,
            String strategy, String contentType, String flag, String parterId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        if (container != null) {
            bundle.putString("container_s", container);
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (subClassId != null) {
            bundle.putString("sub_class_id_s", subClassId);
        }
        if (position != null) {
            bundle.putString("position_s", position);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (sessionId != null) {
            bundle.putString("session_id_s", sessionId);
        }
        if (categoryId != null) {
            bundle.putString("category_id_s", categoryId);
        }
        if (strategy != null) {
            bundle.putString("strategy_s", strategy);
        }
        if (contentType != null) {
            bundle.putString("content_type_s", contentType);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (parterId != null) {
            bundle.putString("parter_id_s", parterId);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        sendBundle(84036981, bundle);
    }

    /**
     * Bits 2, 4, 8 and 0x10 null fromSource, contentId, guideClickName and guideContainer;
     * logGuideClickBasic passes 16 to drop only guideContainer.
     */
    public static void logGuideClickDefaults(String guideShowName, String fromSource, String contentId,
            String guideClickName, String guideContainer, int mask, Object obj) {
        logGuideClick(guideShowName, (mask & 2) != 0 ? null : fromSource, (mask & 4) != 0 ? null : contentId,
                (mask & 8) != 0 ? null : guideClickName, (mask & 0x10) != 0 ? null : guideContainer);
    }

    /**
     * Bits 2 through 0x200 null contentId through parterId; for example 768 (0x100 | 0x200) drops
     * toDestination and parterId.
     */
    public static void logContentEventDefaults(String name, String contentId, String contentType, String categoryId,
            String fromSource, String strategy, String subClassId, String flag, String toDestination,
            String parterId, int mask, Object obj) {
        logContentEvent(name, (mask & 2) != 0 ? null : contentId, (mask & 4) != 0 ? null : contentType,
                (mask & 8) != 0 ? null : categoryId, (mask & 0x10) != 0 ? null : fromSource,
                (mask & 0x20) != 0 ? null : strategy, (mask & 0x40) != 0 ? null : subClassId,
                (mask & 0x80) != 0 ? null : flag, (mask & 0x100) != 0 ? null : toDestination,
                (mask & 0x200) != 0 ? null : parterId);
    }

    /**
     * Timed named event under 67240565, the code logShow also sends; duration and interval are
     * optional Longs stored under duration_l and interval_l.
     */
    public static final void logNamedTimed(String name, String fromSource, String type, String text,
            String animation, String style, Long duration, String container, String flag, Long interval,
            String contentId) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (text != null) {
            bundle.putString("text_s", text);
        }
        if (animation != null) {
            bundle.putString("animation_s", animation);
        }
        if (style != null) {
            bundle.putString("style_s", style);
        }
        if (duration != null) {
            bundle.putLong("duration_l", duration.longValue());
        }
        if (container != null) {
            bundle.putString("container_s", container);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (interval != null) {
            bundle.putLong("interval_l", interval.longValue());
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        sendBundle(67240565, bundle);
    }

    /**
     * Same empty-name guard as logGuideShow, so a null or "" guideShowName sends nothing, not even
     * through sendBundleDirect.
     */
    public static final void logGuideClick(String guideShowName, String fromSource, String contentId,
            String guideClickName, String guideContainer) {
        if (TextUtils.isEmpty(guideShowName)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("guide_show_name_s", guideShowName);
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (guideClickName != null) {
            bundle.putString("guide_click_name_s", guideClickName);
        }
        if (guideContainer != null) {
            bundle.putString("guide_container_s", guideContainer);
        }
        // The only send here that goes through sendBundleDirect, and so reaches onFailure instead
        // of onSuccess.
        sendBundleDirect(84024949, bundle);
    }

    /**
     * Bits 2 through 0x1000 follow this method's own parameter order, so 0x400 nulls flag and
     * 0x800 nulls parterId, the reverse of logSessionExposureDefaults.
     */
    public static void logSessionExposureTypedDefaults(String name, String container, String contentId,
            String subClassId, String position, String fromSource, String sessionId, String categoryId,
            String strategy, String contentType, String flag, String parterId, String type, int mask, Object obj) {
        logSessionExposureTyped(name, (mask & 2) != 0 ? null : container, (mask & 4) != 0 ? null : contentId,
                (mask & 8) != 0 ? null : subClassId, (mask & 0x10) != 0 ? null : position,
                (mask & 0x20) != 0 ? null : fromSource, (mask & 0x40) != 0 ? null : sessionId,
                (mask & 0x80) != 0 ? null : categoryId, (mask & 0x100) != 0 ? null : strategy,
                (mask & 0x200) != 0 ? null : contentType, (mask & 0x400) != 0 ? null : flag,
                (mask & 0x800) != 0 ? null : parterId, (mask & 0x1000) != 0 ? null : type);
    }

    /**
     * Bits 2 through 0x400 null fromSource through contentId; logNamedTimedOnly passes 2046
     * (0x7FE), which sets all ten bits.
     */
    public static void logNamedTimedDefaults(String name, String fromSource, String type, String text,
            String animation, String style, Long duration, String container, String flag, Long interval,
            String contentId, int mask, Object obj) {
        logNamedTimed(name, (mask & 2) != 0 ? null : fromSource, (mask & 4) != 0 ? null : type,
                (mask & 8) != 0 ? null : text, (mask & 0x10) != 0 ? null : animation, (mask & 0x20) != 0 ? null : style,
                (mask & 0x40) != 0 ? null : duration, (mask & 0x80) != 0 ? null : container,
                (mask & 0x100) != 0 ? null : flag, (mask & 0x200) != 0 ? null : interval,
                (mask & 0x400) != 0 ? null : contentId);
    }

    /**
     * Covers the fields up to trigger; 31744 is 0x7C00, bits 0x400 to 0x4000, matching action,
     * packageName, toDestination, container and fromPositionX, which are passed null anyway.
     */
    public static final void logNamedEvent(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, String resultCode, String trigger) {
        logNamedDetailedDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation,
                resultCode, trigger, null, null, null, null, null, 31744, null);
    }

    /**
     * Everything but flag: 2048 is bit 0x800, the flag slot in logSessionExposureDefaults.
     */
    public static final void logSessionExposureWithPartner(String name, String container, String contentId,
            String subClassId, String position, String fromSource, String sessionId, String categoryId,
            String strategy, String contentType, String parterId) {
        logSessionExposureDefaults(name, container, contentId, subClassId, position, fromSource, sessionId,
                categoryId, strategy, contentType, parterId, null, 2048, null);
    }

    /**
     * 98304 is 0x8000 | 0x10000, the toDestination and contentId bits, matching the two nulls it
     * passes.
     */
    public static final void logItemEventExtra(String name, String fromSource, String category, String type,
            String text, String url, String style, String animation, String id, String flag, String container,
            String packageName, Integer selectionPosition, String resultCode, String position) {
        logItemEventDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container,
                packageName, selectionPosition, resultCode, position, null, null, 98304, null);
    }

    /**
     * 131040 is 0x1FFE0, every bit from 0x20 (url) to 0x10000 (contentId), so only fromSource,
     * category, type and text can reach the bundle.
     */
    public static final void logItemEventShort(String name, String fromSource, String category, String type,
            String text) {
        logItemEventDefaults(name, fromSource, category, type, text, null, null, null, null, null, null, null, null,
                null, null, null, null, 131040, null);
    }

    /**
     * 2032 is 0x7F0, bits 0x10 (animation) through 0x400 (contentId).
     */
    public static final void logNamedTimedWithText(String name, String fromSource, String type, String text) {
        logNamedTimedDefaults(name, fromSource, type, text, null, null, null, null, null, null, null, 2032, null);
    }

    /**
     * 131068 is 0x1FFFC, all bits from 4 (category) up, leaving name and fromSource.
     */
    public static final void logItemEventWithSource(String name, String fromSource) {
        logItemEventDefaults(name, fromSource, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, 131068, null);
    }

    /**
     * 32640 is 0x7F80, bits 0x80 (animation) through 0x4000 (fromPositionX), so the fields up to
     * type pass.
     */
    public static final void logNamedDetailedShort(String name, String fromSource, String category,
            String fromPosition, String toPosition, String url, String type) {
        logNamedDetailedDefaults(name, fromSource, category, fromPosition, toPosition, url, type, null, null, null,
                null, null, null, null, null, 32640, null);
    }

    /**
     * 129024 is 0x1F800, bits 0x800 (packageName) to 0x10000 (contentId), so the fields through
     * container pass.
     */
    public static final void logItemEventPartial(String name, String fromSource, String category, String type,
            String text, String url, String style, String animation, String id, String flag, String container) {
        logItemEventDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, container,
                null, null, null, null, null, null, 129024, null);
    }

    /**
     * 12 sets bits 4 and 8, nulling contentId and guideContainer; the empty-name check in
     * logGuideShow still applies.
     */
    public static final void logGuideShowBasic(String guideShowName, String fromSource) {
        logGuideShowDefaults(guideShowName, fromSource, null, null, 12, null);
    }

    /**
     * 30720 is 0x7800, bits 0x800 to 0x4000, the four slots after action.
     */
    public static final void logNamedWithAction(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, String resultCode, String trigger,
            String action) {
        logNamedDetailedDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation,
                resultCode, trigger, action, null, null, null, null, 30720, null);
    }

    /**
     * 32512 is 0x7F00, bits 0x100 (resultCode) through 0x4000.
     */
    public static final void logNamedWithAnimation(String name, String fromSource, String category,
            String fromPosition, String toPosition, String url, String type, String animation) {
        logNamedDetailedDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation, null,
                null, null, null, null, null, null, 32512, null);
    }

    /**
     * 32766 is 0x7FFE, every argument bit, so the bundle holds only name_s, and a null name is
     * still sent.
     */
    public static final void logNamedOnly(String name) {
        logNamedDetailedDefaults(name, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, 32766, null);
    }

    /**
     * 1536 is 0x600, the interval and contentId bits.
     */
    public static final void logNamedTimedPartial(String name, String fromSource, String type, String text,
            String animation, String style, Long duration, String container, String flag) {
        logNamedTimedDefaults(name, fromSource, type, text, animation, style, duration, container, flag, null, null,
                1536, null);
    }

    /**
     * 131064 is 0x1FFF8, bits 8 (type) upward.
     */
    public static final void logItemEventWithCategory(String name, String fromSource, String category) {
        logItemEventDefaults(name, fromSource, category, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, 131064, null);
    }

    /**
     * 32760 is 0x7FF8, bits 8 (fromPosition) through 0x4000.
     */
    public static final void logNamedWithCategory(String name, String fromSource, String category) {
        logNamedDetailedDefaults(name, fromSource, category, null, null, null, null, null, null, null, null, null,
                null, null, null, 32760, null);
    }

    /**
     * 2044 is 0x7FC, bits 4 (type) through 0x400.
     */
    public static final void logNamedTimedWithSource(String name, String fromSource) {
        logNamedTimedDefaults(name, fromSource, null, null, null, null, null, null, null, null, null, 2044, null);
    }

    /**
     * 130048 is 0x1FC00, bits 0x400 (container) upward.
     */
    public static final void logItemEventWithFlag(String name, String fromSource, String category, String type,
            String text, String url, String style, String animation, String id, String flag) {
        logItemEventDefaults(name, fromSource, category, type, text, url, style, animation, id, flag, null, null,
                null, null, null, null, null, 130048, null);
    }

    /**
     * 1984 is 0x7C0, bits 0x40 (duration) through 0x400.
     */
    public static final void logNamedTimedWithStyle(String name, String fromSource, String type, String text,
            String animation, String style) {
        logNamedTimedDefaults(name, fromSource, type, text, animation, style, null, null, null, null, null, 1984,
                null);
    }

    /**
     * 8 nulls only guideContainer.
     */
    public static final void logGuideShowWithContent(String guideShowName, String fromSource, String contentId) {
        logGuideShowDefaults(guideShowName, fromSource, contentId, null, 8, null);
    }

    /**
     * 32256 is 0x7E00, bits 0x200 (trigger) through 0x4000.
     */
    public static final void logNamedWithResult(String name, String fromSource, String category, String fromPosition,
            String toPosition, String url, String type, String animation, String resultCode) {
        logNamedDetailedDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation,
                resultCode, null, null, null, null, null, null, 32256, null);
    }

    /**
     * 768 is 0x300, the bits for toDestination and parterId, the two slots it passes as null.
     */
    public static final void logContentEventWithFlag(String name, String contentId, String contentType,
            String categoryId, String fromSource, String strategy, String subClassId, String flag) {
        logContentEventDefaults(name, contentId, contentType, categoryId, fromSource, strategy, subClassId, flag,
                null, null, 768, null);
    }

    /**
     * 2016 is 0x7E0, bits 0x20 (style) through 0x400.
     */
    public static final void logNamedTimedWithAnimation(String name, String fromSource, String type, String text,
            String animation) {
        logNamedTimedDefaults(name, fromSource, type, text, animation, null, null, null, null, null, null, 2016,
                null);
    }

    /**
     * 130816 is 0x1FF00, bits 0x100 (id) upward.
     */
    public static final void logItemEventWithAnimation(String name, String fromSource, String category, String type,
            String text, String url, String style, String animation) {
        logItemEventDefaults(name, fromSource, category, type, text, url, style, animation, null, null, null, null,
                null, null, null, null, null, 130816, null);
    }

    /**
     * 130944 is 0x1FF80, bits 0x80 (animation) upward.
     */
    public static final void logItemEventWithStyle(String name, String fromSource, String category, String type,
            String text, String url, String style) {
        logItemEventDefaults(name, fromSource, category, type, text, url, style, null, null, null, null, null, null,
                null, null, null, null, 130944, null);
    }

    /**
     * 2040 is 0x7F8, bits 8 (text) through 0x400.
     */
    public static final void logNamedTimedWithType(String name, String fromSource, String type) {
        logNamedTimedDefaults(name, fromSource, type, null, null, null, null, null, null, null, null, 2040, null);
    }

    /**
     * 16 is bit 0x10, nulling guideContainer; the event still goes through sendBundleDirect.
     */
    public static final void logGuideClickBasic(String guideShowName, String fromSource, String contentId,
            String guideClickName) {
        logGuideClickDefaults(guideShowName, fromSource, contentId, guideClickName, null, 16, null);
    }

    /**
     * 1792 is 0x700, bits 0x100 (flag), 0x200 (interval) and 0x400 (contentId).
     */
    public static final void logNamedTimedWithContainer(String name, String fromSource, String type, String text,
            String animation, String style, Long duration, String container) {
        logNamedTimedDefaults(name, fromSource, type, text, animation, style, duration, container, null, null, null,
                1792, null);
    }

    /**
     * 16384 is 0x4000, so only fromPositionX is dropped and every text field passes.
     */
    public static final void logNamedDetailedExtra(String name, String fromSource, String category,
            String fromPosition, String toPosition, String url, String type, String animation, String resultCode,
            String trigger, String action, String packageName, String toDestination, String container) {
        logNamedDetailedDefaults(name, fromSource, category, fromPosition, toPosition, url, type, animation,
                resultCode, trigger, action, packageName, toDestination, container, null, 16384, null);
    }

    /**
     * Name alone; as with logNamedOnly, a null name is not filtered out.
     */
    public static final void logNamedTimedOnly(String name) {
        logNamedTimedDefaults(name, null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    /**
     * 1024 is 0x400, nulling only contentId, so both duration and interval can be sent.
     */
    public static final void logNamedTimedWithLongs(String name, String fromSource, String type, String text,
            String animation, String style, Long duration, String container, String flag, Long interval) {
        logNamedTimedDefaults(name, fromSource, type, text, animation, style, duration, container, flag, interval,
                null, 1024, null);
    }

    /**
     * 512 is 0x200, the parterId bit.
     */
    public static final void logContentEventWithDestination(String name, String contentId, String contentType,
            String categoryId, String fromSource, String strategy, String subClassId, String flag,
            String toDestination) {
        logContentEventDefaults(name, contentId, contentType, categoryId, fromSource, strategy, subClassId, flag,
                toDestination, null, 512, null);
    }
    /**
     * A general event: the item event with its selection position given as text (left out unless it is a number).
     */
    public static final void logEvent(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container,
            String packageName, String selectionPosition, String resultCode, String position, String toDestination,
            String contentId) {
        // toIntOrNull turns "3" into 3, but gives null for "", " 3", "3.0" or a value past the Int
        // range such as "3000000000", so such text leaves selection_position_l out; a null string
        // skips parsing.
        logItemEvent(name, fromSource, category, type, text, url, style, animation, id, flag, container,
                packageName, selectionPosition == null ? null : StringsKt.toIntOrNull(selectionPosition), resultCode,
                position, toDestination, contentId);
    }

    /**
     * Bit 0x1000 nulls the selectionPosition text before it is parsed; for example, mask 0x1000
     * with "5" sends no selection_position_l.
     */
    public static void logEvent(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container,
            String packageName, String selectionPosition, String resultCode, String position, String toDestination,
            String contentId,
            int mask, Object obj) {
        // Each bit of mask, from 2 upward, stands for one parameter after name, in declaration order;
        // a set bit passes null for it. obj is never read.
        logEvent(name, (mask & 0x2) != 0 ? null : fromSource, (mask & 0x4) != 0 ? null : category,
                (mask & 0x8) != 0 ? null : type, (mask & 0x10) != 0 ? null : text, (mask & 0x20) != 0 ? null : url,
                (mask & 0x40) != 0 ? null : style, (mask & 0x80) != 0 ? null : animation, (mask & 0x100) != 0 ? null : id,
                (mask & 0x200) != 0 ? null : flag, (mask & 0x400) != 0 ? null : container,
                (mask & 0x800) != 0 ? null : packageName, (mask & 0x1000) != 0 ? null : selectionPosition,
                (mask & 0x2000) != 0 ? null : resultCode, (mask & 0x4000) != 0 ? null : position,
                (mask & 0x8000) != 0 ? null : toDestination, (mask & 0x10000) != 0 ? null : contentId);
    }

    /**
     * A show event: name and up to ten text fields, each left out of the bundle when null.
     */
    public static final void logShow(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container) {
        // Events without a usable name are dropped
        if (name == null || StringsKt.isBlank(name)) {
            // isBlank is true for "" as well as for whitespace, so null, "" and "  " all return
            // here before any bundle exists.
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (category != null) {
            bundle.putString("category_s", category);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (text != null) {
            bundle.putString("text_s", text);
        }
        if (url != null) {
            bundle.putString("url_s", url);
        }
        if (style != null) {
            bundle.putString("style_s", style);
        }
        if (animation != null) {
            bundle.putString("animation_s", animation);
        }
        if (id != null) {
            bundle.putString("id_s", id);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (container != null) {
            bundle.putString("container_s", container);
        }
        // Same code as logNamedTimed; the two share the keys name_s, from_source_s, type_s,
        // text_s, animation_s, style_s, container_s and flag_s.
        sendBundle(67240565, bundle);
    }

    /**
     * Bits 2 through 0x400 cover fromSource through container; for example mask 0x400 drops only
     * container, and 0x7FE drops all ten optional fields.
     */
    public static void logShow(String name, String fromSource, String category, String type, String text,
            String url, String style, String animation, String id, String flag, String container,
            int mask, Object obj) {
        // Each bit of mask, from 2 upward, stands for one parameter after name, in declaration order;
        // a set bit passes null for it. obj is never read.
        logShow(name, (mask & 0x2) != 0 ? null : fromSource, (mask & 0x4) != 0 ? null : category,
                (mask & 0x8) != 0 ? null : type, (mask & 0x10) != 0 ? null : text, (mask & 0x20) != 0 ? null : url,
                (mask & 0x40) != 0 ? null : style, (mask & 0x80) != 0 ? null : animation, (mask & 0x100) != 0 ? null : id,
                (mask & 0x200) != 0 ? null : flag, (mask & 0x400) != 0 ? null : container);
    }
}
