/*
 * Bridges a gateway settings menu to the remote gateway: each suspend method switches to
 * Dispatchers.IO, sends one or more requests through RemoteGatewayManager and wraps the outcome in
 * a NetworkResult. Any exception raised inside a method goes to NetworkExceptionHandler, and the
 * handler's result becomes the return value. That includes the IllegalStateException thrown when a
 * write response carries a non-empty errors list. Reads merge several gateway responses into one
 * DisplaySetting, while writes return Unit. Local storage is touched only by getGwInfo, through
 * GatewayModelDao, and by resetGw, through GatewayRepository; the class itself holds no mutable
 * state.
 */
package cz.o2.smartbox.menu.domain

import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.request.gw.BrightnessType
import cz.o2.smartbox.api.request.gw.FactoryResetRequest
import cz.o2.smartbox.api.request.gw.GetBrightnessRequest
import cz.o2.smartbox.api.request.gw.GetDeviceInfoRequest
import cz.o2.smartbox.api.request.gw.GetDisplaySettingRequest
import cz.o2.smartbox.api.request.gw.GetDisplayTempRequest
import cz.o2.smartbox.api.request.gw.RebootRequest
import cz.o2.smartbox.api.request.gw.RemoveDisplayTempSensorRequest
import cz.o2.smartbox.api.request.gw.ResetDisplayTempValueRequest
import cz.o2.smartbox.api.request.gw.SetBrightnessRequest
import cz.o2.smartbox.api.request.gw.SetDisplaySettingRequest
import cz.o2.smartbox.api.request.gw.SetDisplayTempSensorRequest
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.dao.GatewayModelDao
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.DisplayTempUsage
import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Catching java.lang.Exception in every method is what turns any failure into a NetworkResult
 * instead of letting it propagate, so the generic-catch lint rule is suppressed.
 */
