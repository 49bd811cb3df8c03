package app.camera.element.bar

import org.json.JSONArray

/** Maps the string at an index of [backing] into a new ShortcutItem read from it. */
class JsonStringMapper(
    private val backing: JSONArray
) : (Int) -> ShortcutItem {
    /**
     * optString yields an empty string, not an exception, for a missing or non-string index.
     */
    override fun invoke(index: Int): ShortcutItem = ShortcutItem().fromJson(backing.optString(index))
}
