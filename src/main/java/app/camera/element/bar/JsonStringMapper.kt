package app.camera.element.bar

import org.json.JSONArray

/** Maps the string at an index of [backing] into a new ShortcutItem with its name set. */
class JsonStringMapper(
    private val backing: JSONArray
) : (Int) -> ShortcutItem {
    /**
     * optString yields an empty string, not an exception, for a missing or non-string index.
     */
    override fun invoke(index: Int): ShortcutItem = ShortcutItem().apply {
        name = backing.optString(index)
    }
}
