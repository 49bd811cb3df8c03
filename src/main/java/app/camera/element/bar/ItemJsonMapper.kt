package app.camera.element.bar

import org.json.JSONObject

/**
 * Maps a ShortcutItem to its JSONObject form.
 */
object ItemJsonMapper : (ShortcutItem) -> JSONObject {
    /**
     * Delegates entirely to toJson, so the output shape is defined there.
     */
    override fun invoke(item: ShortcutItem): JSONObject = item.toJson()
}
