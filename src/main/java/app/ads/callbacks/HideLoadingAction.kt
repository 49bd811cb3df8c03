/*
 * Function object that calls hideLoading on the held loading view.
 */
package app.ads.callbacks

class HideLoadingAction(
    private val view: TricksLoadingView
) : () -> Unit {
    override fun invoke() {
        view.hideLoading()
    }
}
