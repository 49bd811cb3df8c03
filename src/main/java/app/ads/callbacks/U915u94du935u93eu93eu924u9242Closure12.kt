package app.ads.callbacks

class U915u94du935u93eu93eu924u9242Closure12(
    private val view: TricksLoadingView,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        // The text is fixed when the closure is built and is shown unchanged on every call.
        view.showText(text)
    }
}
