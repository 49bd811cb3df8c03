package norvenix

import android.content.Context

/**
 * Remembers the size the template cards were last laid out at, so a later page keeps at least
 * that height for the same width.
 */
object CardSizeHelper {

    private const val PREFS = "template_card_size"
    private const val KEY_WIDTH = "width"
    private const val KEY_HEIGHT = "height"

    /** The height saved for this card width, or 0 when none was saved for it. */
    fun getCardHeight(context: Context, width: Int): Int {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return if (prefs.getInt(KEY_WIDTH, 0) == width) prefs.getInt(KEY_HEIGHT, 0) else 0
    }

    fun saveCardSize(context: Context, width: Int, height: Int) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putInt(KEY_WIDTH, width)
            .putInt(KEY_HEIGHT, height)
            .apply()
    }
}
