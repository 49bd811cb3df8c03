package app.ads.callbacks

class U915u94du935u93eu93eu924u9242Closure17(
    private val view: TricksLoadingView,
    private val flag: Boolean
) : () -> Unit {
    override fun invoke() {
        // The flag is captured at construction, so each call repeats the same empty state.
        view.setEmpty(flag)
    }
}
