/*
 * Holds the state of one camera shortcut element: its id, an index into its icon array, a screen
 * Rect, a lock flag, whether it sits in the top sheet, a list position and a placeholder flag.
 * toJson and fromJson round-trip only id, iconState, location, lock and inTopSheet. Icons,
 * position and placeholder must therefore be set separately after fromJson. getIdName maps the
 * known ids to names.
 */
package app.camera.element.bar;

import android.graphics.Rect;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutItem {
    public boolean inTopSheet;
    public int iconState;
    public Rect location = new Rect();
    /**
     * Empty until setIcons runs, and while empty getIcon returns 0.
     */
    public int[] icons = new int[0];
    public boolean lock;
    public int position;
    /**
     * Defaults to 20001, which getIdName maps to "close".
     */
    public int id = 20001;
    public boolean placeholder;

    public ShortcutItem() {}

    public ShortcutItem(boolean placeholder) {
        this.placeholder = placeholder;
    }

    public final void setIconState(int iconState) {
        this.iconState = iconState;
    }

    public final boolean isInTopSheet() {
        return this.inTopSheet;
    }

    public final boolean isPlaceholder() {
        return this.placeholder;
    }

    public final Rect getLocation() {
        return location;
    }

    public final void setInTopSheet(boolean flag) {
        this.inTopSheet = flag;
    }

    public final void setIcons(int[] arrI) {
        Intrinsics.checkNotNullParameter(arrI, "<set-?>");
        icons = arrI;
    }

    public final int getIconState() {
        return iconState;
    }

    public final int getPosition() {
        return position;
    }

    public final boolean isLocked() {
        return lock;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Example: with 3 icons, state 0 gives 1 and state 2 gives 0. iconState itself is not changed
     * here.
     */
    public final int getNextIconIndex() {
        int nextIndex = iconState + 1;
        return nextIndex >= icons.length ? 0 : nextIndex; // 如果索引超出范围，重置为0
    }

    public final int getId() {
        return id;
    }

    public final void setLock(boolean b) {
        lock = b;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final JSONObject locationToJson(Rect loc) throws JSONException {
        JSONObject json = new JSONObject()
                .put("left", loc.left)
                .put("top", loc.top)
                .put("right", loc.right)
                .put("bottom", loc.bottom);
        Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n            .put(\"left\", location.left)\n            .put(\"top\", location.top)\n            .put(\"right\", location.right)\n            .put(\"bottom\", location.bottom)");
        return json;
    }

    /**
     * A missing object yields an empty Rect, and missing keys read as 0.
     */
    public final Rect locationFromJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return new Rect();
        }
        int left = jSONObject.optInt("left");
        int top = jSONObject.optInt("top");
        int right = jSONObject.optInt("right");
        int bottom = jSONObject.optInt("bottom");
        return new Rect(left, top, right, bottom);
    }

    /**
     * iconState must lie between 0 and icons.length - 1 when icons is non-empty, or the array
     * access throws.
     */
    public final int getIcon() {
        if (icons.length == 0) {
            return 0;
        }
        return icons[iconState];
    }

    /**
     * Only the JSONObject constructor can throw here, so malformed text leaves every field
     * unchanged. Missing keys read as 0 or false; a missing id becomes 0, which getIdName maps to
     * null.
     */
    public final ShortcutItem fromJson(String string) {
            Intrinsics.checkNotNullParameter(string, "json");
            try {
                JSONObject json = new JSONObject(string);

                setId(json.optInt("id"));
                setIconState(json.optInt("iconState"));
                setLocation(locationFromJson(json.optJSONObject("location")));
                setLock(json.optBoolean("lock"));
                setInTopSheet(json.optBoolean("inTopSheet"));
            } catch (JSONException e) {}
            return this;
        }

    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject()
                    .put("id", id)
                    .put("iconState", iconState)
                    .put("location", locationToJson(getLocation()))
                    .put("lock", lock)
                    .put("inTopSheet", inTopSheet);
            Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n            .put(\"id\", id)\n            .put(\"iconState\", iconState)\n            .put(\"location\", locationToJson(location))\n            .put(\"lock\", lock)\n            .put(\"inTopSheet\", inTopSheet)");
            return json;
        } catch (Throwable thrown) {
            // Rethrows the caught exception unchanged, so callers can receive a JSONException even
            // though toJson declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Any id not listed here, such as 20010, returns null.
     */
    public final String getIdName() {
        switch (id) {
            case 20001:
                return "close";
            case 20002:
                return "more";
            case 20003:
                return "flip";
            case 20004:
                return "filter";
            case 20005:
                return "flash";
            case 20006:
                return "timer";
            case 20007:
                return "ratio";
            case 20008:
                return "grid";
            case 20009:
                return "album";
            case 20011:
                return "continue_shoot";
            default:
                return null;
        }
    }

    public final void setLocation(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "<set-?>");
        location = rect;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unwrapped. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
