/*
 * Callable run when the user agrees to the privacy dialog: it initializes the dialog, stores
 * consent, starts deferred startup, begins splash ad loading, then logs the agreement.
 */
package ads.splash

import app.analytics.event.AnalyticsEvents
import app.common.core.lib.dialog.PrivacyDialog
import app.privacy.core.consent.PrivacyHelper
import app.context.core.AppContextHolder
import base.app.context.startup.DeferredStartup

class PrivacyAgreeAction(val fragment: SplashFragment) : () -> Unit {
    override fun invoke() {
        PrivacyDialog.init(AppContextHolder.getContext())
        PrivacyHelper.markAgreed(AppContextHolder.getContext())
        DeferredStartup.start()
        fragment.startAdLoad()
        AnalyticsEvents.logNamedEvent(
            "privacy_dialog", null, null, "first", null, null, "dialog", null, null, "agree"
        )
    }
}
