/*
 * Declares a Retrofit client that sends remote commands to one gateway: every method posts to the
 * same /v1/gateway/{gatewayId}/sapi path, and calls differ only by the request body type and the
 * type the reply is decoded into. Each call puts the gateway id in the path and the caller's
 * public key in the X-smartbox-public-key header. The leading slash makes Retrofit resolve the
 * path against the base URL's host, dropping any path the base URL has. Methods are suspend
 * functions, so they run from a coroutine and throw HttpException on a non-2xx status. No state is
 * kept between calls, so call order is left to the caller.
 */
package cz.o2.smartbox.api

import cz.o2.smartbox.api.request.gw.DeleteNetworkDeviceRequest
import cz.o2.smartbox.api.request.gw.DeleteSmartWifiExceptionRequest
import cz.o2.smartbox.api.request.gw.DestroyDeviceRequest
import cz.o2.smartbox.api.request.gw.DeviceLockRequest
import cz.o2.smartbox.api.request.gw.DeviceOnOffRequest
import cz.o2.smartbox.api.request.gw.DeviceResetAlarmRequest
import cz.o2.smartbox.api.request.gw.FactoryResetRequest
import cz.o2.smartbox.api.request.gw.ForceRemoveDeviceRequest
import cz.o2.smartbox.api.request.gw.GetAccessPointsRequest
import cz.o2.smartbox.api.request.gw.GetAccessRequestEntity
import cz.o2.smartbox.api.request.gw.GetBlacklistedDevicesRequest
import cz.o2.smartbox.api.request.gw.GetBrightnessRequest
import cz.o2.smartbox.api.request.gw.GetCameraConfigRequest
import cz.o2.smartbox.api.request.gw.GetCameraDetailRequest
import cz.o2.smartbox.api.request.gw.GetCameraKeyRequest
import cz.o2.smartbox.api.request.gw.GetConnectedDevicesRequest
import cz.o2.smartbox.api.request.gw.GetDeviceDetailRequest
import cz.o2.smartbox.api.request.gw.GetDeviceInfoRequest
import cz.o2.smartbox.api.request.gw.GetDeviceMACRequest
import cz.o2.smartbox.api.request.gw.GetDisplaySettingRequest
import cz.o2.smartbox.api.request.gw.GetDisplayTempRequest
import cz.o2.smartbox.api.request.gw.GetNewLteBackupConfigRequest
import cz.o2.smartbox.api.request.gw.GetO2TvModeRequest
import cz.o2.smartbox.api.request.gw.GetOldLteBackupConfigRequest
import cz.o2.smartbox.api.request.gw.GetOnboardingRequest
import cz.o2.smartbox.api.request.gw.GetSignalStrengthRequest
import cz.o2.smartbox.api.request.gw.GetSmartWifiExceptionsRequest
import cz.o2.smartbox.api.request.gw.GetSmartWifiRequest
import cz.o2.smartbox.api.request.gw.GetStaticIPRequest
import cz.o2.smartbox.api.request.gw.GetTrustedPortsModeRequest
import cz.o2.smartbox.api.request.gw.GetWpsStatusRequest
import cz.o2.smartbox.api.request.gw.GetZWaveDevicesRequest
import cz.o2.smartbox.api.request.gw.GetZWaveStateRequest
import cz.o2.smartbox.api.request.gw.OtpRequest
import cz.o2.smartbox.api.request.gw.RebootRequest
import cz.o2.smartbox.api.request.gw.RemoveDisplayTempSensorRequest
import cz.o2.smartbox.api.request.gw.RemoveStaticIPRequest
import cz.o2.smartbox.api.request.gw.ResetCameraRequest
import cz.o2.smartbox.api.request.gw.ResetDisplayTempValueRequest
import cz.o2.smartbox.api.request.gw.RestartCameraRequest
import cz.o2.smartbox.api.request.gw.SetAccessRequest
import cz.o2.smartbox.api.request.gw.SetBlacklistedDevicesRequest
import cz.o2.smartbox.api.request.gw.SetBrightnessRequest
import cz.o2.smartbox.api.request.gw.SetCameraConfigRequest
import cz.o2.smartbox.api.request.gw.SetDeviceNameRequest
import cz.o2.smartbox.api.request.gw.SetDevicePriorityRequest
import cz.o2.smartbox.api.request.gw.SetDisplaySettingRequest
import cz.o2.smartbox.api.request.gw.SetDisplayTempSensorRequest
import cz.o2.smartbox.api.request.gw.SetIPAddressRequest
import cz.o2.smartbox.api.request.gw.SetLevelRequest
import cz.o2.smartbox.api.request.gw.SetLteBackupApnRequest
import cz.o2.smartbox.api.request.gw.SetLteBackupPinRequest
import cz.o2.smartbox.api.request.gw.SetO2TvModeRequest
import cz.o2.smartbox.api.request.gw.SetOnboardingRequest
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
import cz.o2.smartbox.api.response.gw.CameraResponse
import cz.o2.smartbox.api.response.gw.EmptyGatewayResponse
import cz.o2.smartbox.api.response.gw.GetAccessPointResponse
import cz.o2.smartbox.api.response.gw.GetBlacklistedDevicesResponse
import cz.o2.smartbox.api.response.gw.GetBrightnessResponse
import cz.o2.smartbox.api.response.gw.GetCameraKeyResponse
import cz.o2.smartbox.api.response.gw.GetConnectedDevicesResponse
import cz.o2.smartbox.api.response.gw.GetDeviceDetailResponse
import cz.o2.smartbox.api.response.gw.GetDeviceInfoResponse
import cz.o2.smartbox.api.response.gw.GetDeviceMACResponse
import cz.o2.smartbox.api.response.gw.GetDisplaySettingResponse
import cz.o2.smartbox.api.response.gw.GetDisplayTempResponse
import cz.o2.smartbox.api.response.gw.GetInternetAccessResponse
import cz.o2.smartbox.api.response.gw.GetNewLteBackupConfigResponse
import cz.o2.smartbox.api.response.gw.GetO2TvModeResponse
import cz.o2.smartbox.api.response.gw.GetOldLteBackupConfigResponse
import cz.o2.smartbox.api.response.gw.GetOnboardingResponse
import cz.o2.smartbox.api.response.gw.GetSignalStrengthResponse
import cz.o2.smartbox.api.response.gw.GetSmartWifiExceptionsResponse
import cz.o2.smartbox.api.response.gw.GetSmartWifiResponse
import cz.o2.smartbox.api.response.gw.GetStaticIPResponse
import cz.o2.smartbox.api.response.gw.GetTrustedPortsModeResponse
import cz.o2.smartbox.api.response.gw.GetWpsStatusResponse
import cz.o2.smartbox.api.response.gw.GetZWaveDevicesResponse
import cz.o2.smartbox.api.response.gw.GetZWaveStateResponse
import cz.o2.smartbox.api.response.gw.OtpResponse
import cz.o2.smartbox.api.response.gw.RebootResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import okhttp3.ResponseBody

