package app.ads.callbacks

class U915u94du935u93eu93eu924u9242Closure5(
    private val view: TricksLoadingView
) : () -> Unit {
    override fun invoke() {
        // Every call triggers a refresh, even if nothing changed.
        view.refresh()
    }
}
