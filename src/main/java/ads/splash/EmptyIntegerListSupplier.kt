/*
 * Singleton supplier returning a new, empty mutable integer list per call.
 */
package ads.splash

object EmptyIntegerListSupplier : () -> List<Int> {
    override fun invoke() = ArrayList<Int>()
}
