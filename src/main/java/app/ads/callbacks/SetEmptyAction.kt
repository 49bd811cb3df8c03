/*
 * Function object that passes the fixed flag to the view's setEmpty.
 */
package app.ads.callbacks

class SetEmptyAction(
    private val view: TricksLoadingView,
    private val flag: Boolean
) : () -> Unit {
    override fun invoke() {
        view.setEmpty(flag)
    }
}
