package norvenix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.album.image.GuideRegistry
import app.album.image.PictureSelector
import app.album.media.MediaSelectFragment
import app.gallery.media.loader.NoticeRepository
import app.gallery.model.PickerConfig
import app.gallery.model.PickerMode
import app.image.gallery.view.contract.GalleryController
import app.image.gallery.view.contract.GalleryModel
import app.image.gallery.view.contract.GalleryView
import app.ui.notch.NotchAwareActivity

/**
 * The media picker screen: it hosts the first commit's picker page [MediaSelectFragment]. The page
 * reads this screen's config through the selection registered first in [GuideRegistry] (made from
 * the config the opener handed over), and the media through the selection's controller (this
 * screen, over the gallery loader's model). The screens the page opens from here (preview 1000,
 * crop 5000, ...) answer this screen, which hands their results to the page.
 */
class MediaSelectActivity : NotchAwareActivity(), GalleryController {

    /** The config this screen was opened with. */
    var config: PickerConfig? = null

    /** The selection of this screen, registered in [GuideRegistry] while the screen lives. */
    var selector: PictureSelector? = null

    /** The picker page. */
    var page: MediaSelectFragment? = null

    /** The media the page shows: the gallery loader's pictures and albums. */
    private val media: GalleryModel by lazy { NoticeRepository() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = (lastCustomNonConfigurationInstance as? PickerConfig) ?: pendingConfig
        pendingConfig = null
        val selector = PictureSelector(config)
        selector.setController(this)
        this.selector = selector
        // the pages read the first registered selector, so this screen's goes first
        GuideRegistry.instance.getSelectors().add(0, selector)
        val page = (supportFragmentManager.findFragmentById(android.R.id.content) as? MediaSelectFragment)
            ?: MediaSelectFragment.companion.create()
        this.page = page
        if (!page.isAdded) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
    }

    /** Keeps the config when the screen is recreated, since it is not parcelable. */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? = config

    override fun onDestroy() {
        GuideRegistry.instance.getSelectors().remove(selector)
        selector?.release()
        super.onDestroy()
    }

    /** The screens the page started (through this screen) answer the page. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        page?.onActivityResult(requestCode, resultCode, data)
    }

    /** The recent pictures the model holds. */
    override fun getCount(): Int = media.selected.size

    /** Asks the model for the albums again; the page's presenter shows them once they are read. */
    override fun loadMedia() {
        media.loadItems(PickerMode.ALBUMSET, 0)
    }

    /** The screen has no loading view of its own. */
    override fun getView(): GalleryView? = null

    override fun getModel(): GalleryModel = media

    override fun close() {
        finish()
    }

    /** The screen shows no title of its own. */
    override fun refreshTitle() {}

    companion object {
        /** A PickerConfig is not parcelable, so it is handed over here until the screen starts. */
        @JvmStatic
        var pendingConfig: PickerConfig? = null

        /** Opens the picker with the given config. */
        @JvmStatic
        fun launch(activity: Activity, config: PickerConfig) {
            pendingConfig = config
            // the pick comes back as this activity's result under the config's request code
            activity.startActivityForResult(Intent(activity, MediaSelectActivity::class.java), config.requestCode)
        }

        /** The intent that opens the picker with the given config (started later by the caller). */
        @JvmStatic
        fun getIntent(context: android.content.Context, config: PickerConfig): Intent {
            pendingConfig = config
            return Intent(context, MediaSelectActivity::class.java)
        }
    }
}
