/*
 * Declares the Retrofit calls to the gateway. Every method is a POST to the relative path ws with
 * the same Content-Type header, so the request body alone selects the operation and carries its
 * arguments. Each request type is paired with a reply type. Several reply types are shared:
 * EmptyGatewayResponse by most setters, CameraResponse by four camera calls, and RebootResponse by
 * reboot and factoryReset. Every method is a suspend function, so a transport failure or a non-2xx
 * status reaches the caller as an exception rather than a value. The few methods declared without
 * a return type discard the reply body.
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
import retrofit2.http.Headers
import retrofit2.http.POST

import okhttp3.ResponseBody

interface GatewayService {
    /**
     * The relative path ws is resolved against the Retrofit base URL. If the base ends in a slash,
     * ws is appended to it. Otherwise ws replaces the base's last path segment, so the base URL
     * decides which endpoint every method here reaches.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getGatewayInfo(
        @Body entity: GetDeviceInfoRequest
    ): GetDeviceInfoResponse

    /**
     * The return type is non-null, so a 2xx reply with an empty body fails the call with an
     * exception instead of yielding null.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getOtp(
        @Body request: OtpRequest
    ): OtpResponse

    /**
     * This reads what setBrightness writes. The setter's reply is typed as EmptyGatewayResponse,
     * not GetBrightnessResponse, so a caller that wants the applied value reads it back with this
     * method.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getBrightness(
        @Body request: GetBrightnessRequest
    ): GetBrightnessResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setBrightness(
        @Body request: SetBrightnessRequest
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getConnectedDevices(
        @Body request: GetConnectedDevicesRequest
    ): GetConnectedDevicesResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getAccessPoints(
        @Body request: GetAccessPointsRequest,
    ): GetAccessPointResponse

    /**
     * This call takes an UpdateWifiRequest rather than an access-point type. Search by that
     * request type when tracing callers.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun updateAccessPoints(
        @Body request: UpdateWifiRequest,
    ): EmptyGatewayResponse

    /**
     * setSmartWifi and setSmartWifiConfiguration take different request types, yet both reply with
     * EmptyGatewayResponse. getSmartWifiStatus is the matching reader.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setSmartWifi(
        @Body request: SetSmartWifiRequest,
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setSmartWifiConfiguration(
        @Body request: SetSmartWifiConfigurationRequest,
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getSmartWifiStatus(
        @Body request: GetSmartWifiRequest,
    ): GetSmartWifiResponse

    /**
     * The setter is singular (setTrustedPortMode) and the getter plural (getTrustedPortsMode), as
     * are their request types. Grep for both spellings when changing either.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setTrustedPortMode(
        @Body request: SetTrustedPortModeRequest,
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getTrustedPortsMode(
        @Body request: GetTrustedPortsModeRequest,
    ): GetTrustedPortsModeResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setInternetAccess(
        @Body request: SetAccessRequest
    ): EmptyGatewayResponse

    /**
     * GetAccessRequestEntity is the only request type in this interface with the Entity suffix. It
     * pairs with setInternetAccess, which takes SetAccessRequest.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getInternetAccess(
        @Body request: GetAccessRequestEntity
    ): GetInternetAccessResponse

    /**
     * There is no return type, so Retrofit treats the reply as Unit and never parses its body.
     * Only HTTP status and transport failures reach the caller.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setupUploadTest(
        @Body request: SetupUploadTestRequest
    )

    /**
     * The reply is parsed as ResponseBody instead of one of the gateway response types. Callers get that
     * type as it is and must not expect the shape of the other responses.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun testSpeedUpload(
        @Body request: TestUploadSpeedRequest
    ): ResponseBody

    /**
     * The method is named for wifi strength but is typed with GetSignalStrengthRequest and
     * GetSignalStrengthResponse.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getWifiStrength(
        @Body request: GetSignalStrengthRequest
    ): GetSignalStrengthResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getDeviceDetail(
        @Body request: GetDeviceDetailRequest
    ): GetDeviceDetailResponse

    /**
     * The reply is typed as EmptyGatewayResponse, so the caller gets no name back. Reading the
     * stored name again goes through getDeviceDetail.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setDeviceName(
        @Body request: SetDeviceNameRequest
    ): EmptyGatewayResponse

    /**
     * resetCamera, restartCamera, setCameraConfig and getCameraConfig all reply with
     * CameraResponse. Code that reads that type must cope with a reply from any of the four.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun resetCamera(
        @Body request: ResetCameraRequest,
    ): CameraResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun restartCamera(
        @Body request: RestartCameraRequest,
    ): CameraResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setCameraConfig(
        @Body request: SetCameraConfigRequest,
    ): CameraResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getCameraConfig(
        @Body request: GetCameraConfigRequest,
    ): CameraResponse

    /**
     * The method name differs from its types, which name a camera key: GetCameraKeyRequest and
     * GetCameraKeyResponse.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getMasterKey(
        @Body request: GetCameraKeyRequest,
    ): GetCameraKeyResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getCameraDetail(
        @Body request: GetCameraDetailRequest,
    ): EmptyGatewayResponse

    /**
     * This shares RebootResponse with reboot, so the same handling code can read either reply.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun factoryReset(
        @Body request: FactoryResetRequest,
    ): RebootResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun reboot(
        @Body request: RebootRequest,
    ): RebootResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getDeviceMAC(
        @Body request: GetDeviceMACRequest
    ): GetDeviceMACResponse

    /**
     * getStaticAddress, setStaticAddress and removeStaticAddress use GetStaticIPRequest,
     * SetIPAddressRequest and RemoveStaticIPRequest. Only the getter returns data; the other two
     * reply with EmptyGatewayResponse.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getStaticAddress(
        @Body request: GetStaticIPRequest
    ): GetStaticIPResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setStaticAddress(
        @Body request: SetIPAddressRequest
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun removeStaticAddress(
        @Body request: RemoveStaticIPRequest
    ): EmptyGatewayResponse

    /**
     * There are two LTE backup config readers, Old and New, each with its own request and reply
     * type. The PIN and APN setters between them both reply with EmptyGatewayResponse.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getOldLteBackupConfig(
        @Body request: GetOldLteBackupConfigRequest,
    ): GetOldLteBackupConfigResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setLteBackupPin(
        @Body request: SetLteBackupPinRequest,
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setLteBackupApn(
        @Body request: SetLteBackupApnRequest,
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getNewLteBackupConfig(
        @Body request: GetNewLteBackupConfigRequest,
    ): GetNewLteBackupConfigResponse

    /**
     * This reads through GetOnboardingResponse what setOnboarding writes. The setter's reply
     * carries no state of its own type.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getOnboarding(
        @Body request: GetOnboardingRequest,
    ): GetOnboardingResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setOnboarding(
        @Body request: SetOnboardingRequest,
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setO2TvMode(
        @Body request: SetO2TvModeRequest,
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getO2TvMode(
        @Body request: GetO2TvModeRequest,
    ): GetO2TvModeResponse

    /**
     * startWPS only returns once the reply arrives. The WPS status is read separately through this
     * method.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getWPSStatus(
        @Body request: GetWpsStatusRequest,
    ): GetWpsStatusResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun startWPS(
        @Body request: StartWpsRequest,
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun startSahPairing(
        @Body request: StartSahPairingRequest,
    ): EmptyGatewayResponse

    /**
     * The four display temperature calls read, reset, remove and set with separate request types.
     * Only getDisplayTemp returns data.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getDisplayTemp(
        @Body request: GetDisplayTempRequest,
    ): GetDisplayTempResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun resetDisplayTempValue(
        @Body request: ResetDisplayTempValueRequest,
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun removeDisplayTempSensor(
        @Body request: RemoveDisplayTempSensorRequest,
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setDisplayTempSensor(
        @Body request: SetDisplayTempSensorRequest,
    ): EmptyGatewayResponse

    /**
     * This reader pairs with setDisplaySetting, which replies with EmptyGatewayResponse.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getDisplaySetting(
        @Body request: GetDisplaySettingRequest,
    ): GetDisplaySettingResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setDisplaySetting(
        @Body request: SetDisplaySettingRequest,
    ): EmptyGatewayResponse

    /**
     * startZWaveInclusion replies with EmptyGatewayResponse. The resulting devices and state are
     * read through getZWaveDevices and getZWaveState.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun startZWaveInclusion(
        @Body request: ZWaveInclusionRequest
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getZWaveDevices(
        @Body request: GetZWaveDevicesRequest
    ): GetZWaveDevicesResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getZWaveState(
        @Body request: GetZWaveStateRequest
    ): GetZWaveStateResponse

    /**
     * Exceptions are added and deleted one request at a time with EmptyGatewayResponse replies.
     * The current list comes from getSmartWifiExceptions.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setSmartWifiException(
        @Body request: SetSmartWifiExceptionRequest
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun deleteSmartWifiException(
        @Body request: DeleteSmartWifiExceptionRequest
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getSmartWifiExceptions(
        @Body request: GetSmartWifiExceptionsRequest
    ): GetSmartWifiExceptionsResponse

    /**
     * The blacklist reader and writer use GetBlacklistedDevicesRequest and
     * SetBlacklistedDevicesRequest. The writer replies with EmptyGatewayResponse.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun getSmartWifiBlacklistedDevices(
        @Body request: GetBlacklistedDevicesRequest
    ): GetBlacklistedDevicesResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setSmartWifiBlacklistedDevices(
        @Body request: SetBlacklistedDevicesRequest
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setDevicePriority(
        @Body request: SetDevicePriorityRequest
    ): EmptyGatewayResponse

    /**
     * destroyDevice and forceRemoveDevice take different request types and both reply with
     * EmptyGatewayResponse.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun destroyDevice(
        @Body request: DestroyDeviceRequest
    ): EmptyGatewayResponse

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun forceRemoveDevice(
        @Body request: ForceRemoveDeviceRequest
    ): EmptyGatewayResponse

    /**
     * setLock, setOnOff, setLevel and resetAlarm declare no return type, like setupUploadTest. The
     * reply body is discarded, and a failure shows only as a thrown exception.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setLock(
        @Body request: DeviceLockRequest
    )

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setOnOff(
        @Body request: DeviceOnOffRequest
    )

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun setLevel(
        @Body request: SetLevelRequest
    )

    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun resetAlarm(
        @Body request: DeviceResetAlarmRequest
    )

    /**
     * This method is written on one line but is sent with the same path and header as every other
     * method here.
     */
    @POST("ws")
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    suspend fun deleteNetworkDevice(@Body request: DeleteNetworkDeviceRequest): EmptyGatewayResponse
}
