/*
 * Callable run on privacy refusal: resets deferred startup, finishes the host activity, then logs
 * a refuse event.
 */
package ads.splash

import app.analytics.event.AnalyticsEvents
import base.app.context.startup.DeferredStartup

class PrivacyRefuseAction(val fragment: SplashFragment) : () -> Unit {
    override fun invoke() {
        DeferredStartup.reset()
        fragment.requireActivity().finish()
        AnalyticsEvents.logNamedEvent(
            "privacy_dialog", null, null, "second", null, null, "dialog", null, null, "refuse2"
        )
    }
}
