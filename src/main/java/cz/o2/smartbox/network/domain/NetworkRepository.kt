/*
 * Keeps a gateway's Wi-Fi access points, guest networks, Smart Wi-Fi flag, per-device internet
 * schedule, LTE backup settings and one-time password in step between the remote gateway and local
 * storage. Most suspend methods switch to the IO dispatcher, call the gateway first, then write
 * the result to the access point DAO or to preferences, and wrap it in a NetworkResult; any
 * exception goes to networkExceptionHandler. The Smart Wi-Fi flag is cached per gateway in a
 * StateFlow backed by preferences, so readers and observers see writes at once. Enabling Smart
 * Wi-Fi may first rewrite both bands so they share one set of settings.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.request.gw.GetAccessPointsRequest
import cz.o2.smartbox.api.request.gw.GetAccessRequestEntity
import cz.o2.smartbox.api.request.gw.GetBlacklistedDevicesRequest
import cz.o2.smartbox.api.request.gw.GetNewLteBackupConfigRequest
import cz.o2.smartbox.api.request.gw.GetOldLteBackupConfigRequest
import cz.o2.smartbox.api.request.gw.GetSmartWifiRequest
import cz.o2.smartbox.api.request.gw.OtpRequest
import cz.o2.smartbox.api.request.gw.SetLteBackupApnRequest
import cz.o2.smartbox.api.request.gw.SetLteBackupPinRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiConfigurationRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiRequest
import cz.o2.smartbox.api.request.gw.UpdateWifiRequest
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.AccessPointModelDao
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.core.enums.PreferredFrequency
import cz.o2.smartbox.core.enums.gateway.LteBackupStatus
import cz.o2.smartbox.network.entity.AccessPointsPair
import cz.o2.smartbox.network.entity.InternetScheduleInfo
import cz.o2.smartbox.network.entity.LteBackupConfig
import cz.o2.smartbox.network.entity.LteDongleType
import cz.o2.smartbox.repo.GatewayRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Only the internal members are reachable by SetDevicePreferredFrequencyAction, which receives
 * this repository as a constructor argument.
 */
