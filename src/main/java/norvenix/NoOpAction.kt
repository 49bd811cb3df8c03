/*
 * A single shared function object taking no arguments that does nothing when invoked.
 */
package norvenix

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
