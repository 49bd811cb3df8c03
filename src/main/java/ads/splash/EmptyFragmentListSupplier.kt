/*
 * Singleton supplier returning a new, empty mutable fragment list per call.
 */
package ads.splash

import androidx.fragment.app.Fragment

object EmptyFragmentListSupplier : () -> List<Fragment> {
    override fun invoke() = ArrayList<Fragment>()
}
