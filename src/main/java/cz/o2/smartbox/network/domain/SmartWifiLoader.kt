/*
 * Reads the smart Wi-Fi flag as an ApiCall by returning the repository result directly, without
 * using the scope.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class SmartWifiLoader(
    private val repository: NetworkRepository
) : ApiCall<Boolean> {
    override suspend fun invoke(coroutineScope: CoroutineScope): NetworkResult<Boolean> {
        return repository.getSmartWifi()
    }
}