/**
 * This interface provides SAPI remote commands
 */
interface RemoteGatewayService {

    /* ************************ Network rpc calls ******************************** */

    /**
     * Find Wi-Fi access points
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getAccessPoints(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetAccessPointsRequest
    ): GetAccessPointResponse

    /**
     * Get Signal strength
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getWifiStrength(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetSignalStrengthRequest
    ): GetSignalStrengthResponse

    /**
     * Set Access point
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun updateAccessPoints(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: UpdateWifiRequest
    ): EmptyGatewayResponse

    /**
     * Set device name
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setDeviceName(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetDeviceNameRequest
    ): EmptyGatewayResponse

    /**
     * Set device priority
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setDevicePriority(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetDevicePriorityRequest
    ): EmptyGatewayResponse

    /**
     * Get device detail of one device
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getDeviceDetail(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetDeviceDetailRequest
    ): GetDeviceDetailResponse

    /**
     * Force remove device
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun forceRemoveDevice(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: ForceRemoveDeviceRequest
    ): EmptyGatewayResponse

    /**
     * Destroy device
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun destroyDevice(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: DestroyDeviceRequest
    ): EmptyGatewayResponse

    /**
     * Delete network device
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun deleteNetworkDevice(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: DeleteNetworkDeviceRequest
    ): EmptyGatewayResponse

    /**
     * Set level
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setLevel(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetLevelRequest
    )

    /**
     * Set on/off
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setOnOff(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: DeviceOnOffRequest
    )

    /**
     * Set lock
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setLock(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: DeviceLockRequest
    )

    /**
     * Reset Alarm
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun resetAlarm(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: DeviceResetAlarmRequest
    )

    /**
     * Test upload speed
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun testSpeedUpload(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: TestUploadSpeedRequest
    ): ResponseBody

    /**
     * Setup upload test speed
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setupUploadTest(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetupUploadTestRequest
    )

    /**
     * Get connected devices
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getConnectedDevices(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetConnectedDevicesRequest
    ): GetConnectedDevicesResponse

    /**
     * Reads the smart Wi-Fi state into GetSmartWifiResponse. setSmartWifi below writes it through
     * the identical path and header, so nothing in the URL or HTTP method separates the read from
     * the write; only the body class differs.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getSmartWifiStatus(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetSmartWifiRequest
    ): GetSmartWifiResponse

    /**
     * Changes the smart Wi-Fi state. Success shows as the suspend call returning with an
     * EmptyGatewayResponse, while an error status throws instead of returning.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setSmartWifi(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetSmartWifiRequest
    ): EmptyGatewayResponse

    /**
     * Adds one smart Wi-Fi exception. It pairs with deleteSmartWifiException and
     * getSmartWifiExceptions on the same path, so seeing the updated list after a change takes a
     * separate getSmartWifiExceptions call.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setSmartWifiException(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetSmartWifiExceptionRequest
    ): EmptyGatewayResponse

    /**
     * Removes a smart Wi-Fi exception, identified by whatever DeleteSmartWifiExceptionRequest
     * carries. gatewayId and pubKey are passed anew on every call because the interface holds
     * neither between requests.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun deleteSmartWifiException(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: DeleteSmartWifiExceptionRequest
    ): EmptyGatewayResponse

    /**
     * Returns the current exception list as GetSmartWifiExceptionsResponse. If the reply body
     * cannot be converted into that type, the converter's exception propagates out of this suspend
     * call.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getSmartWifiExceptions(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetSmartWifiExceptionsRequest
    ): GetSmartWifiExceptionsResponse

    /**
     * Reads the blacklisted devices. The get and set calls take distinct body classes,
     * GetBlacklistedDevicesRequest and SetBlacklistedDevicesRequest, so the parameter types are
     * the only thing keeping a read body from being sent to the write method.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getSmartWifiBlacklistedDevices(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetBlacklistedDevicesRequest
    ): GetBlacklistedDevicesResponse

    /**
     * Writes the blacklist. Because a return type is declared, Retrofit converts the reply body
     * into EmptyGatewayResponse instead of discarding it, unlike setLevel, setOnOff and the other
     * methods above that declare no return type.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setSmartWifiBlacklistedDevices(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetBlacklistedDevicesRequest
    ): EmptyGatewayResponse

    /**
     * Sends a smart Wi-Fi configuration in SetSmartWifiConfigurationRequest, a body class separate
     * from setSmartWifi's. The fields each one carries are defined by those request classes, not
     * by this interface.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setSmartWifiConfiguration(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetSmartWifiConfigurationRequest
    ): EmptyGatewayResponse

    /**
     * Starts WPS on the gateway and returns once the POST is answered. The reply type is
     * EmptyGatewayResponse, and WPS status is read separately through getWPSStatus.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun startWPS(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: StartWpsRequest
    ): EmptyGatewayResponse

    /**
     * Reads WPS status into GetWpsStatusResponse. Each call is an independent POST, so checking
     * the status several times after startWPS costs one full round trip per check.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getWPSStatus(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetWpsStatusRequest
    ): GetWpsStatusResponse

    /**
     * Get static address
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getStaticAddress(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetStaticIPRequest
    ): GetStaticIPResponse

    /**
     * Assigns a static address using SetIPAddressRequest. getStaticAddress reads and
     * removeStaticAddress clears it through the same path, so the three calls differ only by body
     * type and reply type.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setStaticAddress(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetIPAddressRequest
    ): EmptyGatewayResponse

    /**
     * Clears a static address. The reply is decoded as EmptyGatewayResponse, so removal is
     * reported only by the call returning without throwing.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun removeStaticAddress(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: RemoveStaticIPRequest
    ): EmptyGatewayResponse

    /**
     * Reads the trusted ports mode into GetTrustedPortsModeResponse. The request and reply class
     * names use "Ports", while setTrustedPortMode below uses "Port", so a search by one spelling
     * misses the other.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getTrustedPortsMode(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetTrustedPortsModeRequest
    ): GetTrustedPortsModeResponse

    /**
     * Writes the trusted port mode. As with every setter here, gatewayId goes into the path on
     * each request, and no value read earlier by getTrustedPortsMode is reused automatically.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setTrustedPortMode(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetTrustedPortModeRequest
    ): EmptyGatewayResponse


    /* ************************* General rpc calls ******************************** */

