package app.ads.recycler

import android.content.Context
import android.content.SharedPreferences

/**
 * State of the newcomer guide on the home page: the benefits dialog is shown once, its action
 * opens the grow-old experience, and the step after it runs when the user comes back home.
 * `pending` says a step waits for the home page; it is null until [preload] has read the stored
 * state. The dialog and the guide's end are kept in preferences, so a later start does not show
 * them again.
 */
object ShareLink {
    private const val PREFS = "newcomer_guide"
    private const val KEY_DIALOG_SHOWN = "dialog_shown"
    private const val KEY_DONE = "done"

    @JvmField
    var pending: Boolean? = null

    private var prefs: SharedPreferences? = null
    private var dialogShown = false

    /** Reads the stored state once: a guide that has not ended has a step pending. */
    @JvmStatic
    fun preload(context: Context) {
        if (pending != null) return
        val p = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs = p
        dialogShown = p.getBoolean(KEY_DIALOG_SHOWN, false)
        pending = !p.getBoolean(KEY_DONE, false)
    }

    /** True once, the first time the benefits dialog is due; it is then marked as shown. */
    @JvmStatic
    fun showDialog(): Boolean {
        if (dialogShown) return false
        dialogShown = true
        prefs?.edit()?.putBoolean(KEY_DIALOG_SHOWN, true)?.apply()
        return true
    }

    /** The dialog has been shown, so a pending step is the return from its experience. */
    @JvmStatic
    fun isReady(): Boolean = dialogShown

    @JvmStatic
    fun setFlag(value: Boolean) {
        pending = value
    }

    /** Ends the guide (the user came back from the experience or declined it): nothing stays pending. */
    @JvmStatic
    fun process(context: Context) {
        pending = false
        val p = prefs ?: context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY_DONE, true).apply()
    }
}
