/*
 * Creates an AnrConfigListener wired to the background ANR store.
 */
package anr.background

object CrashesMainFactory : () -> AnrConfigListener {
    override fun invoke() = AnrConfigListener(BgAnrServiceLocator.anrStore)
}
