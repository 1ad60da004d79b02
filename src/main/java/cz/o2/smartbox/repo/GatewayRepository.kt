/*
 * Keeps track of which gateway is currently selected and keeps the local gateway table in sync
 * with the server. The selection is stored in preferences, and the previous selection is stored
 * next to it. It is cached in memory as a model and published as an id flow, and
 * `setGatewayAnalytics` is the single place that writes the stored values and the crash-logger
 * tags. `loadPairedGateways` fetches the app and user gateway lists and hands them, with the
 * stored rows, to the mapper, then applies the mapper's insert, update and delete lists. Probing
 * the connected box (`getConnectedGw`, `isCurrentGatewayConnected`) asks the box for its device
 * info and compares its base MAC with stored rows or the selection.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.request.api.SetGatewayIconRequest
import cz.o2.smartbox.api.request.api.SetGatewayNameRequest
import cz.o2.smartbox.api.request.gw.GetDeviceInfoRequest
import cz.o2.smartbox.api.response.api.GatewayResponse
import cz.o2.smartbox.api.response.gw.GetDeviceInfoResponse
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import cz.o2.smartbox.core.abstractions.DeviceInfoProvider
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.GatewayModelDao
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.repo.mapper.GatewayMapper
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class GatewayRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val gatewayModelDao: GatewayModelDao,
    private val gatewayMapper: GatewayMapper,
    private val preferences: Preferences,
    private val crashLogger: CrashLogger,
    private val deviceInfoProvider: DeviceInfoProvider
) : CurrentGatewayProvider, KoinComponent {

    /**
     * In-memory cache of the selected model. Only `setGatewayAnalytics` fills it, and nothing
     * clears it, so `getCurrentGateway` returns the same object until another gateway is set.
     */
    private var currentGatewayModel: GatewayModel? = null
    /**
     * Seeded from preferences when the repository is built. After that it changes only through
     * `setCurrentGateway`, so `loadCurrentGateway` updates the cache and preferences without
     * emitting here.
     */
    private val currentGatewayIdFlow = MutableStateFlow(getCurrentGatewayId())

    /**
     * The old selection has to be saved as "previous" before the new id overwrites it. Selecting
     * the gateway that is already current makes previous and current equal.
     */
    private fun setGatewayAnalytics(gatewayModel: GatewayModel) {
        preferences.setString(
            "prefs_prev_selected_gateway",
            getCurrentGatewayId()
        )
        preferences.setString("prefs_selected_gateway", gatewayModel.globalId)
        // A missing model type or country is tagged with the defaults SMARTBOX_V1 and BOX_CZ.
        crashLogger.setBoxVersion(gatewayModel.model ?: GatewayModelType.SMARTBOX_V1)
        crashLogger.setBoxCountry(gatewayModel.country ?: BOX_CZ)
        crashLogger.setBoxMAC(gatewayModel.globalId)
        currentGatewayModel = gatewayModel
    }

    /**
     * Fallback probe that reaches the box by the address `deviceInfoProvider` reports. When that
     * address is null, `checkNotNull` throws and the failure goes to the exception handler like
     * any network error.
     */
    private suspend fun getConnectedGwWithIp(): NetworkResult<ConnectedGwInfo> = withContext(Dispatchers.IO) {
        try {
            val ipAddr = checkNotNull(deviceInfoProvider.gatewayIpAddress) {
                "not connected to wifi"
            }
            val res = apiServiceProvider.gatewayInfoService
                .getGatewayInfoWithIp(ipAddr, GetDeviceInfoRequest())
            // When the base MAC matches a stored row, that row's serial number and firmware
            // version are refreshed. A box with no stored row is reported with isPaired false and
            // nothing is written.
            val baseMac = res.status.baseMAC
            val gw = gatewayModelDao.getGatewayDb(baseMac)
            if (gw != null) {
                // save current sn and version
                gatewayModelDao.update(
                    gw.copy(
                        serialNumber = res.status.serialNumber,
                        fwVersion = res.status.softwareVersion
                    )
                )
            }
            NetworkResult.Success(
                ConnectedGwInfo(
                    macAddress = baseMac,
                    version = res.status.softwareVersion,
                    isPaired = gw?.paired == true
                )
            )
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    // mac and version
    suspend fun getConnectedGw(initialLoad: Boolean = false): NetworkResult<ConnectedGwInfo> = withContext(Dispatchers.IO) {
        try {
            val res: GetDeviceInfoResponse =
                apiServiceProvider.gatewayInfoService.getGatewayInfo(GetDeviceInfoRequest())
            val baseMac = res.status.baseMAC
            val gw = gatewayModelDao.getGatewayDb(baseMac)
            if (gw != null) {
                // save current sn and version
                gatewayModelDao.update(
                    gw.copy(
                        serialNumber = res.status.serialNumber,
                        fwVersion = res.status.softwareVersion
                    )
                )
            }
            NetworkResult.Success(
                ConnectedGwInfo(
                    macAddress = baseMac,
                    version = res.status.softwareVersion,
                    isPaired = gw?.paired == true
                )
            )
        } catch (e: Exception) {
            if (initialLoad) {
                getConnectedGwWithIp()
            } else {
                networkExceptionHandler.handleException(e)
            }
        }
    }

    /**
     * Reads the stored id and looks it up, up to four times, waiting 0, 250 and 500 ms between
     * tries (750 ms in all). If all four fail it logs a non-fatal error and returns a placeholder.
     * The placeholder is not cached, so the next `getCurrentGateway` call retries.
     */
    private suspend fun loadCurrentGateway(retryCount: Int = 0): GatewayModel {
        val currentGatewayId = preferences.getString("prefs_selected_gateway")
        val gatewayModel = currentGatewayId?.let { gatewayModelDao.getGatewayDb(it) }

        if (gatewayModel != null) {
            setGatewayAnalytics(gatewayModel)
            return gatewayModel
        } else {
            if (retryCount < 3) {
                // retry
                delay(retryCount * 250L)
                return loadCurrentGateway(retryCount + 1)
            } else {
                crashLogger.logNonFatal(IllegalStateException("no current gateway"))
                return emptyGateway("empty")
            }
        }
    }

    /**
     * The DB is used only when nothing is cached yet.
     */
    override suspend fun getCurrentGateway(): GatewayModel = withContext(Dispatchers.IO) {
        currentGatewayModel ?: loadCurrentGateway()
    }

    // immediate, no DB check, prefs
    override fun getCurrentGatewayId(): String = preferences.getString("prefs_selected_gateway").orEmpty()

    suspend fun getFirstGateway(): GatewayModel? = withContext(Dispatchers.IO) {
        gatewayModelDao.getFirstGateway()
    }

    suspend fun getGateway(
        gatewayId: String
    ): GatewayModel? = withContext(Dispatchers.IO) {
        gatewayModelDao.getGatewayDb(gatewayId)
    }

    suspend fun hasAnyCzGateway(): Boolean = withContext(Dispatchers.IO) {
        // True if at least one stored row is not a Slovak box; false for an empty table.
        gatewayModelDao.getGateways().any { !it.isSlovakBox }
    }

    /**
     * Reads only the stored selection, so a selected id whose row has been deleted still counts.
     */
    fun hasAnyGateway(): Boolean {
        return getCurrentGatewayId().isNotEmpty()
    }

    /**
     * True only if a previous id is stored and its row still exists with paired set to true.
     */
    suspend fun hasPrevGateway(): Boolean {
        val id = preferences.getString("prefs_prev_selected_gateway")
            ?: return false
        val gwModel = gatewayModelDao.getGatewayDb(id)
        return gwModel?.paired == true
    }

    /**
     * Compares the base MAC the box reports with the stored selected id. Any exception, including
     * no reachable box, yields false instead of a failure result.
     */
    override suspend fun isCurrentGatewayConnected(): Boolean = withContext(Dispatchers.IO) {
        try {
            val macPrefs = preferences.getString("prefs_selected_gateway")
            val res: GetDeviceInfoResponse =
                apiServiceProvider.gatewayInfoService.getGatewayInfo(GetDeviceInfoRequest())
            res.status.baseMAC == macPrefs
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Load global and user gateway list and merge them to local gateway model list (add/update/delete).
     * If current id is not in the list, set default one.
     */
    suspend fun loadPairedGateways(): NetworkResult<List<GatewayModel>> {
        return withContext(Dispatchers.IO) {
            // A 404 is read as "no gateways" and becomes an empty list. Any other failure returns
            // it at once, before the DB is touched.
            val globalGateways: List<GatewayResponse> = try {
                apiServiceProvider.apiService.getAppGatewayList().gateways.orEmpty()
            } catch (e: Exception) {
                val exception = networkExceptionHandler.handleException(e)
                when (exception) {
                    // missing gws are ok
                    is NetworkResult.Failure.Http -> {
                        if (exception.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                            emptyList()
                        } else {
                            return@withContext exception
                        }
                    }
                    else -> return@withContext exception
                }
            }

            val userGateways: List<GatewayResponse> = try {
                apiServiceProvider.apiService.getUserGatewayList().gateways.orEmpty()
            } catch (e: Exception) {
                val exception = networkExceptionHandler.handleException(e)
                when (exception) {
                    // missing user gw are ok
                    is NetworkResult.Failure.Http -> {
                        if (exception.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                            emptyList()
                        } else {
                            return@withContext exception
                        }
                    }
                    else -> return@withContext exception
                }
            }

            // Gateways present in both lists are kept only as global ones. For example, global [A,
            // B] and user [B, C] leave user-only [C].
            val userGatewaysOnly = userGateways.filter { ugw ->
                globalGateways.none { ggw ->
                    ggw.globalId == ugw.globalId
                }
            }

            val currentGatewaysModels = gatewayModelDao.getGateways()

            val mappedGateways = gatewayMapper.map(
                appPairedList = globalGateways,
                userPairedList = userGatewaysOnly,
                dbList = currentGatewaysModels
            )
            gatewayModelDao.insert(mappedGateways.listToInsert)
            gatewayModelDao.update(mappedGateways.listToUpdate)
            gatewayModelDao.delete(mappedGateways.listToDelete)

            // Deleted rows are not part of the result, so the caller sees exactly the rows kept or
            // added.
            val gatewayModels = mappedGateways.listToInsert + mappedGateways.listToUpdate

            val currentSelectedGateway = getCurrentGatewayId()
            // The selection stays as it is only if it matches a returned row that is also paired.
            // Otherwise the first paired row becomes current. If no returned row is paired, the
            // selection is left unchanged, even if it is stale.
            val isCurrentGatewayMissing = gatewayModels.none {
                it.globalId == currentSelectedGateway && it.paired == true
            }
            if (isCurrentGatewayMissing) {
                val initialGateway = gatewayModels.firstOrNull { it.paired == true }
                if (initialGateway != null) {
                    setCurrentGateway(initialGateway)
                }
            }
            NetworkResult.Success(gatewayModels)
        }
    }

    fun observeCurrentGatewayId(): Flow<String> = currentGatewayIdFlow

    /**
     * Observe DB for a specific gateway, the current one by default.
     */
    fun observeGateway(gatewayId: String = getCurrentGatewayId()): Flow<GatewayModel?> {
        return gatewayModelDao.observeGatewayDb(gatewayId)
    }

    /**
     * Observe DB for all gateways.
     * If they are empty, load paired gateways.
     */
    fun observeGatewaysInMain(): Flow<List<GatewayModel>> {
        // Every empty emission, including the first one from an empty table, starts a full reload
        // inside the collector. The reload's result is ignored, and any new rows reach collectors
        // through this same DAO flow.
        return gatewayModelDao.observeGateways(
        ).onEach {
            if (it.isEmpty()) {
                loadPairedGateways()
            }
        }
    }

    // returns true if there good gateway to set as default
    suspend fun removeGateway(gatewayId: String = getCurrentGatewayId()): Boolean {
        // Another paired gateway is selected before the removed row is deleted, so the selection
        // never points at a missing row in between.
        return gatewayModelDao.getGateways().filter {
            it.paired == true && it.globalId != gatewayId
        }.let {
            if (it.isNotEmpty()) {
                setCurrentGateway(it.first())
                gatewayModelDao.deleteGateway(gatewayId)
                true
            } else {
                // slowly reload removed gw and finally give up
                repeat(21) {
                    loadPairedGateways()
                    delay(3_000L)
                }

                false
            }
        }
    }

    /**
     * Writes the preferences, crash tags and cache first, then emits the new id to observers.
     */
    fun setCurrentGateway(gatewayModel: GatewayModel) {
        setGatewayAnalytics(gatewayModel)
        currentGatewayIdFlow.value = gatewayModel.globalId
    }

    suspend fun setGatewayIcon(icon: BoxIconType): NetworkResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                apiServiceProvider.apiService.setGatewayIcon(
                    gatewayId = getCurrentGatewayId(),
                    requestEntity = SetGatewayIconRequest(icon)
                )
                // The local copy is written only after the server call succeeds, from the stored
                // row (the cached model misses later changes, such as a name just saved).
                val model = (getGateway(getCurrentGatewayId()) ?: getCurrentGateway()).copy(icon = icon)
                gatewayModelDao.insert(model)
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }
    }

    suspend fun setGatewayName(name: String): NetworkResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                apiServiceProvider.apiService.setGatewayName(
                    gatewayId = getCurrentGatewayId(),
                    requestEntity = SetGatewayNameRequest(name)
                )
                // Like the icon update: the server call comes first, then the stored row is
                // copied, falling back to the current gateway, which can be the placeholder.
                val model = (getGateway(getCurrentGatewayId()) ?: getCurrentGateway()).copy(name = name)
                gatewayModelDao.insert(model)
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }
    }

    /**
     * Does nothing for an unknown id or for the id that is already current, which keeps the stored
     * previous id from being overwritten with the current one.
     */
    suspend fun tryToSetCurrentGateway(gatewayId: String) {
        val gwModel = gatewayModelDao.getGatewayDb(gatewayId)
        if (gwModel != null && getCurrentGatewayId() != gatewayId) {
            setCurrentGateway(gwModel)
        }
    }

    /**
     * Because selecting a gateway records the old one as previous, calling this twice in a row
     * switches back and forth between the two.
     */
    suspend fun tryToSetPrevGateway() {
        preferences.getString("prefs_prev_selected_gateway")?.let {
            tryToSetCurrentGateway(it)
        }
    }

    suspend fun updateFirstConnect(gatewayId: String) {
        val gw = gatewayModelDao.getGatewayDb(gatewayId)
        if (gw != null) {
            // `firstConnect` is set to wall-clock epoch milliseconds. An unknown id is ignored.
            gatewayModelDao.update(
                gw.copy(firstConnect = System.currentTimeMillis())
            )
        }
    }

    /**
     * `isPaired` is false both for a stored unpaired row and for a MAC that has no stored row.
     */
    data class ConnectedGwInfo(
        val macAddress: String,
        val version: String,
        val isPaired: Boolean
    )

    companion object {
        /**
         * Country tag used when a model has no country.
         */
        const val BOX_CZ = "cs_CZ"
        const val BOX_SK = "sk_SK"

        /**
         * Placeholder model built from positional constructor arguments. The given name is passed
         * in both the first and the seventh position, with the House icon by default.
         */
        fun emptyGateway(
            name: String,
            icon: BoxIconType = BoxIconType.House
        ): GatewayModel = GatewayModel(
            name,
            null, null, null, null,
            GatewayModelType.SMARTBOX_V1,
            name,
            icon,
            0L,
            "",
            true,
            null, null, null, null, null, null, null,
            false,
            false,
            true,
            null,
            0,
            null, null, null, null
        )
    }
}