class NetworkRepository(
    private val gatewayRepository: GatewayRepository,
    internal val remoteGatewayManager: RemoteGatewayManager,
    internal val networkExceptionHandler: NetworkExceptionHandler,
    private val accessPointMapper: AccessPointMapper,
    private val accessPointModelDao: AccessPointModelDao,
    internal val preferences: Preferences,
    private val internetAccessMapper: InternetAccessMapper
) {

    /**
     * In-memory Smart Wi-Fi state keyed by gateway id. It starts empty, so every read falls back
     * to preferences until storeSmartWifi has run for that gateway in this instance.
     */
    private val smartWifiStateMapFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /**
     * Any name other than "wl0", including an unexpected one, maps to "wl0".
     */
    private val AccessPointModel.oppositeInterfaceName: String
        get() = if (name == "wl0") "wl1" else "wl0"

    /**
     * @return true when "Smart Wi-Fi" for a specific gateway is enabled ; false otherwise
     */
    fun getSmartWifi(gatewayId: String = gatewayRepository.getCurrentGatewayId()): Boolean {
        // The cache wins over preferences. For gateway "gw1" the fallback key is
        // "prefs_gw1_has_smart_wifi", and a missing key yields whatever Preferences.getBoolean
        // returns by default.
        return smartWifiStateMapFlow.value[gatewayId] ?: preferences.getBoolean(HAS_SMART_WIFI.format(gatewayId))
    }

    /**
     * Passwords are compared by clear text through safe calls, so two null passwords count as
     * equal and a null versus a set password does not. Other model fields such as name, type and
     * is5ghz are ignored.
     */
    private fun AccessPointModel.hasSameSettings(other: AccessPointModel) = ssid == other.ssid &&
        password?.clearText == other.password?.clearText &&
        securityMode == other.securityMode &&
        enabled == other.enabled &&
        broadcastSsid == other.broadcastSsid

    /**
     * Emits from the database only; nothing is fetched here, so callers need getAccessPoints or
     * reloadFromApi to refresh the rows.
     */
    fun observeNetworkDataModels(gatewayId: String = gatewayRepository.getCurrentGatewayId()): Flow<List<AccessPointModel>> =
        accessPointModelDao.observeAllItems(gatewayId)

    /**
     * Re-evaluates on every map change for any gateway. StateFlow suppresses equal values, but a
     * change for another gateway can still re-emit the same Boolean here.
     */
    fun observeSmartWifi(gatewayId: String = gatewayRepository.getCurrentGatewayId()): Flow<Boolean> = smartWifiStateMapFlow
        .map { it[gatewayId] ?: preferences.getBoolean(HAS_SMART_WIFI.format(gatewayId)) }

    /**
     * Preferences are written first so the value outlives the process; the map then gets a new
     * instance so the StateFlow sees a changed value and emits.
     */
    private fun storeSmartWifi(gatewayId: String, smartWifiState: Boolean) {
        preferences.setBoolean(HAS_SMART_WIFI.format(gatewayId), smartWifiState)

        // Copying rather than mutating keeps earlier emitted maps unchanged for collectors still
        // holding them.
        smartWifiStateMapFlow.value = smartWifiStateMapFlow.value.toMutableMap().apply { put(gatewayId, smartWifiState) }
    }

    /**
     * Copies the settings of [accessPoint] to the network on the opposite interface
     * and saves both networks to the gateway and to the database
     *
     * @param accessPoint network to edit
     */
    private suspend fun updateSmartWifiAccessPoints(accessPoint: AccessPointModel) {
        // For example, editing the 2.4 GHz entry named "wl0" produces a 5 GHz copy named "wl1".
        val otherInterfaceName = accessPoint.oppositeInterfaceName

        // Under Smart Wi-Fi the 2.4 GHz entry is stored with is5ghz false and the 5 GHz entry
        // with is5ghz true, whichever band was edited; the copy takes the opposite interface
        // name so both bands keep distinct names.
        val (disabledAp, enabledAp) = if (accessPoint.is5ghz) {
            accessPoint.copy(type = NetworkType.Wifi24, name = otherInterfaceName, is5ghz = false) to accessPoint
        } else {
            accessPoint to accessPoint.copy(type = NetworkType.Wifi5, name = otherInterfaceName, is5ghz = true)
        }

        // The pair is built as (2.4 GHz, 5 GHz), and the names disabledAp and enabledAp do not
        // reflect the enabled flag of either entry.
        val accPointsPair = AccessPointsPair(disabledAp, enabledAp)

        // Both bands go to the gateway in one local request before any database write, so a
        // failing call leaves the stored rows unchanged.
        with(remoteGatewayManager) { updateAccessPoints(UpdateWifiRequest.local(accPointsPair.let(accessPointMapper::mapToRequest))) }

        accessPointModelDao.insert(accPointsPair.accessPoint24g)
        accessPointModelDao.insert(accPointsPair.accessPoint5g)
    }

    /**
     * A null status raises IllegalArgumentException from requireNotNull, which the catch block
     * routes to the handler like any network error.
     */
    suspend fun getAccessPoints(): NetworkResult<AccessPointsPair> = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            val response = remoteGatewayManager.getAccessPoints(GetAccessPointsRequest.local())

            with(accessPointMapper) {
                map(gatewayId, requireNotNull(response.status) { "status is null" }, isGuest = false)
                    .let {
                        // Both bands are cached before Success is returned, so DAO observers
                        // update even if the caller ignores the result.
                        accessPointModelDao.insert(it.accessPoint24g)
                        accessPointModelDao.insert(it.accessPoint5g)

                        NetworkResult.Success(it)
                    }
            }
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    /**
     * Same flow as getAccessPoints, but with the guest request and isGuest = true passed to the
     * mapper.
     */
    suspend fun getGuestAccessPoints(): NetworkResult<AccessPointsPair> = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()
            val response = remoteGatewayManager.getAccessPoints(GetAccessPointsRequest.guest())

            with(accessPointMapper) {
                map(gatewayId, requireNotNull(response.status) { "status is null" }, isGuest = true)
                    .let {
                        accessPointModelDao.insert(it.accessPoint24g)
                        accessPointModelDao.insert(it.accessPoint5g)

                        NetworkResult.Success(it)
                    }
            }
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    suspend fun getInternetAccess(deviceId: String): NetworkResult<InternetScheduleInfo> = withContext(Dispatchers.IO) {
        try {
            val response = remoteGatewayManager.getInternetAccess(GetAccessRequestEntity(deviceId))

            // A null data or scheduleInfo is passed to the mapper as is; how it is turned into an
            // InternetScheduleInfo is up to InternetAccessMapper.
            internetAccessMapper.map(response.data?.scheduleInfo)
                .let { NetworkResult.Success(it) }
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    /**
     * Tries the new dongle endpoint first and queries the old endpoint only when the new one
     * reports no active status.
     */
    suspend fun getLteBackupConfig(): NetworkResult<LteBackupConfig> = withContext(Dispatchers.IO) {
        try {
            val lteNewRouterInfo = remoteGatewayManager.getNewLteBackupConfig(GetNewLteBackupConfigRequest()).status

            if (lteNewRouterInfo != null && lteNewRouterInfo.status) {
                // Only the connection flag is taken from the gateway here; the manufacturer is a
                // fixed string and the other fields keep their defaults.
                NetworkResult.Success(
                    LteBackupConfig(
                        lteDongleType = LteDongleType.NEW,
                        manufacturer = "ZTE",
                        connected = lteNewRouterInfo.natEnabled
                    )
                )
            } else {
                val response = remoteGatewayManager.getOldLteBackupConfig(GetOldLteBackupConfigRequest()).status
                    ?.wwan
                    ?.config

                // A missing config or NOT_PRESENT status is treated as no dongle and still returns
                // Success, with a default LteBackupConfig.
                if (response != null && response.connectionStatus != LteBackupStatus.NOT_PRESENT) {
                    // Null text fields become empty strings. expectsPin is true for any pinType
                    // other than "none", including a missing one.
                    LteBackupConfig(
                        lteDongleType = LteDongleType.OLD,
                        apn = response.apn ?: "",
                        manufacturer = response.manufacturer ?: "",
                        pin = response.pinCode ?: "",
                        pinRetryCount = response.pinRetryCount,
                        expectsPin = response.pinType != "none",
                        connected = response.connectionStatus == LteBackupStatus.CONNECTED
                    ).let { NetworkResult.Success(it) }
                } else {
                    NetworkResult.Success(LteBackupConfig())
                }
            }
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    /**
     * Reads only the local database and returns whatever the DAO holds for that type, without
     * contacting the gateway.
     */
    suspend fun getNetwork(gatewayId: String = gatewayRepository.getCurrentGatewayId(), networkTypeEnum: NetworkType) =
        withContext(Dispatchers.IO) {
            accessPointModelDao.getItemByType(gatewayId, networkTypeEnum)
        }

    suspend fun getOtp(): NetworkResult<String> = withContext(Dispatchers.IO) {
        try {
            val response = remoteGatewayManager.getOtp(OtpRequest())

            NetworkResult.Success(response.otp)
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    /**
     * Get list of blacklisted devices of all networks
     * @return [SmartWifiBlacklist]
     */
    suspend fun getSmartWifiBlacklist(): NetworkResult<SmartWifiBlacklist> = withContext(Dispatchers.IO) {
        try {
            // The "wl1" response fills ap24Blacklist and the "wl0" response fills ap5Blacklist.
            // The two calls run one after the other, and a failure in either drops both.
            val responseWifi24 = remoteGatewayManager.getSmartWifiBlacklistedDevices(GetBlacklistedDevicesRequest(wifi = "wl1"))
            val responseWifi5 = remoteGatewayManager.getSmartWifiBlacklistedDevices(GetBlacklistedDevicesRequest(wifi = "wl0"))

            SmartWifiBlacklist(
                ap24Blacklist = responseWifi24.macAddresses,
                ap5Blacklist = responseWifi5.macAddresses
            ).let { NetworkResult.Success(it) }
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    /**
     * With no arguments, overload resolution picks the internal suspend getSmartWifi below, not
     * the cached Boolean getter, because it needs no defaults. The three calls run concurrently,
     * each catching its own exceptions, and the list keeps the order smart Wi-Fi, access points,
     * guest.
     */
    suspend fun reloadFromApi() = coroutineScope {
        val smartWifi = async { getSmartWifi() }
        val ap = async { getAccessPoints() }
        val guest = async { getGuestAccessPoints() }

        listOf(smartWifi.await(), ap.await(), guest.await())
    }

    /**
     * Gateway first, database second: the local row changes only after the gateway accepted the
     * request.
     */
    suspend fun setAccessPoint(accessPoint: AccessPointModel): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            remoteGatewayManager.updateAccessPoints(accessPoint.let(accessPointMapper::mapToRequest).let(UpdateWifiRequest::local))

            accessPointModelDao.insert(accessPoint)

            NetworkResult.Success(Unit)
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    /**
     * Set device's preferred frequency
     * @param deviceId MAC address of the device
     * @param currentBlacklist device blacklists of all networks
     */
    suspend fun setDevicePreferredFrequency(
        deviceId: String,
        preferredFrequency: PreferredFrequency,
        currentBlacklist: SmartWifiBlacklist
    ): NetworkResult<Unit> = withContext(Dispatchers.IO, SetDevicePreferredFrequencyAction(preferredFrequency, this, deviceId, currentBlacklist))

    /**
     * Same as setAccessPoint, but the request is wrapped with UpdateWifiRequest.guest.
     */
    suspend fun setGuestAccessPoint(accessPoint: AccessPointModel): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            remoteGatewayManager.updateAccessPoints(accessPoint.let(accessPointMapper::mapToRequest).let(UpdateWifiRequest::guest))

            accessPointModelDao.insert(accessPoint)

            NetworkResult.Success(Unit)
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    /**
     * Set Internet access for a device
     */
    suspend fun setInternetAccess(deviceId: String, internetScheduleInfo: InternetScheduleInfo): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val request = internetAccessMapper.mapToRequest(deviceId, internetScheduleInfo)

                remoteGatewayManager.setInternetAccess(request)

                NetworkResult.Success(Unit)
            } catch (ex: Exception) {
                networkExceptionHandler.handleException(ex)
            }
        }

    /**
     * The APN is always sent first and is not rolled back if the PIN step then reports an error.
     */
    suspend fun setLteBackupConfig(apn: String, pin: String?): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            remoteGatewayManager.setLteBackupApn(SetLteBackupApnRequest(apn))

            if (pin != null) {
                val pinResponse = remoteGatewayManager.setLteBackupPin(SetLteBackupPinRequest(pin))

                // A null errors list counts as success; only an entry with this exact error code
                // is reported as a wrong PIN.
                val wrongPinEntered = pinResponse.errors?.any { it.error == 65537 } ?: false
                if (wrongPinEntered) {
                    // A wrong PIN is surfaced as an HTTP 400 failure even though the gateway call
                    // itself did not throw.
                    NetworkResult.Failure.Http(statusCode = 400)
                } else {
                    NetworkResult.Success(Unit)
                }
            } else {
                NetworkResult.Success(Unit)
            }
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    /**
     * @param enable whether Smart Wi-Fi should be enabled
     */
    suspend fun setSmartWifi(enable: Boolean): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            val gatewayId = gatewayRepository.getCurrentGatewayId()

            if (enable) {

                // Enabling requires both bands to be cached in the database; a missing one throws,
                // is caught below, and no Smart Wi-Fi request is sent.
                val accPoint24g = requireNotNull(accessPointModelDao.getItemByType(gatewayId, NetworkType.Wifi24)) { "no 2.4 ghz access point" }
                val accPoint5g = requireNotNull(accessPointModelDao.getItemByType(gatewayId, NetworkType.Wifi5)) { "no 5 ghz access point" }

                // When the bands differ, the 2.4 GHz settings win and are forced to enabled and
                // broadcast, then written to both bands. Identical settings skip the rewrite.
                if (!accPoint24g.hasSameSettings(accPoint5g)) {
                    accPoint24g
                        .copy(enabled = true, broadcastSsid = true)
                        .let { updateSmartWifiAccessPoints(it) }
                }
            }

            // Both the state and the configuration requests carry the same flag. The local state
            // is stored only after both succeed, so a failure leaves the cache and preferences at
            // the old value.
            remoteGatewayManager.setSmartWifi(SetSmartWifiRequest(enable))
            remoteGatewayManager.setSmartWifiConfiguration(SetSmartWifiConfigurationRequest(enable))

            storeSmartWifi(gatewayId, enable)

            NetworkResult.Success(Unit)
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    /**
     * Set access point settings
     */
    suspend fun setSmartWifiAccessPoints(accessPoint: AccessPointModel): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            // Unlike setSmartWifi, this does not check or change the Smart Wi-Fi flag; it always
            // writes the edited settings to both bands.
            updateSmartWifiAccessPoints(accessPoint)

            NetworkResult.Success(Unit)
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    internal suspend fun getSmartWifi(): NetworkResult<Boolean> = withContext(Dispatchers.IO) {
        try {
            // A missing status or enable field is read as disabled and is also stored that way.
            val isSmartWifiEnabled = remoteGatewayManager.getSmartWifiStatus(GetSmartWifiRequest()).status?.enable ?: false
            storeSmartWifi(gatewayRepository.getCurrentGatewayId(), isSmartWifiEnabled)

            NetworkResult.Success(isSmartWifiEnabled)
        } catch (ex: Exception) {
            networkExceptionHandler.handleException(ex)
        }
    }

    companion object {
        /**
         * Format pattern with one %s slot for the gateway id, shared by every read and write of
         * the stored flag.
         */
        const val HAS_SMART_WIFI = "prefs_%s_has_smart_wifi"
    }
}
