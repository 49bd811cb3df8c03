package app.ads.callbacks

class U915u94du935u93eu93eu924u9242Closure7(
    private val view: TricksLoadingView
) : () -> Unit {
    override fun invoke() {
        // Hides loading on every call; repeated calls are passed straight to the view.
        view.hideLoading()
    }
}
