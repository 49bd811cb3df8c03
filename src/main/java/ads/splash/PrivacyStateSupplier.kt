package ads.splash

/**
 * Supplies a fresh SplashAdLoader on each call.
 */
object PrivacyStateSupplier : () -> SplashAdLoader {
    override fun invoke() = SplashAdLoader()
}
