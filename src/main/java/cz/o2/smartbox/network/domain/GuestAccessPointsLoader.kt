/*
 * Loads the guest access point pair as an ApiCall by returning the repository's guest call
 * directly; the coroutine scope argument goes unused.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.network.entity.AccessPointsPair
import kotlinx.coroutines.CoroutineScope

internal class GuestAccessPointsLoader(
    private val repository: NetworkRepository
) : ApiCall<AccessPointsPair> {
    override suspend fun invoke(coroutineScope: CoroutineScope): NetworkResult<AccessPointsPair> {
        return repository.getGuestAccessPoints()
    }
}