@Suppress("TooGenericExceptionCaught")
class MenuRepository(
    private val remoteGatewayManager: RemoteGatewayManager,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val gatewayModelDao: GatewayModelDao,
    private val gatewayRepository: GatewayRepository,
) {
    /**
     * Issues three reads one after another; if any of them throws, the whole call returns the
     * handler's result, and no partial DisplaySetting is built.
     */
    suspend fun getDisplaySetting(): NetworkResult<DisplaySetting> {
        return withContext(Dispatchers.IO) {
            try {
                val displaySetting = remoteGatewayManager.getDisplaySetting(GetDisplaySettingRequest())
                val displayTemps = remoteGatewayManager.getDisplayTemp(GetDisplayTempRequest())
                val brightness = remoteGatewayManager.getBrightness(GetBrightnessRequest())
                // Takes the key of the first map entry whose usage matches, so the result follows
                // the map's iteration order. For temps {A: OUTDOOR, B: INDOOR}, indoor is B and
                // outdoor is A; with no match the MAC stays null.
                val tempIndoorMac = displayTemps.temps.entries.firstOrNull {
                    it.value.usage == DisplayTempUsage.INDOOR
                }?.key
                val tempOutdoorMac = displayTemps.temps.entries.firstOrNull {
                    it.value.usage == DisplayTempUsage.OUTDOOR
                }?.key

                // Face and calendar fall back to DIGITAL and CZ when the gateway omits them.
                // Button brightness is passed before LCD brightness.
                NetworkResult.Success(
                    DisplaySetting(
                        displaySetting.status.face ?: DisplayFace.DIGITAL,
                        displaySetting.status.calendar ?: DisplayCalendar.CZ,
                        tempIndoorMac,
                        tempOutdoorMac,
                        brightness.status.frontLedButton.brightness,
                        brightness.status.lcdBackLight.brightness,
                    ),
                )
            } catch (exception: java.lang.Exception) {
                networkExceptionHandler.handleException(exception)
            }
        }
    }

    suspend fun setDisplayFace(displayFace: DisplayFace): NetworkResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val it = remoteGatewayManager.setDisplaySetting(SetDisplaySettingRequest(displayFace))
                // A null or empty errors list counts as success. Any entry is raised as an
                // exception so it reaches the same catch and handler as transport failures.
                if (!it.errors.isNullOrEmpty()) {
                    throw IllegalStateException("some error arrived")
                }
                NetworkResult.Success(Unit)
            } catch (exception: java.lang.Exception) {
                networkExceptionHandler.handleException(exception)
            }
        }
    }

    /**
     * Uses the same request type as setDisplayFace, but built from a calendar value instead of a
     * face.
     */
    suspend fun setDisplayCalendar(displayCalendar: DisplayCalendar): NetworkResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val it = remoteGatewayManager.setDisplaySetting(SetDisplaySettingRequest(displayCalendar))
                if (!it.errors.isNullOrEmpty()) {
                    throw IllegalStateException("some error arrived")
                }
                NetworkResult.Success(Unit)
            } catch (exception: java.lang.Exception) {
                networkExceptionHandler.handleException(exception)
            }
        }
    }

    /**
     * Looks up the stored gateway by the baseMAC the gateway reports. If no row matches, nothing
     * is written, yet the call still returns Success.
     */
    suspend fun getGwInfo(): NetworkResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val response = remoteGatewayManager.getGatewayInfo(GetDeviceInfoRequest())
                val deviceDb = gatewayModelDao.getGatewayDb(response.status.baseMAC)
                // Only the stored serial number and software version are refreshed
                deviceDb?.let {
                    gatewayModelDao.update(
                        deviceDb.copy(
                            serialNumber = response.status.serialNumber,
                            fwVersion = response.status.softwareVersion,
                        ),
                    )
                }
                NetworkResult.Success(Unit)
            } catch (exception: java.lang.Exception) {
                networkExceptionHandler.handleException(exception)
            }
        }
    }

    /**
     * The local gateway is removed only after factoryReset returns without throwing, and the
     * Boolean is whatever removeGateway reports. If removal itself throws, the handler's result is
     * returned even though the reset was already sent.
     */
    suspend fun resetGw(): NetworkResult<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                remoteGatewayManager.factoryReset(FactoryResetRequest())
                NetworkResult.Success(gatewayRepository.removeGateway())
            } catch (exception: java.lang.Exception) {
                networkExceptionHandler.handleException(exception)
            }
        }
    }

    suspend fun rebootGw(): NetworkResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // The response is not inspected, so only a thrown exception makes reboot report
                // failure.
                remoteGatewayManager.reboot(RebootRequest())
                NetworkResult.Success(Unit)
            } catch (exception: java.lang.Exception) {
                networkExceptionHandler.handleException(exception)
            }
        }
    }

    suspend fun setLcdBrightness(value: Int): NetworkResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val response = remoteGatewayManager.setBrightness(
                    SetBrightnessRequest(
                        BrightnessType.LCD,
                        value.coerceAtLeast(0).coerceAtMost(255),
                    ),
                )
                if (!response.errors.isNullOrEmpty()) {
                    throw IllegalStateException("some error arrived")
                }
                NetworkResult.Success(Unit)
            } catch (exception: java.lang.Exception) {
                networkExceptionHandler.handleException(exception)
            }
        }
    }

    suspend fun setButtonBrightness(value: Int): NetworkResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val response = remoteGatewayManager.setBrightness(
                    SetBrightnessRequest(
                        BrightnessType.BUTTON,
                        value.coerceAtLeast(0).coerceAtMost(255),
                    ),
                )
                if (!response.errors.isNullOrEmpty()) {
                    throw IllegalStateException("some error arrived")
                }
                NetworkResult.Success(Unit)
            } catch (exception: java.lang.Exception) {
                networkExceptionHandler.handleException(exception)
            }
        }
    }

    /**
     * Swaps the sensor shown for one usage. (X, Y) removes X and then assigns Y. (null, Y) only
     * assigns Y. (X, null) removes X, followed by a value reset when the usage is OUTDOOR. (null,
     * null) with INDOOR sends nothing and still returns Success.
     */
    suspend fun setDisplayTempSetting(
        displayTempType: DisplayTempUsage,
        prevDeviceId: String?,
        deviceId: String?,
    ): NetworkResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                if (prevDeviceId != null) {
                    // A removal error throws before any assignment is attempted, so the new sensor
                    // is never set after a failed removal.
                    val it = remoteGatewayManager.removeDisplayTempSensor(RemoveDisplayTempSensorRequest(prevDeviceId))
                    if (!it.errors.isNullOrEmpty()) {
                        throw IllegalStateException("some error arrived")
                    }
                }

                if (deviceId != null) {
                    // Sent only after the optional removal has succeeded, so the gateway briefly
                    // has no sensor for this usage between the two requests.
                    val it = remoteGatewayManager.setDisplayTempSensor(
                        SetDisplayTempSensorRequest(deviceId, displayTempType),
                    )
                    if (!it.errors.isNullOrEmpty()) {
                        throw IllegalStateException("some error arrived")
                    }
                } else {
                    // Without a new sensor the outdoor value is reset
                    if (displayTempType == DisplayTempUsage.OUTDOOR) {
                        val it = remoteGatewayManager.resetDisplayTempValue(ResetDisplayTempValueRequest())
                        if (!it.errors.isNullOrEmpty()) {
                            throw IllegalStateException("some error arrived")
                        }
                    }
                }

                NetworkResult.Success(Unit)
            } catch (exception: java.lang.Exception) {
                networkExceptionHandler.handleException(exception)
            }
        }
    }
}
