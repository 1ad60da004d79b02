/*
 * Creates an AnrStoreProvider backed by the service locator's secondary store.
 */
package anr.background

import services.ServiceLocator

object CrashesStoreFactory : () -> AnrStoreProvider {
    override fun invoke() = AnrStoreProvider(ServiceLocator.getSecondaryStore())
}
