/*
 * A provider function that returns LanvaLinUsageCollector.getInstance() on each call.
 */
package lanvalin

internal object ProviderLambda : () -> LanvaLinUsageCollector {
    override fun invoke(): LanvaLinUsageCollector = LanvaLinUsageCollector.getInstance()
}
