/*
 * Function object that shows the fixed text on the loading view.
 */
package app.ads.callbacks

class ShowTextAction(
    private val view: TricksLoadingView,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        view.showText(text)
    }
}
