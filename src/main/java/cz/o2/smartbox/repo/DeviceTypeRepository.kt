/*
 * Serves device types from a local DAO cache and fills it from the static content API on demand.
 * Each public lookup reads the DAO first. When the result is empty or null, it calls
 * loadDeviceTypes, which maps the API response and stores it, then queries the DAO again. If the
 * fetch fails, the lookup returns whatever the DAO holds afterwards.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.LocaleAffectedRepository
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.dao.DeviceTypeModelDao
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.repo.mapper.DeviceTypeMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceTypeRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val deviceTypeMapper: DeviceTypeMapper,
    private val deviceTypeModelDao: DeviceTypeModelDao
) : LocaleAffectedRepository {

    private suspend fun getAllZwaveTypes() =
        withContext(Dispatchers.IO) { deviceTypeModelDao.getAllZwaveTypes() }

    private suspend fun getCameraTypes() =
        withContext(Dispatchers.IO) { deviceTypeModelDao.getAllCameraTypes() }

    /**
     * Fetches, maps and stores the whole list in one step, and any exception is passed to
     * networkExceptionHandler, whose result becomes the return value. The callers here discard
     * that result and query the DAO again.
     */
    private suspend fun loadDeviceTypes(): NetworkResult<List<DeviceTypeModel>> = withContext(Dispatchers.IO) {
        try {
            val types = deviceTypeMapper.mapResponse(apiServiceProvider.staticContentService.getDeviceToPairList())
            deviceTypeModelDao.insert(types)
            NetworkResult.Success(types)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    suspend fun getBoosterType() = withContext(Dispatchers.IO) {
        // A cache miss triggers one reload and a second query, which can still yield null.
        deviceTypeModelDao.getBoosterType() ?: loadDeviceTypes().let {
            deviceTypeModelDao.getBoosterType()
        }
    }

    suspend fun getDeviceTypeWithModelId(modelId: String?): DeviceTypeModel? {
        if (modelId == null) return null
        var cameras = getCameraTypes()
        if (cameras.isNullOrEmpty()) {
            loadDeviceTypes()
            cameras = getCameraTypes()
        }
        // Maps the camera hardware model to the id of its device type
        val searchId = when (modelId) {
            "IPC-G26E" -> "camera_outdoor_g26e"
            "IPC-K42P" -> "camera_indoor_k42"
            "IPC-C46" -> "camera_indoor_c46"
            "IPC-G26" -> "camera_outdoor_g26"
            "IPC-K42" -> "camera_indoor_k42"
            else -> null
        }
        // Both K42 variants, IPC-K42P and IPC-K42, resolve to camera_indoor_k42, and any other
        // model leaves searchId null.
        return cameras.firstOrNull { it.id == searchId }
    }

    suspend fun getDeviceTypeWithTransducerType(transducerType: TransducerType?): DeviceTypeModel? {
        if (transducerType == null) return null
        var deviceTypes = getAllZwaveTypes()
        if (deviceTypes.isNullOrEmpty()) {
            loadDeviceTypes()
            deviceTypes = getAllZwaveTypes()
        }
        // Returns the first Z-Wave type with an equal transducerType, so duplicates resolve by the
        // order the DAO returns.
        return deviceTypes.firstOrNull {
            transducerType == it.transducerType
        }
    }

    suspend fun getDeviceTypes(): List<DeviceTypeModel> {
        // Reads the DAO on the caller's dispatcher, unlike the other lookups, which switch to
        // Dispatchers.IO.
        val withoutBooster = deviceTypeModelDao.getAllButBooster()
        if (withoutBooster.isNullOrEmpty().not()) return withoutBooster
        loadDeviceTypes()
        return deviceTypeModelDao.getAllButBooster()
    }

    /**
     * Only empties the cache, so the next lookup finds no rows and fetches fresh types from the
     * API.
     */
    override suspend fun reloadFromApi() {
        deviceTypeModelDao.deleteAll()
    }
}