    /**
     * Reboot gateway
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun reboot(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: RebootRequest
    ): RebootResponse

    /**
     * Requests a factory reset. The reply is decoded into RebootResponse, the same type reboot
     * returns, so a single handler can process the outcome of both calls.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun factoryReset(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: FactoryResetRequest
    ): RebootResponse

    /**
     * Starts pairing through the body StartSahPairingRequest. The reply type is
     * EmptyGatewayResponse, so the caller sees only that the request was accepted, without a typed
     * result.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun startSahPairing(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: StartSahPairingRequest
    ): EmptyGatewayResponse

    /**
     * The method is named for the gateway, but it sends GetDeviceInfoRequest and decodes
     * GetDeviceInfoResponse. The body, not the method name, decides which command is sent on the
     * shared path.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getGatewayInfo(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetDeviceInfoRequest
    ): GetDeviceInfoResponse

    /**
     * Internet access
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setInternetAccess(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetAccessRequest
    ): EmptyGatewayResponse

    /**
     * Reads internet access. Its body class is GetAccessRequestEntity rather than a name ending in
     * Request like its siblings, and it pairs with setInternetAccess's SetAccessRequest. The reply
     * is decoded into GetInternetAccessResponse.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getInternetAccess(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetAccessRequestEntity
    ): GetInternetAccessResponse

    /**
     * Backup access rpc
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getOldLteBackupConfig(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetOldLteBackupConfigRequest
    ): GetOldLteBackupConfigResponse

    /**
     * Reads the backup configuration in its New form. getOldLteBackupConfig above uses different
     * request and reply classes, so the caller chooses which one to call, and each decodes only
     * its own reply shape.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getNewLteBackupConfig(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetNewLteBackupConfigRequest
    ): GetNewLteBackupConfigResponse

    /**
     * Sets the backup APN through SetLteBackupApnRequest. The APN value travels in the body, and
     * the reply is converted into EmptyGatewayResponse.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setLteBackupApn(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetLteBackupApnRequest
    ): EmptyGatewayResponse

    /**
     * Sets the backup PIN through SetLteBackupPinRequest. Like every call here, the value travels
     * in the JSON-style body produced by the configured converter, not in the URL or a header.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setLteBackupPin(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetLteBackupPinRequest
    ): EmptyGatewayResponse

    /**
     * Device MAC address
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getDeviceMAC(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetDeviceMACRequest
    ): GetDeviceMACResponse

    /**
     * Reads the onboarding state into GetOnboardingResponse. setOnboarding below writes it through
     * the same path, with the direction chosen only by the body class.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getOnboarding(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetOnboardingRequest
    ): GetOnboardingResponse

    /**
     * Writes the onboarding state. Success shows as the suspend call returning an
     * EmptyGatewayResponse, while a non-2xx status throws.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setOnboarding(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetOnboardingRequest
    ): EmptyGatewayResponse

    /**
     * Sends GetCameraDetailRequest and decodes the reply into EmptyGatewayResponse, so only the
     * fields that type declares are read from the reply.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getCameraDetail(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetCameraDetailRequest
    ): EmptyGatewayResponse

    /**
     * Reads the camera configuration into CameraResponse. setCameraConfig, resetCamera and
     * restartCamera decode that same type, so one handler can read the replies of all four camera
     * calls.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getCameraConfig(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetCameraConfigRequest
    ): CameraResponse

    /**
     * Writes the camera configuration and returns a CameraResponse, so the caller gets a typed
     * reply rather than just an acknowledgement.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setCameraConfig(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetCameraConfigRequest
    ): CameraResponse

    /**
     * Resets the camera. It shares the CameraResponse reply type with the other camera calls, but
     * its own body class, ResetCameraRequest, is what separates it from restartCamera.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun resetCamera(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: ResetCameraRequest
    ): CameraResponse

    /**
     * Restarts the camera through RestartCameraRequest. The reply is converted into CameraResponse
     * like the other camera commands.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun restartCamera(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: RestartCameraRequest
    ): CameraResponse

    /**
     * Display temp rpc
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getDisplayTemp(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetDisplayTempRequest
    ): GetDisplayTempResponse

    /**
     * Reads the display settings into GetDisplaySettingResponse. setDisplaySetting further down
     * writes them through the same path with SetDisplaySettingRequest.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getDisplaySetting(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetDisplaySettingRequest
    ): GetDisplaySettingResponse

    /**
     * Despite its name, this call sends GetCameraKeyRequest and returns GetCameraKeyResponse. The
     * pubKey header goes with it exactly as with every other call here.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getMasterKey(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetCameraKeyRequest
    ): GetCameraKeyResponse

    /**
     * Requests an OTP through OtpRequest and decodes the reply into OtpResponse, one of the few
     * calls here whose request and reply classes lack a Get or Set prefix.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getOtp(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: OtpRequest
    ): OtpResponse

    /**
     * Removes a display temperature sensor. It pairs with setDisplayTempSensor below, and the
     * reply is converted into EmptyGatewayResponse.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun removeDisplayTempSensor(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: RemoveDisplayTempSensorRequest
    ): EmptyGatewayResponse

    /**
     * Resets a display temperature value. The call carries only the ResetDisplayTempValueRequest
     * body, and the new state is seen only by reading it again with getDisplayTemp.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun resetDisplayTempValue(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: ResetDisplayTempValueRequest
    ): EmptyGatewayResponse

    /**
     * Writes display settings. Any value read earlier with getDisplaySetting must be put into
     * SetDisplaySettingRequest by the caller, because this interface keeps nothing between calls.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setDisplaySetting(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetDisplaySettingRequest
    ): EmptyGatewayResponse

    /**
     * Assigns a display temperature sensor through SetDisplayTempSensorRequest. It is the
     * counterpart of removeDisplayTempSensor, and its reply is converted into
     * EmptyGatewayResponse.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setDisplayTempSensor(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetDisplayTempSensorRequest
    ): EmptyGatewayResponse

    /**
     * ZWave rpc
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getZWaveDevices(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetZWaveDevicesRequest
    ): GetZWaveDevicesResponse

    /**
     * Reads the ZWave state into GetZWaveStateResponse, separate from the device list returned by
     * getZWaveDevices above.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getZWaveState(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetZWaveStateRequest
    ): GetZWaveStateResponse

    /**
     * Starts ZWave inclusion and returns once the POST is answered. The reply type holds no
     * inclusion state; getZWaveState and getZWaveDevices are the calls that read that state.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun startZWaveInclusion(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: ZWaveInclusionRequest
    ): EmptyGatewayResponse

    /**
     * Brightness
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getBrightness(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetBrightnessRequest
    ):GetBrightnessResponse

    /**
     * Writes brightness through SetBrightnessRequest. The matching getBrightness above decodes
     * GetBrightnessResponse, while this setter's reply is converted into EmptyGatewayResponse.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setBrightness(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetBrightnessRequest
    ): EmptyGatewayResponse

    /**o2TV mode */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun getO2TvMode(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: GetO2TvModeRequest
    ):GetO2TvModeResponse

    /**
     * Writes the TV mode read by getO2TvMode. Like each setter here, it gets its result only as an
     * EmptyGatewayResponse or as an exception when the status is an error.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    suspend fun setO2TvMode(
        @Path("gatewayId") gatewayId: String,
        @Header("X-smartbox-public-key") pubKey: String,
        @Body body: SetO2TvModeRequest
    ): EmptyGatewayResponse

}
