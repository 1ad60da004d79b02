/*
 * Loads and saves each gateway's geofence through the API service and turns its coordinates into
 * an address, cached per gateway ID in a shared state flow. A fetch or update that succeeds starts
 * background geocoding, which writes an address entry into that map. Observers read their
 * gateway's entry; a missing entry makes the observer fetch the geofence, and the later write
 * emits the address to them.
 */
package cz.o2.smartbox.map.domain

import android.location.Geocoder
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.request.api.UpdateGeofenceRequest
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.entity.Geofence
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.collections.emptyMap

class GeofenceRepository(
    private val gatewayRepository: GatewayRepository,
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val geocoder: Geocoder,
    private val crashLogger: CrashLogger,
) {
    /**
     * Holds one address per gateway ID; each write replaces the whole map, so every collector gets
     * the new map.
     */
    private val addressFlow = MutableStateFlow<Map<String, AddressHolder>>(emptyMap())

    /**
     * Runs in a fire-and-forget coroutine, so callers return before the address exists; any
     * failure only goes to the crash log and leaves the entry unchanged.
     */
    private fun updateAddress(gatewayId: String, geofence: Geofence) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val address = geocoder.getFromLocation(geofence.latitude, geofence.longitude, 1)?.firstOrNull()
                    val addressString = address?.getAddressLine(0)
                    // Without a locality, take the town after the postal code, else the last comma-separated part
                    val city = address?.locality
                        ?: addressString?.let { str ->
                            Regex("([0-9]{3} ?[0-9]{2}) ([^,]+),").runCatching {
                                // For "Street 1, 123 45 Town, Country" group 2 is "Town"; with no
                                // match the last part, "Country", is used.
                                find(str)?.groupValues?.get(2)
                            }.getOrNull()
                                ?: str.split(",").lastOrNull()?.trim()
                        }
                    addressFlow.value = addressFlow.value + (gatewayId to AddressHolder(
                        locality = city,
                        fullAddress = addressString,
                        latitude = geofence.latitude,
                        longitude = geofence.longitude,
                    ))
                } catch (ex: Exception) {
                    crashLogger.addToLog(ex)
                }
            }
        }
    }

    /**
     * The default ID is read at each call; a missing geofence still counts as success but starts
     * no geocoding.
     */
    suspend fun getGeofence(gatewayId: String = gatewayRepository.getCurrentGatewayId()): NetworkResult<Geofence?> =
        withContext(Dispatchers.IO) {
            try {
                val response = apiServiceProvider.apiService.getGeofence(gatewayId)
                response.geofence?.let {
                    updateAddress(gatewayId, it)
                }
                NetworkResult.Success(response.geofence)
            } catch (ex: Exception) {
                // The handler's return value becomes the failed result.
                networkExceptionHandler.handleException(ex)
            }
        }

    fun observeAddress(
        gatewayId: String = gatewayRepository.getCurrentGatewayId(),
    ): Flow<AddressHolder?> = addressFlow
        .map { it[gatewayId] }
        .onEach {
            // The fetch runs inside collection, so it suspends the emission until the request
            // ends.
            if (it == null) {
                getGeofence(gatewayId)
            }
        }


    suspend fun updateGeofence(geofence: Geofence): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // Always saves to the current gateway, whatever gateway the geofence was read
                // from.
                val gatewayId = gatewayRepository.getCurrentGatewayId()
                apiServiceProvider.apiService.updateGeofence(
                    gatewayId,
                    UpdateGeofenceRequest(geofence.latitude, geofence.longitude, geofence.accuracy)
                )
                // Reached only when the update call did not throw, so the cached address follows
                // the saved coordinates.
                updateAddress(gatewayId, geofence)
                NetworkResult.Success(Unit)
            } catch (ex: Exception) {
                networkExceptionHandler.handleException(ex)
            }
        }
}
