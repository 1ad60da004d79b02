/*
 * Forwards each gateway request to one of two transports, chosen again on every call. Each suspend
 * method switches to Dispatchers.IO and asks currentGatewayProvider whether the current gateway is
 * connected. If it is, the request body goes alone to apiServiceProvider.gatewayService. If not,
 * the method reads the current gateway model and calls the same-named method on
 * apiServiceProvider.remoteApiService with that model's globalId, publicKeyNoHeader and the body.
 * The class keeps no state beyond its two constructor dependencies, and its methods need no call
 * order among themselves. Results pass back unchanged, except in methods typed Unit, which drop
 * them.
 */
package cz.o2.smartbox.api

import kotlinx.coroutines.withContext

import cz.o2.smartbox.api.request.gw.DeleteNetworkDeviceRequest
import cz.o2.smartbox.api.request.gw.DeleteSmartWifiExceptionRequest
import cz.o2.smartbox.api.request.gw.DestroyDeviceRequest
import cz.o2.smartbox.api.request.gw.FactoryResetRequest
import cz.o2.smartbox.api.request.gw.ForceRemoveDeviceRequest
import cz.o2.smartbox.api.request.gw.GetAccessPointsRequest
import cz.o2.smartbox.api.response.gw.EmptyGatewayResponse
import cz.o2.smartbox.api.response.gw.GetAccessPointResponse
import cz.o2.smartbox.api.response.gw.RebootResponse
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider

import kotlinx.coroutines.Dispatchers
import cz.o2.smartbox.api.request.gw.GetBrightnessRequest
import cz.o2.smartbox.api.request.gw.GetCameraConfigRequest
import cz.o2.smartbox.api.request.gw.GetCameraDetailRequest
import cz.o2.smartbox.api.request.gw.GetConnectedDevicesRequest
import cz.o2.smartbox.api.request.gw.GetDeviceDetailRequest
import cz.o2.smartbox.api.request.gw.GetDeviceMACRequest
import cz.o2.smartbox.api.response.gw.CameraResponse
import cz.o2.smartbox.api.response.gw.GetBrightnessResponse
import cz.o2.smartbox.api.response.gw.GetConnectedDevicesResponse
import cz.o2.smartbox.api.response.gw.GetDeviceDetailResponse
import cz.o2.smartbox.api.response.gw.GetDeviceMACResponse
import cz.o2.smartbox.api.request.gw.GetAccessRequestEntity
import cz.o2.smartbox.api.request.gw.GetCameraKeyRequest
import cz.o2.smartbox.api.request.gw.GetDeviceInfoRequest
import cz.o2.smartbox.api.request.gw.GetDisplaySettingRequest
import cz.o2.smartbox.api.request.gw.GetDisplayTempRequest
import cz.o2.smartbox.api.request.gw.GetNewLteBackupConfigRequest
import cz.o2.smartbox.api.response.gw.GetCameraKeyResponse
import cz.o2.smartbox.api.response.gw.GetDeviceInfoResponse
import cz.o2.smartbox.api.response.gw.GetDisplaySettingResponse
import cz.o2.smartbox.api.response.gw.GetDisplayTempResponse
import cz.o2.smartbox.api.response.gw.GetInternetAccessResponse
import cz.o2.smartbox.api.response.gw.GetNewLteBackupConfigResponse
import cz.o2.smartbox.api.request.gw.GetBlacklistedDevicesRequest
import cz.o2.smartbox.api.request.gw.GetO2TvModeRequest
import cz.o2.smartbox.api.request.gw.GetOldLteBackupConfigRequest
import cz.o2.smartbox.api.request.gw.GetOnboardingRequest
import cz.o2.smartbox.api.request.gw.OtpRequest
import cz.o2.smartbox.api.response.gw.GetBlacklistedDevicesResponse
import cz.o2.smartbox.api.response.gw.GetO2TvModeResponse
import cz.o2.smartbox.api.response.gw.GetOldLteBackupConfigResponse
import cz.o2.smartbox.api.response.gw.GetOnboardingResponse
import cz.o2.smartbox.api.response.gw.OtpResponse
import cz.o2.smartbox.api.request.gw.GetSmartWifiExceptionsRequest
import cz.o2.smartbox.api.request.gw.GetSmartWifiRequest
import cz.o2.smartbox.api.request.gw.GetStaticIPRequest
import cz.o2.smartbox.api.request.gw.GetTrustedPortsModeRequest
import cz.o2.smartbox.api.request.gw.GetWpsStatusRequest
import cz.o2.smartbox.api.response.gw.GetSmartWifiExceptionsResponse
import cz.o2.smartbox.api.response.gw.GetSmartWifiResponse
import cz.o2.smartbox.api.response.gw.GetStaticIPResponse
import cz.o2.smartbox.api.response.gw.GetTrustedPortsModeResponse
import cz.o2.smartbox.api.response.gw.GetWpsStatusResponse
import cz.o2.smartbox.api.request.gw.GetSignalStrengthRequest
import cz.o2.smartbox.api.request.gw.GetZWaveDevicesRequest
import cz.o2.smartbox.api.request.gw.GetZWaveStateRequest
import cz.o2.smartbox.api.request.gw.RebootRequest
import cz.o2.smartbox.api.request.gw.RemoveDisplayTempSensorRequest
import cz.o2.smartbox.api.request.gw.RemoveStaticIPRequest
import cz.o2.smartbox.api.response.gw.GetSignalStrengthResponse
import cz.o2.smartbox.api.response.gw.GetZWaveDevicesResponse
import cz.o2.smartbox.api.response.gw.GetZWaveStateResponse
import cz.o2.smartbox.api.request.gw.DeviceResetAlarmRequest
import cz.o2.smartbox.api.request.gw.ResetCameraRequest
import cz.o2.smartbox.api.request.gw.ResetDisplayTempValueRequest
import cz.o2.smartbox.api.request.gw.RestartCameraRequest
import cz.o2.smartbox.api.request.gw.SetBrightnessRequest
import cz.o2.smartbox.api.request.gw.SetCameraConfigRequest
import cz.o2.smartbox.api.request.gw.SetAccessRequest
import cz.o2.smartbox.api.request.gw.SetDeviceNameRequest
import cz.o2.smartbox.api.request.gw.SetDevicePriorityRequest
import cz.o2.smartbox.api.request.gw.SetDisplaySettingRequest
import cz.o2.smartbox.api.request.gw.SetDisplayTempSensorRequest
import cz.o2.smartbox.api.request.gw.SetLevelRequest
import cz.o2.smartbox.api.request.gw.DeviceLockRequest
import cz.o2.smartbox.api.request.gw.DeviceOnOffRequest
import cz.o2.smartbox.api.request.gw.SetLteBackupApnRequest
import cz.o2.smartbox.api.request.gw.SetLteBackupPinRequest
import cz.o2.smartbox.api.request.gw.SetO2TvModeRequest
import cz.o2.smartbox.api.request.gw.SetOnboardingRequest
import cz.o2.smartbox.api.request.gw.SetBlacklistedDevicesRequest
import cz.o2.smartbox.api.request.gw.SetIPAddressRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiConfigurationRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiExceptionRequest
import cz.o2.smartbox.api.request.gw.SetSmartWifiRequest
import cz.o2.smartbox.api.request.gw.SetTrustedPortModeRequest
import cz.o2.smartbox.api.request.gw.SetupUploadTestRequest
import cz.o2.smartbox.api.request.gw.StartSahPairingRequest
import cz.o2.smartbox.api.request.gw.StartWpsRequest
import cz.o2.smartbox.api.request.gw.TestUploadSpeedRequest
import cz.o2.smartbox.api.request.gw.UpdateWifiRequest
import cz.o2.smartbox.api.request.gw.ZWaveInclusionRequest
import okhttp3.ResponseBody

