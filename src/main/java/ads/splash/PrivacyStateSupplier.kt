package ads.splash

/**
 * Supplies a fresh AndroidIdReader on each call.
 */
object PrivacyStateSupplier : () -> AndroidIdReader {
    override fun invoke() = AndroidIdReader()
}
