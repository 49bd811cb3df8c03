package norvenix

import android.app.Activity
import android.content.Intent
import app.gallery.model.PickerConfig

/**
 * The media picker screen. Its grid is not built yet: the screen keeps the config it was opened
 * with and shows nothing else.
 */
class MediaSelectActivity : Activity() {

    /** The config this screen was opened with. */
    var config: PickerConfig? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        config = pendingConfig
        pendingConfig = null
    }

    companion object {
        /** A PickerConfig is not parcelable, so it is handed over here until the screen starts. */
        @JvmStatic
        var pendingConfig: PickerConfig? = null

        /** Opens the picker with the given config. */
        @JvmStatic
        fun launch(activity: Activity, config: PickerConfig) {
            pendingConfig = config
            activity.startActivity(Intent(activity, MediaSelectActivity::class.java))
        }
    }
}