// Sends each request straight to the gateway when it is reachable locally, otherwise through the remote API.
class RemoteGatewayManager(private val currentGatewayProvider: CurrentGatewayProvider, private val apiServiceProvider: ApiServiceProvider) {

    /**
     * The EmptyGatewayResponse comes back unchanged from whichever service handled the call.
     * withContext returns the value of the if-expression, so both branches must produce the
     * declared type.
     */
    suspend fun deleteNetworkDevice(body: DeleteNetworkDeviceRequest): EmptyGatewayResponse {
        // withContext moves the work onto the IO dispatcher and suspends the caller until it
        // finishes. The caller then resumes in its own context, so callers on the main thread need
        // no switch of their own.
        return withContext(Dispatchers.IO) {
            // The status is read on each call and never cached. For example, a true result sends
            // gatewayService.deleteNetworkDevice(body), and a false result sends
            // remoteApiService.deleteNetworkDevice(globalId, publicKeyNoHeader, body).
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                // On the local route only the body is sent, and the gateway model is never read.
                apiServiceProvider.gatewayService.deleteNetworkDevice(body)
            } else {
                // The model is fetched only on the remote path and only after the status check.
                // This path therefore queries the provider twice, in that order.
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                // These arguments are positional, so their order has to match the remote service's
                // parameters: id first, key second, body last.
                apiServiceProvider.remoteApiService.deleteNetworkDevice(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * Neither branch catches anything. An exception from either service leaves withContext and
     * reaches the caller as is.
     */
    suspend fun deleteSmartWifiException(body: DeleteSmartWifiExceptionRequest): EmptyGatewayResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                // On this route the request object is passed through untouched, with no gateway
                // identity added.
                apiServiceProvider.gatewayService.deleteSmartWifiException(body)
            } else {
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                // Same remote addressing as deleteNetworkDevice: the current model supplies the id
                // and key for this one call.
                apiServiceProvider.remoteApiService.deleteSmartWifiException(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * Apart from the request type and the service method it calls, this is identical to
     * forceRemoveDevice below. Nothing here adds anything to the body that would tell the two
     * apart.
     */
    suspend fun destroyDevice(body: DestroyDeviceRequest): EmptyGatewayResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.destroyDevice(body)
            } else {
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.destroyDevice(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * This method returns RebootResponse, the same type as reboot. Changing that type on one
     * service would require the same change on the other, because both branches feed one declared
     * result.
     */
    suspend fun factoryReset(body: FactoryResetRequest): RebootResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                // The local call gets the request exactly as the caller built it.
                apiServiceProvider.gatewayService.factoryReset(body)
            } else {
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                // The call is split over two lines, but the arguments stay positional in the usual
                // id, key, body order.
                apiServiceProvider.remoteApiService
                    .factoryReset(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * The shape matches destroyDevice. Only the request type and the name of the method called on
     * each service differ.
     */
    suspend fun forceRemoveDevice(body: ForceRemoveDeviceRequest): EmptyGatewayResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.forceRemoveDevice(body)
            } else {
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.forceRemoveDevice(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * The GetAccessPointResponse is returned directly from whichever branch ran. The class neither
     * inspects nor merges results from the two routes.
     */
    suspend fun getAccessPoints(body: GetAccessPointsRequest): GetAccessPointResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getAccessPoints(body)
            } else {
                val currentGateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getAccessPoints(currentGateway.globalId, currentGateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * Sends each gateway request either straight to the gateway or through the remote API, choosing
     * per call by whether the current gateway is connected.
     */
//--------------------------------------- Suspend Functions ----------------↓↓

    suspend fun getBrightness(body: GetBrightnessRequest): GetBrightnessResponse =
        withContext(Dispatchers.IO) {
            // This getter uses the expression-body form, so the withContext result is the method's
            // value and no return keyword is needed.
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                // When connected, the brightness request goes to the local service with nothing
                // added.
                apiServiceProvider.gatewayService.getBrightness(body)
            } else {
                // This group names the gateway model "model". The value itself is the same as
                // "currentGateway" or "gateway" in other methods.
                val model = currentGatewayProvider.getCurrentGateway()
                // The remote call uses positional id, key, body, which matches the order used by
                // every remote call in the class.
                apiServiceProvider.remoteApiService.getBrightness(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    /**
     * Returns CameraResponse, the same type that resetCamera, restartCamera and setCameraConfig
     * return.
     */
    suspend fun getCameraConfig(body: GetCameraConfigRequest): CameraResponse =
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getCameraConfig(body)
            } else {
                val model = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getCameraConfig(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    /**
     * Unlike getCameraConfig, this camera call is typed EmptyGatewayResponse, so any payload is
     * limited to what that type holds.
     */
    suspend fun getCameraDetail(body: GetCameraDetailRequest): EmptyGatewayResponse =
        withContext(Dispatchers.IO) {
            // The route is decided before anything is sent, and only one service is ever called
            // per invocation.
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getCameraDetail(body)
            } else {
                val model = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getCameraDetail(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    /**
     * Both branches must return GetConnectedDevicesResponse. The caller gets no indication of
     * which route produced it.
     */
    suspend fun getConnectedDevices(body: GetConnectedDevicesRequest): GetConnectedDevicesResponse =
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getConnectedDevices(body)
            } else {
                // The model is read only after the local route has been ruled out.
                val model = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getConnectedDevices(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    /**
     * The detail request is forwarded unchanged in either direction.
     */
    suspend fun getDeviceDetail(body: GetDeviceDetailRequest): GetDeviceDetailResponse =
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getDeviceDetail(body)
            } else {
                val model = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getDeviceDetail(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    /**
     * Same routing as the other getters. The MAC request travels as an opaque body, and nothing in
     * this class looks inside it.
     */
    suspend fun getDeviceMAC(body: GetDeviceMACRequest): GetDeviceMACResponse =
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getDeviceMAC(body)
            } else {
                val model = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getDeviceMAC(model.globalId, model.publicKeyNoHeader, body)
            }
        }

    // Talks to the gateway directly when it is connected locally, otherwise goes through the remote service.
    /**
     * Every method here follows the same pattern on Dispatchers.IO. A new gateway call should
     * add matching methods to gatewayService and remoteApiService, with the remote one taking
     * globalId and publicKeyNoHeader first.
     */
    suspend fun getDisplaySetting(body: GetDisplaySettingRequest): GetDisplaySettingResponse = withContext(Dispatchers.IO) {
        // return@withContext returns from the withContext lambda, not from getDisplaySetting. It
        // yields the same value a bare if-expression would.
        return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getDisplaySetting(body)
        } else {
            // run makes the gateway model the implicit receiver, so globalId and publicKeyNoHeader
            // below are read from it. run's result, the remote response, becomes the value of the
            // else branch.
            currentGatewayProvider.getCurrentGateway().run {
                // Positional arguments in id, key, body order, read from the run receiver.
                apiServiceProvider.remoteApiService.getDisplaySetting(globalId, publicKeyNoHeader, body)
            }
        }
    }

    /**
     * Same run-based form as getDisplaySetting. The display temperature read is routed on the same
     * connectivity check.
     */
    suspend fun getDisplayTemp(body: GetDisplayTempRequest): GetDisplayTempResponse = withContext(Dispatchers.IO) {
        return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getDisplayTemp(body)
        } else {
            currentGatewayProvider.getCurrentGateway().run {
                apiServiceProvider.remoteApiService.getDisplayTemp(globalId, publicKeyNoHeader, body)
            }
        }
    }

    /**
     * The method name does not follow its request and response types, GetDeviceInfoRequest and
     * GetDeviceInfoResponse. Both services expose it as getGatewayInfo.
     */
    suspend fun getGatewayInfo(body: GetDeviceInfoRequest): GetDeviceInfoResponse = withContext(Dispatchers.IO) {
        return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
            // The local service also names this method getGatewayInfo, so renaming it means
            // changing both service interfaces as well as this class.
            apiServiceProvider.gatewayService.getGatewayInfo(body)
        } else {
            currentGatewayProvider.getCurrentGateway().run {
                apiServiceProvider.remoteApiService.getGatewayInfo(globalId, publicKeyNoHeader, body)
            }
        }
    }

    /**
     * Takes a GetAccessRequestEntity, while its setter counterpart, setInternetAccess, takes a
     * SetAccessRequest. The two request types are separate.
     */
    suspend fun getInternetAccess(body: GetAccessRequestEntity): GetInternetAccessResponse = withContext(Dispatchers.IO) {
        return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getInternetAccess(body)
        } else {
            currentGatewayProvider.getCurrentGateway().run {
                apiServiceProvider.remoteApiService.getInternetAccess(globalId, publicKeyNoHeader, body)
            }
        }
    }

    /**
     * The name getMasterKey pairs with camera key types, GetCameraKeyRequest and
     * GetCameraKeyResponse. The key is returned to the caller exactly as the chosen service
     * produced it.
     */
    suspend fun getMasterKey(body: GetCameraKeyRequest): GetCameraKeyResponse = withContext(Dispatchers.IO) {
        return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getMasterKey(body)
        } else {
            currentGatewayProvider.getCurrentGateway().run {
                apiServiceProvider.remoteApiService.getMasterKey(globalId, publicKeyNoHeader, body)
            }
        }
    }

    /**
     * The new and old LTE backup configs are read through separate methods with distinct request
     * and response types. This class never chooses between them; the caller does.
     */
    suspend fun getNewLteBackupConfig(body: GetNewLteBackupConfigRequest): GetNewLteBackupConfigResponse = withContext(Dispatchers.IO) {
        return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.getNewLteBackupConfig(body)
        } else {
            currentGatewayProvider.getCurrentGateway().run {
                // The remote call is built inside run, so globalId and publicKeyNoHeader come from
                // the current gateway model.
                apiServiceProvider.remoteApiService.getNewLteBackupConfig(globalId, publicKeyNoHeader, body)
            }
        }
    }

    // Suspending calls that forward gateway requests (O2 TV mode, old LTE backup config,
    // onboarding, OTP and smart Wi-Fi blacklisted devices) to the local gateway when it is
    // connected, otherwise to the remote service.
    suspend fun getO2TvMode(body: GetO2TvModeRequest) : GetO2TvModeResponse =
        withContext(Dispatchers.IO) {
            // return@withContext yields the if-expression as the lambda result, just as the
            // implicit last expression would.
            return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getO2TvMode(body)
            } else {
                // with(...) makes the model the receiver, in the same way run does in the methods
                // above. The difference is only in form.
                with(currentGatewayProvider.getCurrentGateway()) {
                    // Named arguments (gatewayId, pubKey, body) make the order irrelevant here,
                    // but the names must match the remote service's parameter names.
                    apiServiceProvider.remoteApiService
                        .getO2TvMode(
                            gatewayId = globalId,
                            pubKey = publicKeyNoHeader,
                            body = body
                        )
                }
            }
        }

    /**
     * Old-config counterpart of getNewLteBackupConfig. It is routed identically but returns its
     * own response type.
     */
    suspend fun getOldLteBackupConfig(body: GetOldLteBackupConfigRequest): GetOldLteBackupConfigResponse =
        withContext(Dispatchers.IO) {
            return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getOldLteBackupConfig(body)
            } else {
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService
                        .getOldLteBackupConfig(
                            gatewayId = globalId,
                            pubKey = publicKeyNoHeader,
                            body = body
                        )
                }
            }
        }

    /**
     * The onboarding read pairs with setOnboarding further down. Each reads the connection status
     * separately, so a get and a set may travel by different routes.
     */
    suspend fun getOnboarding(body: GetOnboardingRequest): GetOnboardingResponse =
        withContext(Dispatchers.IO) {
            return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getOnboarding(body)
            } else {
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService
                        .getOnboarding(
                            gatewayId = globalId,
                            pubKey = publicKeyNoHeader,
                            body = body
                        )
                }
            }
        }

    /**
     * The OTP response is returned exactly as received. Nothing is stored or reused between calls.
     */
    suspend fun getOtp(body: OtpRequest): OtpResponse =
        withContext(Dispatchers.IO) {
            // When the gateway is connected, the local service answers the OTP request directly.
            return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getOtp(body)
            } else {
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService
                        .getOtp(
                            gatewayId = globalId,
                            pubKey = publicKeyNoHeader,
                            body = body
                        )
                }
            }
        }

