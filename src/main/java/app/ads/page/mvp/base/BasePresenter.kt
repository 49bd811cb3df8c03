package app.ads.page.mvp.base

import app.banner.BannerInfoBean
import app.page.base.OverlayHostPresenter
import ui.loading.overlay.OverlayHost

/**
 * Base of the home page presenters: the attached page is the view, work runs on the presenter's
 * scope ([launchTask]) and is cancelled on release.
 */
abstract class BasePresenter : OverlayHostPresenter() {
    /** The attached page, or null once detached or released. */
    fun currentView(): OverlayHost? = host

    /** The page came to the front again. */
    open fun onResume() {}

    /** A banner row was removed from the page's list at [position]. */
    open fun onItemRemoved(item: BannerInfoBean, position: Int) {}
}
