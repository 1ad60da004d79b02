/*
 * Keeps a local database of the devices on the user's network in step with the gateway and exposes
 * them as one-shot reads and observable flows. loadFromApi pulls the full device list from the
 * gateway, and the mapper sorts it against the cached rows into delete, update and insert lists.
 * Several observers fall back to that load when their query comes back empty, guarded by a
 * per-gateway marker in FirebaseMarkerStorage. Each edit method calls the gateway first and
 * patches the cached row only after the call returns without throwing.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.request.gw.DeleteNetworkDeviceRequest
import cz.o2.smartbox.api.request.gw.GetConnectedDevicesRequest
import cz.o2.smartbox.api.request.gw.GetDeviceDetailRequest
import cz.o2.smartbox.api.request.gw.RemoveStaticIPRequest
import cz.o2.smartbox.api.request.gw.SetDeviceNameRequest
import cz.o2.smartbox.api.request.gw.SetDevicePriorityRequest
import cz.o2.smartbox.api.request.gw.SetIPAddressRequest
import cz.o2.smartbox.core.abstractions.FirebaseMarkerStorage
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.dao.NetworkDeviceModelDao
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.entity.NetworkResult.Failure
import cz.o2.smartbox.core.entity.NetworkResult.Success
import cz.o2.smartbox.core.enums.NetworkDeviceType
import cz.o2.smartbox.repo.mapper.NetworkDeviceMapper
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class NetworkDeviceRepository(
    private val remoteGatewayManager: RemoteGatewayManager,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val networkDeviceModelDao: NetworkDeviceModelDao,
    private val gatewayRepository: GatewayRepository,
    private val firebaseMarkerStorage: FirebaseMarkerStorage,
    private val networkDeviceMapper: NetworkDeviceMapper
) {
    /**
     * Every step runs inside one try, so a failure in the gateway call, the mapper or any DAO
     * write is passed to networkExceptionHandler. Writes already done before the failure are not
     * rolled back. A null device list from the response is treated as empty.
     */
    suspend fun loadFromApi(): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            val gateway = gatewayRepository.getCurrentGateway()
            val response = remoteGatewayManager.getConnectedDevices(GetConnectedDevicesRequest())
            val cachedList = networkDeviceModelDao.getAllItems(gateway.globalId)

            val resultLists = networkDeviceMapper.map(gateway, cachedList, response.getDevices().orEmpty())

            // Streams are taken only from inserted and updated models, because deleted ones need
            // none. A model whose streamModel is null contributes nothing.
            val streamsToInsert = resultLists.listToInsert.mapNotNull { it.streamModel }
            val streamsToUpdate = resultLists.listToUpdate.mapNotNull { it.streamModel }

            // The order is delete, then update, then insert, and stream rows are written last,
            // after their device rows.
            networkDeviceModelDao.delete(resultLists.listToDelete)
            networkDeviceModelDao.update(resultLists.listToUpdate)
            networkDeviceModelDao.insert(resultLists.listToInsert)
            val allStreamsList = streamsToInsert + streamsToUpdate
            networkDeviceModelDao.insertStreams(allStreamsList)

            Success(Unit)
        } catch (error: Exception) {
            networkExceptionHandler.handleException(error)
        }
    }

    /**
     * Writes the given model as-is; callers build it by copying a row that was just read from the
     * cache.
     */
    suspend fun updateDeviceModel(deviceModel: NetworkDeviceModel) {
        withContext(Dispatchers.IO) {
            networkDeviceModelDao.update(deviceModel)
        }
    }

    /**
     * Resolves boosters within the given list only, by matching each model's connectedViaBooster
     * against another model's key. For example, if A.connectedViaBooster is "B" and the list holds
     * B, A becomes A.copy(boosterModel = B); if no match is found, A is returned unchanged. The
     * attached booster is the original list entry, so its own boosterModel is not filled in.
     */
    internal fun fillBoosters(models: List<NetworkDeviceModel>): List<NetworkDeviceModel> =
        models.map {
            val booster = models.find { b -> b.key == it.connectedViaBooster }
            if (booster != null) it.copy(boosterModel = booster) else it
        }

    /**
     * Passes the DAO flow through and triggers no API fallback.
     */
    fun observeLowSignalDevicesCount(gatewayId: String = gatewayRepository.getCurrentGatewayId()): Flow<Int> =
        networkDeviceModelDao.observeLowSignalDevicesCount(gatewayId)

    /**
     * The gatewayId default is computed on each call. The marker check inside always uses the
     * current gateway, even when another gatewayId is passed.
     */
    fun observeActiveDevicesCount(gatewayId: String = gatewayRepository.getCurrentGatewayId()): Flow<Int> =
        networkDeviceModelDao.observeActiveDevicesCount(gatewayId)
            .onEach {
                // The marker is read and written per current gateway, so the fallback API load
                // runs at most once per gateway until the marker is reset. It is set to 1 only
                // when loadFromApi succeeds, so a failed first load is retried on the next emission.
                if (it == 0 && getFirebaseMarker() == 0) {
                    if (loadFromApi() is Success) setFirebaseMarker(1)
                }
            }

    /**
     * Unlike the other observers, this one has no empty-result API fallback.
     */
    fun observeOnlineDevices(gatewayId: String = gatewayRepository.getCurrentGatewayId()): Flow<List<NetworkDeviceModel>> =
        networkDeviceModelDao.observeActiveItems(gatewayId)

    /**
     * distinctUntilChanged drops repeated identical lists, so the fallback check and fillBoosters
     * run only when the rows actually change.
     */
    fun observeNetworkDevices(gatewayId: String = gatewayRepository.getCurrentGatewayId()): Flow<List<NetworkDeviceModel>> {
        return networkDeviceModelDao.observeAllItems(gatewayId)
            .distinctUntilChanged()
            .onEach {
                // An empty list triggers one full load while this gateway's marker is still 0. The
                // loaded rows then reach this flow as a new emission from the DAO.
                if (it.isEmpty() && getFirebaseMarker() == 0) {
                    if (loadFromApi() is Success) setFirebaseMarker(1)
                }
            }
            .map { fillBoosters(it) }

    }

    /**
     * Uses the same empty-list fallback as observeNetworkDevices, but the gateway is always the
     * current one.
     */
    fun observeNetworkDevicesOfType(type: NetworkDeviceType): Flow<List<NetworkDeviceModel>> =
        networkDeviceModelDao.observeItemsOfType(gatewayRepository.getCurrentGatewayId(), type)
            .onEach {
                if (it.isEmpty() && getFirebaseMarker() == 0) {
                    if (loadFromApi() is Success) setFirebaseMarker(1)
                }
            }
            .map { list -> list.map { it.toNetworkDeviceModel() } }

    suspend fun getNetworkDevicesOfType(type: NetworkDeviceType): List<NetworkDeviceModel> =
        withContext(Dispatchers.IO) {
            networkDeviceModelDao.getItemsOfType(gatewayRepository.getCurrentGatewayId(), type)
        }

    /**
     * A null gatewayId means the current gateway. The edit methods below rely on this default when
     * they look up the cached row.
     */
    suspend fun getNetworkDevice(gatewayId: String? = null, deviceKey: String): NetworkDeviceModel? =
        withContext(Dispatchers.IO) {
            val gwId = gatewayId ?: gatewayRepository.getCurrentGatewayId()
            networkDeviceModelDao.getItemById(gwId, deviceKey)
        }

    fun observeNetworkDevice(gatewayId: String? = null, deviceKey: String): Flow<NetworkDeviceModel?> =
        networkDeviceModelDao.observeItemById(gatewayId ?: gatewayRepository.getCurrentGatewayId(), deviceKey)
            .map { it?.toNetworkDeviceModel() }

    suspend fun setDeviceName(deviceId: String, name: String): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            remoteGatewayManager.setDeviceName(SetDeviceNameRequest(deviceId, name))
            // If the gateway call throws, the cache is left untouched. If the device is not
            // cached, only the remote change happens.
            getNetworkDevice(deviceKey = deviceId)?.let { updateDeviceModel(it.copy(name = name)) }
            Success(Unit)
        } catch (error: Exception) {
            networkExceptionHandler.handleException(error)
        }
    }

    suspend fun setDevicePriority(deviceId: String, priority: Boolean): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            // The priority choice is sent as the request's method (setTag or clearTag), while the
            // cached model stores it as prioritized.
            remoteGatewayManager.setDevicePriority(
                SetDevicePriorityRequest(
                    deviceId = deviceId,
                    priority = priority
                )
            )
            // The cache is patched only when the row exists under the current gateway.
            getNetworkDevice(deviceKey = deviceId)?.let {
                updateDeviceModel(
                    it.copy(
                        prioritized = priority
                    )
                )
            }
            Success(Unit)
        } catch (error: Exception) {
            networkExceptionHandler.handleException(error)
        }
    }

    suspend fun setStaticIpAddress(deviceId: String, address: String): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                // Any existing reservation is removed before the new address is set. If the set
                // call then fails, the device is left without a reservation, and the cache still
                // holds its previous isIpReserved value.
                remoteGatewayManager.removeStaticAddress(RemoveStaticIPRequest(deviceId))
                val response = remoteGatewayManager.setStaticAddress(SetIPAddressRequest(deviceId, address))
                // this gateway error code is reported as a bad request
                response.errors?.find { it.error == 196638 }
                    ?.let { return@withContext Failure.Http(HttpURLConnection.HTTP_BAD_REQUEST) }

                // Any error other than the one handled above becomes Failure.IO. isIpReserved is
                // set only when the response lists no errors at all.
                if (response.errors.isNullOrEmpty().not()) {
                    Failure.IO
                } else {
                    getNetworkDevice(deviceKey = deviceId)?.let { updateDeviceModel(it.copy(isIpReserved = true)) }
                    Success(Unit)
                }
            } catch (error: Exception) {
                networkExceptionHandler.handleException(error)
            }
        }

    suspend fun removeStaticIpAddress(deviceId: String): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            // The cached isIpReserved is cleared only after the remote removal returns without
            // throwing.
            remoteGatewayManager.removeStaticAddress(RemoveStaticIPRequest(deviceId))
            getNetworkDevice(deviceKey = deviceId)
                ?.let { updateDeviceModel(it.copy(isIpReserved = false)) }
            Success(Unit)
        } catch (error: Exception) {
            networkExceptionHandler.handleException(error)
        }
    }

    suspend fun deleteDevice(deviceId: String): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            remoteGatewayManager.deleteNetworkDevice(DeleteNetworkDeviceRequest((deviceId)))
            // The cached row is deleted only after the gateway accepts the deletion. An exception
            // from either step is routed to the handler.
            getNetworkDevice(deviceKey = deviceId)?.let { networkDeviceModelDao.delete(it) }
            Success(Unit)
        } catch (error: Exception) {
            networkExceptionHandler.handleException(error)
        }
    }

    /**
     * Supported cameras get the same empty-list fallback, keyed to the current gateway's marker.
     */
    fun observeSupportedCameras(): Flow<List<NetworkDeviceModel>> =
        networkDeviceModelDao.observeSupportedCameras(gatewayRepository.getCurrentGatewayId())
            .onEach {
                if (it.isEmpty() && getFirebaseMarker() == 0) {
                    if (loadFromApi() is Success) setFirebaseMarker(1)
                }
            }
            .map { list -> list.map { it.toNetworkDeviceModel() } }

    /**
     * Unlike getNetworkDevice, the key comes first here and gatewayId is optional at the end; null
     * again means the current gateway.
     */
    suspend fun getCameraModel(cameraKey: String, gatewayId: String? = null): NetworkDeviceModel? =
        withContext(Dispatchers.IO) {
            networkDeviceModelDao
                .getCameraById(gatewayId ?: gatewayRepository.getCurrentGatewayId(), cameraKey)
                ?.toNetworkDeviceModel()
        }

    fun observeCameraModel(cameraKey: String, gatewayId: String? = null): Flow<NetworkDeviceModel?> =
        networkDeviceModelDao.observeCameraById(gatewayId ?: gatewayRepository.getCurrentGatewayId(), cameraKey)
            .map { it?.toNetworkDeviceModel() }


    /**
     * Converts each DAO row with toNetworkDeviceModel, the same as the camera lookups above.
     */
    suspend fun getAllCameras(gatewayId: String? = null): List<NetworkDeviceModel> = withContext(Dispatchers.IO) {
        networkDeviceModelDao
            .getCameraItems(gatewayId ?: gatewayRepository.getCurrentGatewayId())
            .map { it.toNetworkDeviceModel() }
    }

    /**
     * Refreshes a single device. The mapper receives the cached row, or null if none exists, and
     * the DAO call is chosen to match: update when a row exists, insert otherwise. A response
     * without a device makes requireNotNull throw, and that exception is caught and passed to the
     * handler like any other failure.
     */
    suspend fun loadFromApi(deviceKey: String) = withContext(Dispatchers.IO) {
        try {
            val gateway = gatewayRepository.getCurrentGateway()
            val response = remoteGatewayManager.getDeviceDetail(GetDeviceDetailRequest(deviceKey))
            val oldDeviceModel = networkDeviceModelDao.getItemById(gateway.globalId, deviceKey)
            val deviceModel = networkDeviceMapper.map(
                gateway,
                requireNotNull(response.device) { "device was null" },
                oldDeviceModel
            )
            if (oldDeviceModel != null) {
                networkDeviceModelDao.update(deviceModel)
            } else {
                networkDeviceModelDao.insert(deviceModel)
            }
            // The stream row is written only when the mapped model carries one.
            deviceModel.streamModel?.let { networkDeviceModelDao.insertStream(it) }
        } catch (error: Exception) {
            networkExceptionHandler.handleException(error)
        }
    }

    /**
     * The key embeds the current gateway id, for example "firebase_net_devices_gw1", so each
     * gateway has its own marker. An unset marker reads as 0, which lets the observers' fallback
     * load run.
     */
    fun getFirebaseMarker(): Int = with(firebaseMarkerStorage) {
        get("firebase_net_devices_%s".format(gatewayRepository.getCurrentGatewayId()), 0)
    }

    /**
     * Writes the marker for whichever gateway is current at the time of the call.
     */
    fun setFirebaseMarker(value: Int) = with(firebaseMarkerStorage) {
        set("firebase_net_devices_%s".format(gatewayRepository.getCurrentGatewayId()), value)
    }
}
