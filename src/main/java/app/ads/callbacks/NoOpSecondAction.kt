/*
 * Second singleton no-argument function that does nothing and returns Unit when invoked.
 */
package app.ads.callbacks

object NoOpSecondAction : () -> Unit {
    override fun invoke() = Unit
}
