/*
 * Singleton function that does nothing, for callers that need a no-argument callback.
 */
package app.ads.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
