/*
 * Function object that calls refresh on the held loading view.
 */
package app.ads.callbacks

class RefreshViewAction(
    private val view: TricksLoadingView
) : () -> Unit {
    override fun invoke() {
        view.refresh()
    }
}