    /**
     * Reads the list that setSmartWifiBlacklistedDevices writes. Each of the two methods decides
     * its own route.
     */
    suspend fun getSmartWifiBlacklistedDevices(
        body: GetBlacklistedDevicesRequest
    ): GetBlacklistedDevicesResponse =
        withContext(Dispatchers.IO) {
            // The same labeled-return form as the other methods in this group.
            return@withContext if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getSmartWifiBlacklistedDevices(body)
            } else {
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService
                        .getSmartWifiBlacklistedDevices(
                            gatewayId = globalId,
                            pubKey = publicKeyNoHeader,
                            body = body
                        )
                }
            }
        }

    /**
     * Holds no gateway state itself, so every call reads the current gateway and its connection status
     * from currentGatewayProvider when it runs.
     */
    // Each call goes to the gateway directly when it is connected locally, otherwise through the remote API.
    suspend fun getSmartWifiExceptions(body: GetSmartWifiExceptionsRequest): GetSmartWifiExceptionsResponse {
        // This method has a block body, so the withContext result has to be returned explicitly.
        return withContext(Dispatchers.IO) {
            // The braceless if/else is still an expression. Its value, either the local response
            // or the value of the with block, becomes the withContext result.
            if (currentGatewayProvider.isCurrentGatewayConnected())
                apiServiceProvider.gatewayService.getSmartWifiExceptions(body)
            else
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService.getSmartWifiExceptions(globalId, publicKeyNoHeader, body)
                }
        }
    }

    /**
     * Same braceless routing as getSmartWifiExceptions, but for the Smart Wi-Fi status request.
     */
    suspend fun getSmartWifiStatus(body: GetSmartWifiRequest): GetSmartWifiResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected())
                apiServiceProvider.gatewayService.getSmartWifiStatus(body)
            else
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService.getSmartWifiStatus(globalId, publicKeyNoHeader, body)
                }
        }
    }

    /**
     * Uses GetStaticIPRequest and GetStaticIPResponse. The matching writes are setStaticAddress
     * and removeStaticAddress.
     */
    suspend fun getStaticAddress(body: GetStaticIPRequest): GetStaticIPResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected())
                apiServiceProvider.gatewayService.getStaticAddress(body)
            else
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService.getStaticAddress(globalId, publicKeyNoHeader, body)
                }
        }
    }

    /**
     * The trusted ports read pairs with setTrustedPortMode, which uses a singular name and its own
     * request type.
     */
    suspend fun getTrustedPortsMode(body: GetTrustedPortsModeRequest): GetTrustedPortsModeResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected())
                apiServiceProvider.gatewayService.getTrustedPortsMode(body)
            else
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService.getTrustedPortsMode(globalId, publicKeyNoHeader, body)
                }
        }
    }

    /**
     * The status read that sits alongside startWPS. The two calls are independent, and each checks
     * connectivity on its own.
     */
    suspend fun getWPSStatus(body: GetWpsStatusRequest): GetWpsStatusResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected())
                apiServiceProvider.gatewayService.getWPSStatus(body)
            else
                with(currentGatewayProvider.getCurrentGateway()) {
                    apiServiceProvider.remoteApiService.getWPSStatus(globalId, publicKeyNoHeader, body)
                }
        }
    }

    /**
     * Sends requests to the current gateway.
     *
     * When the current gateway is connected, requests go to it directly through the gateway service;
     * otherwise they go through the remote API service, addressed by the gateway's global id and public key.
     */
    suspend fun getWifiStrength(body: GetSignalStrengthRequest): GetSignalStrengthResponse {
        // Block body with an explicit return. The route choice inside matches the
        // expression-bodied methods.
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getWifiStrength(body)
            } else {
                // This group stores the model in a local named gateway before the remote call,
                // instead of using a scope function.
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getWifiStrength(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * The Z-Wave device list is routed like every other read, with no special handling for an
     * empty result.
     */
    suspend fun getZWaveDevices(body: GetZWaveDevicesRequest): GetZWaveDevicesResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getZWaveDevices(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getZWaveDevices(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * The Z-Wave state read sits alongside startZWaveInclusion. The class does not sequence the
     * two.
     */
    suspend fun getZWaveState(body: GetZWaveStateRequest): GetZWaveStateResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.getZWaveState(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.getZWaveState(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * Returns RebootResponse, the type factoryReset also returns.
     */
    suspend fun reboot(body: RebootRequest): RebootResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                // The local reboot request goes out with only the caller's body.
                apiServiceProvider.gatewayService.reboot(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.reboot(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * This removal does not depend on setDisplayTempSensor having been called first. The class
     * only forwards the request.
     */
    suspend fun removeDisplayTempSensor(body: RemoveDisplayTempSensorRequest): EmptyGatewayResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.removeDisplayTempSensor(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.removeDisplayTempSensor(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    /**
     * Removes what setStaticAddress configures. The request goes through the same two-way switch.
     */
    suspend fun removeStaticAddress(body: RemoveStaticIPRequest): EmptyGatewayResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.removeStaticAddress(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.removeStaticAddress(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
    }

    // Gateway calls run on the IO dispatcher and go to the local gateway service when the current
    // gateway is connected, otherwise to the remote API.
    suspend fun resetAlarm(body: DeviceResetAlarmRequest) {
        // The method has no declared return type, so it returns Unit. Kotlin coerces the
        // withContext block to Unit, and whatever either service returns is dropped, so callers
        // see only completion or a thrown exception.
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.resetAlarm(body)
            } else {
                val data = currentGatewayProvider.getCurrentGateway()
                // These named arguments end with a trailing comma, which Kotlin allows. The order
                // is irrelevant, but the names gatewayId, pubKey and body must exist on the remote
                // method.
                apiServiceProvider.remoteApiService.resetAlarm(
                    gatewayId = data.globalId,
                    pubKey = data.publicKeyNoHeader,
                    body = body,
                )
            }
        }
    }

    /**
     * Returns CameraResponse, the same type as restartCamera and setCameraConfig, so callers can
     * handle all three results alike.
     */
    suspend fun resetCamera(body: ResetCameraRequest): CameraResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.resetCamera(body)
            } else {
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.resetCamera(
                    gatewayId = data.globalId,
                    pubKey = data.publicKeyNoHeader,
                    body = body,
                )
            }
        }
    }

    /**
     * The temperature value reset returns EmptyGatewayResponse, like the other display sensor
     * writes.
     */
    suspend fun resetDisplayTempValue(body: ResetDisplayTempValueRequest): EmptyGatewayResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.resetDisplayTempValue(body)
            } else {
                // This group calls the gateway model "data". It is read only when the local route
                // is unavailable.
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.resetDisplayTempValue(
                    gatewayId = data.globalId,
                    pubKey = data.publicKeyNoHeader,
                    body = body,
                )
            }
        }
    }

    /**
     * Same shape as resetCamera. Only the request type and the service method differ.
     */
    suspend fun restartCamera(body: RestartCameraRequest): CameraResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.restartCamera(body)
            } else {
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.restartCamera(
                    gatewayId = data.globalId,
                    pubKey = data.publicKeyNoHeader,
                    body = body,
                )
            }
        }
    }

    /**
     * Writes the value that getBrightness reads. The two calls are routed independently.
     */
    suspend fun setBrightness(body: SetBrightnessRequest): EmptyGatewayResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.setBrightness(body)
            } else {
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.setBrightness(
                    gatewayId = data.globalId,
                    pubKey = data.publicKeyNoHeader,
                    body = body,
                )
            }
        }
    }

    /**
     * The camera config write returns CameraResponse, the same type getCameraConfig returns.
     */
    suspend fun setCameraConfig(body: SetCameraConfigRequest): CameraResponse {
        return withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.setCameraConfig(body)
            } else {
                val data = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.setCameraConfig(
                    gatewayId = data.globalId,
                    pubKey = data.publicKeyNoHeader,
                    body = body,
                )
            }
        }
    }

    // Each gateway setter switches to the Dispatchers.IO coroutine context, checks whether the
    // current gateway is connected, and then sends the request either through the
    // gateway service or through the remote service.
    /**
     * Every setter in this class follows the same shape, so a change to routing here applies
     * equally to the five below. The connectivity check is made once per call, inside the Dispatchers.IO
     * context, so a gateway that connects or drops between two calls can send them by different
     * routes.
     */
    suspend fun setInternetAccess(body: SetAccessRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        // The check happens inside the IO context, so any blocking inside the provider also stays
        // off the caller's thread.
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            // On the local route, the gateway identity is not needed at all.
            apiServiceProvider.gatewayService.setInternetAccess(body)
        } else {
            // The remote route has to name the gateway itself, so it passes the current gateway's
            // globalId and publicKeyNoHeader ahead of the body.
            currentGatewayProvider.getCurrentGateway()
                .let { gateway ->
                    apiServiceProvider.remoteApiService.setInternetAccess(
                        gateway.globalId,
                        gateway.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    /**
     * The rename request is passed through unchanged. This class does no validation of the name.
     */
    suspend fun setDeviceName(body: SetDeviceNameRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setDeviceName(body)
        } else {
            // let exposes the model as gateway. The lambda's result, the remote response, becomes
            // the value of the else branch.
            currentGatewayProvider.getCurrentGateway()
                .let { gateway ->
                    apiServiceProvider.remoteApiService.setDeviceName(
                        gateway.globalId,
                        gateway.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    /**
     * Setter for the display temperature sensor. removeDisplayTempSensor and resetDisplayTempValue
     * act on the same feature through their own requests.
     */
    suspend fun setDisplayTempSensor(body: SetDisplayTempSensorRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setDisplayTempSensor(body)
        } else {
            currentGatewayProvider.getCurrentGateway()
                .let { gateway ->
                    apiServiceProvider.remoteApiService.setDisplayTempSensor(
                        gateway.globalId,
                        gateway.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    /**
     * Writes what getDisplaySetting reads. Both methods use the same routing, chosen separately on
     * each call.
     */
    suspend fun setDisplaySetting(body: SetDisplaySettingRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setDisplaySetting(body)
        } else {
            currentGatewayProvider.getCurrentGateway()
                .let { gateway ->
                    apiServiceProvider.remoteApiService.setDisplaySetting(
                        gateway.globalId,
                        gateway.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    /**
     * The explicit Unit type makes the withContext block Unit as well. Any value returned by
     * either service's setLevel is discarded.
     */
    suspend fun setLevel(body: SetLevelRequest): Unit = withContext(Dispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setLevel(body)
        } else {
            // Same let-based remote addressing as the other setters in this group.
            currentGatewayProvider.getCurrentGateway()
                .let { gateway ->
                    apiServiceProvider.remoteApiService.setLevel(
                        gateway.globalId,
                        gateway.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    /**
     * The priority request is forwarded whole. Nothing here interprets or limits the priority
     * value.
     */
    suspend fun setDevicePriority(body: SetDevicePriorityRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setDevicePriority(body)
        } else {
            currentGatewayProvider.getCurrentGateway()
                .let { gateway ->
                    apiServiceProvider.remoteApiService.setDevicePriority(
                        gateway.globalId,
                        gateway.publicKeyNoHeader,
                        body
                    )
                }
        }
    }

    // Sends lock, LTE backup, TV mode, on/off and onboarding requests to the current
    // gateway, directly through the gateway service when it is connected, otherwise
    // through the remote API service.
    //region Requests

    suspend fun setOnboarding(body: SetOnboardingRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        // The onboarding write is routed independently of getOnboarding. A read and a later write
        // can use different routes.
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setOnboarding(body)
        } else {
            // Named arguments keep the remote call correct even if the positional order of the
            // remote method changes, as long as the names stay.
            currentGatewayProvider.getCurrentGateway().let { gateway ->
                apiServiceProvider.remoteApiService.setOnboarding(
                    gatewayId = gateway.globalId,
                    pubKey = gateway.publicKeyNoHeader,
                    body = body
                )
            }
        }
    }

    /**
     * The APN and PIN for the LTE backup are set through separate methods, each with its own
     * request type.
     */
    suspend fun setLteBackupApn(body: SetLteBackupApnRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setLteBackupApn(body)
        } else {
            currentGatewayProvider.getCurrentGateway().let { gateway ->
                apiServiceProvider.remoteApiService.setLteBackupApn(
                    gatewayId = gateway.globalId,
                    pubKey = gateway.publicKeyNoHeader,
                    body = body
                )
            }
        }
    }

    /**
     * Writes the mode that getO2TvMode reads. The result is an EmptyGatewayResponse on either
     * route.
     */
    suspend fun setO2TvMode(body: SetO2TvModeRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setO2TvMode(body)
        } else {
            currentGatewayProvider.getCurrentGateway().let { gateway ->
                apiServiceProvider.remoteApiService.setO2TvMode(
                    gatewayId = gateway.globalId,
                    pubKey = gateway.publicKeyNoHeader,
                    body = body
                )
            }
        }
    }

    /**
     * Block body without =, and withContext's value is neither returned nor used, so this method
     * returns Unit and any service result is dropped.
     */
    suspend fun setLock(body: DeviceLockRequest) {
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.setLock(body)
            } else {
                // let scopes the model for this remote call only. Nothing about it is kept after
                // the call.
                currentGatewayProvider.getCurrentGateway().let { gateway ->
                    apiServiceProvider.remoteApiService.setLock(
                        gatewayId = gateway.globalId,
                        pubKey = gateway.publicKeyNoHeader,
                        body = body
                    )
                }
            }
        }
    }

    /**
     * The PIN request is sent as the caller built it, to whichever service the check selects.
     */
    suspend fun setLteBackupPin(body: SetLteBackupPinRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        if (currentGatewayProvider.isCurrentGatewayConnected()) {
            apiServiceProvider.gatewayService.setLteBackupPin(body)
        } else {
            currentGatewayProvider.getCurrentGateway().let { gateway ->
                apiServiceProvider.remoteApiService.setLteBackupPin(
                    gatewayId = gateway.globalId,
                    pubKey = gateway.publicKeyNoHeader,
                    body = body
                )
            }
        }
    }

    /**
     * Like setLock, this has a block body and no return type, so the on/off result never reaches
     * the caller. Only exceptions propagate.
     */
    suspend fun setOnOff(body: DeviceOnOffRequest) {
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.setOnOff(body)
            } else {
                currentGatewayProvider.getCurrentGateway().let { gateway ->
                    apiServiceProvider.remoteApiService.setOnOff(
                        gatewayId = gateway.globalId,
                        pubKey = gateway.publicKeyNoHeader,
                        body = body
                    )
                }
            }
        }

    }

    //endregion

    // Sends gateway settings (Smart Wi-Fi, blacklisted devices, configuration, exceptions, static
    // address and trusted port mode). Each function runs on the IO dispatcher, and sends the request
    // through the gateway service when the current gateway is connected, or through the remote API
    // service otherwise.
    suspend fun setSmartWifi(body: SetSmartWifiRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        // The status is stored in a local before branching. It is still read once per call,
        // exactly as in the inline form.
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.gatewayService.setSmartWifi(body)
        } else {

            // The gateway model is read only after the status check has returned false.
            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.remoteApiService
                .setSmartWifi(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    /**
     * Writes the list that getSmartWifiBlacklistedDevices reads. This is the same two-step
     * check-then-send flow.
     */
    suspend fun setSmartWifiBlacklistedDevices(body: SetBlacklistedDevicesRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.gatewayService.setSmartWifiBlacklistedDevices(body)
        } else {
            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.remoteApiService
                .setSmartWifiBlacklistedDevices(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    /**
     * The configuration write is kept separate from setSmartWifi and setSmartWifiException. Each
     * has its own request type.
     */
    suspend fun setSmartWifiConfiguration(body: SetSmartWifiConfigurationRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.gatewayService.setSmartWifiConfiguration(body)
        } else {
            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.remoteApiService
                .setSmartWifiConfiguration(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    /**
     * Adds an exception. Removal goes through deleteSmartWifiException near the top of the class.
     */
    suspend fun setSmartWifiException(body: SetSmartWifiExceptionRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.gatewayService.setSmartWifiException(body)
        } else {
            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.remoteApiService
                .setSmartWifiException(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    /**
     * Takes a SetIPAddressRequest. removeStaticAddress undoes it through its own request.
     */
    suspend fun setStaticAddress(body: SetIPAddressRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.gatewayService.setStaticAddress(body)
        } else {

            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.remoteApiService
                .setStaticAddress(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    /**
     * Singular "Port" here, plural in getTrustedPortsMode. The names must match each service's
     * method names exactly.
     */
    suspend fun setTrustedPortMode(body: SetTrustedPortModeRequest): EmptyGatewayResponse = withContext(Dispatchers.IO) {
        val isGatewayConnected = currentGatewayProvider.isCurrentGatewayConnected()
        if (isGatewayConnected) {
            apiServiceProvider.gatewayService.setTrustedPortMode(body)
        } else {

            val gateway = currentGatewayProvider.getCurrentGateway()
            apiServiceProvider.remoteApiService
                .setTrustedPortMode(gateway.globalId, gateway.publicKeyNoHeader, body)
        }
    }

    /**
     * The block body discards withContext's value, so setupUploadTest returns Unit, whatever
     * either service produces.
     */
    suspend fun setupUploadTest(body: SetupUploadTestRequest) {
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.setupUploadTest(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                // Positional arguments, split over lines, in the usual id, key, body order.
                apiServiceProvider.remoteApiService.setupUploadTest(
                    gateway.globalId,
                    gateway.publicKeyNoHeader,
                    body
                )
            }
        }
    }

    /**
     * Expression body on a continuation line. The EmptyGatewayResponse comes straight from the
     * chosen service.
     */
    suspend fun startSahPairing(body: StartSahPairingRequest): EmptyGatewayResponse =
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.startSahPairing(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.startSahPairing(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }

    /**
     * Starts the process that getWPSStatus reports on. This class does no polling or waiting
     * between the two.
     */
    suspend fun startWPS(body: StartWpsRequest): EmptyGatewayResponse =
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.startWPS(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.startWPS(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }

    /**
     * The inclusion request returns as soon as the chosen service responds. Any later Z-Wave state
     * has to be read separately through getZWaveState.
     */
    suspend fun startZWaveInclusion(body: ZWaveInclusionRequest): EmptyGatewayResponse =
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.startZWaveInclusion(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                apiServiceProvider.remoteApiService.startZWaveInclusion(
                    gateway.globalId,
                    gateway.publicKeyNoHeader,
                    body
                )
            }
        }

    /**
     * Both routes must yield the same ResponseBody type, since the caller cannot tell which one
     * served the request.
     */
    suspend fun testSpeedUpload(body: TestUploadSpeedRequest): ResponseBody =
        withContext(Dispatchers.IO) {
            // ResponseBody is OkHttp's raw body type. The caller receives it unread and has to
            // consume or close it to release the connection.
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.testSpeedUpload(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                // The remote route hands back the raw body in the same way, after addressing the
                // gateway by id and key.
                apiServiceProvider.remoteApiService.testSpeedUpload(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }

    /**
     * Sends an UpdateWifiRequest, not the GetAccessPointsRequest type used by getAccessPoints.
     * Both are routed the same way.
     */
    suspend fun updateAccessPoints(body: UpdateWifiRequest): EmptyGatewayResponse =
        withContext(Dispatchers.IO) {
            if (currentGatewayProvider.isCurrentGatewayConnected()) {
                apiServiceProvider.gatewayService.updateAccessPoints(body)
            } else {
                val gateway = currentGatewayProvider.getCurrentGateway()
                // The last remote call follows the same argument order as every other remote call
                // in the class.
                apiServiceProvider.remoteApiService.updateAccessPoints(gateway.globalId, gateway.publicKeyNoHeader, body)
            }
        }
}
