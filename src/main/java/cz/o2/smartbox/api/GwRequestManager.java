/*
 * Routes each gateway operation either to a direct request or, when the user is logged in to a
 * different gateway, to a remote request addressed to the gateway selected in AppPreferences.
 * Every public static method reads that gateway id when it is called, then passes a lambda to the
 * value returned by GatewayApiManager.getLoginGatewayObservable(), and the lambda compares its
 * argument with the captured id. On a match the lambda calls the interface obtained from
 * APIRequest.getGw with only the request entity. Otherwise it looks the captured id up in the
 * shared static GatewayRepository and, if the found gateway has a non-null public key, calls the
 * Remote counterpart from APIRequest.get with the id, the gateway address and the entity, or else
 * yields s.a(new MissingPublicKeyException()). Apart from the repository reference no state is
 * kept between calls, so the methods may be called in any order.
 */
package cz.o2.smartbox.api;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.gateway.CameraRequest;
import cz.o2.smartbox.api.gateway.DeleteNetworkDeviceRequest;
import cz.o2.smartbox.api.gateway.GetAccessPointsRequest;
import cz.o2.smartbox.api.gateway.GetAllDevicesRequest;
import cz.o2.smartbox.api.gateway.GetBrightnessRequest;
import cz.o2.smartbox.api.gateway.GetConnectedDevicesRequest;
import cz.o2.smartbox.api.gateway.GetDeviceDetailRequest;
import cz.o2.smartbox.api.gateway.GetDeviceInfoRequest;
import cz.o2.smartbox.api.gateway.GetDisplayTempRequest;
import cz.o2.smartbox.api.gateway.GetLANIPRequest;
import cz.o2.smartbox.api.gateway.GetOnboardingRequest;
import cz.o2.smartbox.api.gateway.GetZWaveDevicesRequest;
import cz.o2.smartbox.api.gateway.GwFactoryResetRequest;
import cz.o2.smartbox.api.gateway.GwRebootRequest;
import cz.o2.smartbox.api.gateway.LockRequest;
import cz.o2.smartbox.api.gateway.LteBackupRequests;
import cz.o2.smartbox.api.gateway.O2TvModeRequest;
import cz.o2.smartbox.api.gateway.OTPRequest;
import cz.o2.smartbox.api.gateway.OnOffRequest;
import cz.o2.smartbox.api.gateway.ResetAlarmRequest;
import cz.o2.smartbox.api.gateway.SetButtonBrightnessRequest;
import cz.o2.smartbox.api.gateway.SetDeviceIPAddress;
import cz.o2.smartbox.api.gateway.SetDeviceInternetAccess;
import cz.o2.smartbox.api.gateway.SetDeviceNameRequest;
import cz.o2.smartbox.api.gateway.SetDevicePartNameRequest;
import cz.o2.smartbox.api.gateway.SetDisplayBrightnessRequest;
import cz.o2.smartbox.api.gateway.SetDisplayTempRequest;
import cz.o2.smartbox.api.gateway.SetLevelRequest;
import cz.o2.smartbox.api.gateway.SetOnboardingRequest;
import cz.o2.smartbox.api.gateway.SmartWifiRequest;
import cz.o2.smartbox.api.gateway.StartStreamingRequest;
import cz.o2.smartbox.api.gateway.UpdateAccessPointsRequest;
import cz.o2.smartbox.api.gateway.WPSRequest;
import cz.o2.smartbox.api.gateway.ZWaveForceRemoveRequest;
import cz.o2.smartbox.api.gateway.ZWaveInclusionRequest;
import cz.o2.smartbox.api.gateway.ZWaveStateRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteCameraRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteDeleteNetworkDeviceRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGetAccessPointsRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGetAllDevicesRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGetBrightnessRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGetConnectedDevicesRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGetDeviceDetailRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGetDeviceInfoRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGetDisplayTempRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGetLANIPRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGetOnboardingRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGetZWaveDevicesRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGwFactoryResetRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteGwRebootRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteLockRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteLteBackupRequests;
import cz.o2.smartbox.api.gateway.remote.RemoteO2TvModeRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteOTPRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteOnOffRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteResetAlarmRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteSetButtonBrightnessRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteSetDeviceIPAddress;
import cz.o2.smartbox.api.gateway.remote.RemoteSetDeviceInternetAccess;
import cz.o2.smartbox.api.gateway.remote.RemoteSetDeviceNameRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteSetDevicePartNameRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteSetDisplayBrightnessRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteSetDisplayTempRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteSetLevelRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteSetOnboardingRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteSmartWifiRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteStartStreamingRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteUpdateAccessPointsRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteWPSRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteZWaveForceRemoveRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteZWaveInclusionRequest;
import cz.o2.smartbox.api.gateway.remote.RemoteZWaveStateRequest;
import cz.o2.smartbox.entity.gateway.AccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.AccessPointResponseEntity;
import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.CameraResponseEntity;
import cz.o2.smartbox.entity.gateway.CheckAccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.CreateSmartWifiExceptionRequestEntity;
import cz.o2.smartbox.entity.gateway.DeleteNetworkDeviceRequestEntity;
import cz.o2.smartbox.entity.gateway.DeleteSmartWifiExceptionRequestEntity;
import cz.o2.smartbox.entity.gateway.DestroyDeviceRequestEntity;
import cz.o2.smartbox.entity.gateway.DeviceLockRequestEntity;
import cz.o2.smartbox.entity.gateway.DeviceOnOffRequestEntity;
import cz.o2.smartbox.entity.gateway.DeviceResetAlarmRequestEntity;
import cz.o2.smartbox.entity.gateway.FactoryResetRequestEntity;
import cz.o2.smartbox.entity.gateway.ForceRemoveRequestEntity;
import cz.o2.smartbox.entity.gateway.GetAccessRequestEntity;
import cz.o2.smartbox.entity.gateway.GetAllDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetBlacklistedDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetBlacklistedDevicesResponseEntity;
import cz.o2.smartbox.entity.gateway.GetBrightnessRequestEntity;
import cz.o2.smartbox.entity.gateway.GetBrightnessResponseEntity;
import cz.o2.smartbox.entity.gateway.GetCameraConfigRequestEntity;
import cz.o2.smartbox.entity.gateway.GetCameraKeyRequestEntity;
import cz.o2.smartbox.entity.gateway.GetCameraKeyResponseEntity;
import cz.o2.smartbox.entity.gateway.GetCameraSnapshotRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesResponseEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceDetailRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceDetailResponseEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceInfoRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceInfoResponseEntity;
import cz.o2.smartbox.entity.gateway.GetDisplayTempRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDisplayTempResponseEntity;
import cz.o2.smartbox.entity.gateway.GetIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.GetInternetAccessResponseEntity;
import cz.o2.smartbox.entity.gateway.GetLanIpRequestEntity;
import cz.o2.smartbox.entity.gateway.GetLanIpResponseEntity;
import cz.o2.smartbox.entity.gateway.GetLteBackupConfigRequestEntity;
import cz.o2.smartbox.entity.gateway.GetLteBackupConfigResponseEntity;
import cz.o2.smartbox.entity.gateway.GetO2TvModeRequestEntity;
import cz.o2.smartbox.entity.gateway.GetO2TvModeResponseEntity;
import cz.o2.smartbox.entity.gateway.GetOnboardingRequestEntity;
import cz.o2.smartbox.entity.gateway.GetOnboardingResponseEntity;
import cz.o2.smartbox.entity.gateway.GetRebootCountRequestEntity;
import cz.o2.smartbox.entity.gateway.GetRebootCountResponseEntity;
import cz.o2.smartbox.entity.gateway.GetSmartWifiRequestEntity;
import cz.o2.smartbox.entity.gateway.GetSmartWifiResponseEntity;
import cz.o2.smartbox.entity.gateway.GetStaticIPAddressResponseEntity;
import cz.o2.smartbox.entity.gateway.GetTopologyRequestEntity;
import cz.o2.smartbox.entity.gateway.GetTrustedPortModeRequestEntity;
import cz.o2.smartbox.entity.gateway.GetTrustedPortModeResponseEntity;
import cz.o2.smartbox.entity.gateway.GetZWaveRequestEntity;
import cz.o2.smartbox.entity.gateway.GetZWaveResponseEntity;
import cz.o2.smartbox.entity.gateway.GuestAccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.ListSmartWifiExceptionRequestEntity;
import cz.o2.smartbox.entity.gateway.ListSmartWifiExceptionResponseEntity;
import cz.o2.smartbox.entity.gateway.OTPRequestEntity;
import cz.o2.smartbox.entity.gateway.OTPResponseEntity;
import cz.o2.smartbox.entity.gateway.RebootRequestEntity;
import cz.o2.smartbox.entity.gateway.RebootResponseEntity;
import cz.o2.smartbox.entity.gateway.RemoveIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.ResetCameraRequestEntity;
import cz.o2.smartbox.entity.gateway.RestartCameraRequestEntity;
import cz.o2.smartbox.entity.gateway.SAHPairingRequestEntity;
import cz.o2.smartbox.entity.gateway.SetAccessRequestEntity;
import cz.o2.smartbox.entity.gateway.SetBlacklistedDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.SetButtonBrightnessRequestEntity;
import cz.o2.smartbox.entity.gateway.SetCameraDetailRequestEntity;
import cz.o2.smartbox.entity.gateway.SetDeviceNameRequestEntity;
import cz.o2.smartbox.entity.gateway.SetDevicePartNameRequestEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayBrightnessRequestEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayTempCloudRequestEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayTempSensorRequestEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayTempValueRequestEntity;
import cz.o2.smartbox.entity.gateway.SetIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.SetLevelRequestEntity;
import cz.o2.smartbox.entity.gateway.SetLteBackupApnRequestEntity;
import cz.o2.smartbox.entity.gateway.SetLteBackupPinRequestEntity;
import cz.o2.smartbox.entity.gateway.SetO2TvModeRequestEntity;
import cz.o2.smartbox.entity.gateway.SetOnboardingRequestEntity;
import cz.o2.smartbox.entity.gateway.SetSmartWifiRequestEntity;
import cz.o2.smartbox.entity.gateway.SetTrustedPortModeRequestEntity;
import cz.o2.smartbox.entity.gateway.StartStreamingRequestEntity;
import cz.o2.smartbox.entity.gateway.UpdateGuestWifiRequestEntity;
import cz.o2.smartbox.entity.gateway.UpdateWifiRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStartRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStatusRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStatusResponseEntity;
import cz.o2.smartbox.entity.gateway.ZWaveInclusionRequestEntity;
import cz.o2.smartbox.entity.gateway.ZWaveStateRequestEntity;
import cz.o2.smartbox.entity.gateway.ZWaveStateResponseEntity;
import cz.o2.smartbox.entity.repo.GatewayRepository;
import cz.o2.smartbox.exception.rx.MissingPublicKeyException;
import cz.o2.smartbox.utility.AppPreferences;

import e.a.s;

import retrofit2.Response;

/**
 * This is facade pattern in action. This class provides easy access to GW API endpoints for Views and ViewModels,
 * so they don't need to be aware of the specific GW request class (local or remote).
 * If the currently logged-in GW is the one the request is meant for, the standard request is used,
 * otherwise the remote request is used; the result is provided as a reactive stream,
 * which emits the API response back as a result or error.
 */
public class GwRequestManager {
    
    /**
     * Evaluated once, when the class is first initialized, by asking the ProjectApplication
     * instance for its repository; every method's remote branch then shares this one reference,
     * and the direct branches never touch it. The application instance must therefore be able to
     * supply the repository before any method here is first called. If evaluating this expression
     * throws, class initialization fails and every later use of GwRequestManager fails as well, so
     * nothing heavier than a lookup should be added to this initializer.
     */
    private static final GatewayRepository sGatewayRepository = ProjectApplication.getInstance().getGatewayRepository();


    /**
     * Sends a CheckAccessPointRequestEntity to checkCorrectAccessPoint on GetAccessPointsRequest
     * when the ids match, or on RemoteGetAccessPointsRequest otherwise, and yields
     * Response<BaseGatewayResponseEntity>. Every method below has this same shape, so the steps
     * are described once here. Example: preferences hold GW-A. If the value compared in the lambda
     * is GW-A, the direct call runs with the entity alone. If it is GW-B, GW-A is looked up in the
     * repository and, given a non-null public key, the remote call is sent to GW-A's stored
     * address with GW-A as its id.
     */
    public static s<Response<BaseGatewayResponseEntity>> checkCorrectAccessPoint(CheckAccessPointRequestEntity requestEntity) {
        // Read eagerly, before the chain is built, and captured by the lambda as an effectively
        // final local. The request therefore stays bound to the gateway selected at call time even
        // if the preference changes before the lambda runs. A null stored id never equals a
        // non-null compared value, so it leads into the remote branch and the repository is asked
        // for a null id.
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        // The lambda given to the call on this result does all the routing; nothing is sent before
        // it runs, and the captured id is the only input it takes from this method besides the
        // request entity.
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    // String.equals is exact and case-sensitive, so ids that differ only in letter
                    // case or in surrounding spaces take the remote branch, not the direct one.
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetAccessPointsRequest.class).checkCorrectAccessPoint(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway2 -> {
                                    // Only a null key is rejected. The key itself is not passed
                                    // on, since the remote call receives just the id, the address
                                    // and the entity. The lookup uses the captured id, not the
                                    // compared value, so the remote request addresses the gateway
                                    // that was selected when the method was called.
                                    if (gateway2.getPublicKey() != null) {
                                        // Argument order is fixed by the remote interface: the
                                        // captured gateway id first, then the address read from
                                        // the looked-up gateway, then the unchanged request
                                        // entity. The two branches of the lambda must stay
                                        // type-compatible for it to compile, so changing a return
                                        // type on GetAccessPointsRequest or on
                                        // RemoteGetAccessPointsRequest alone breaks this method.
                                        return APIRequest.get(RemoteGetAccessPointsRequest.class).checkCorrectAccessPoint(gatewayIdWhenCalledRequest, gateway2.getAddress(), requestEntity);
                                    } else {
                                        // No remote call is made in this case. The caller gets s.a
                                        // applied to a new MissingPublicKeyException, the same
                                        // result every method here produces when the looked-up
                                        // gateway has no key.
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Forwards a CreateSmartWifiExceptionRequestEntity to createSmartWifiException on
     * SmartWifiRequest or RemoteSmartWifiRequest and yields Response<BaseGatewayResponseEntity>.
     * This pair also backs deleteSmartWifiException, getListSmartWifiException,
     * getBlacklistedDevices, setBlacklistedDevices, getSmartWifiStatus and setSmartWifi, so
     * changing either interface can affect all seven methods at once.
     */
    public static s<Response<BaseGatewayResponseEntity>> createSmartWifiException(CreateSmartWifiExceptionRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SmartWifiRequest.class).createSmartWifiException(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        // The remote create is sent to the address stored on the
                                        // repository record for the captured id; if that record's
                                        // address is stale, the request follows the stale value,
                                        // because nothing here refreshes it.
                                        return APIRequest.get(RemoteSmartWifiRequest.class).createSmartWifiException(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Forwards a DeleteNetworkDeviceRequestEntity to DeleteNetworkDeviceRequest, or to
     * RemoteDeleteNetworkDeviceRequest with the captured id and the gateway address, and yields
     * Response<BaseGatewayResponseEntity>. Because the id is captured at call time, a deletion
     * requested while GW-A is selected still targets GW-A if the compared value turns out to be
     * GW-B; it then takes the remote branch and needs GW-A's public key to be non-null.
     */
    public static s<Response<BaseGatewayResponseEntity>> deleteNetworkDevice(DeleteNetworkDeviceRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(DeleteNetworkDeviceRequest.class).deleteNetworkDevice(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteDeleteNetworkDeviceRequest.class).deleteNetworkDevice(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Counterpart of createSmartWifiException on the same SmartWifiRequest pair, taking a
     * DeleteSmartWifiExceptionRequestEntity and yielding Response<BaseGatewayResponseEntity>. The
     * two methods share no state, so nothing here requires a create before a delete; any such rule
     * has to be kept by the caller or by the gateway.
     */
    public static s<Response<BaseGatewayResponseEntity>> deleteSmartWifiException(DeleteSmartWifiExceptionRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SmartWifiRequest.class).deleteSmartWifiException(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSmartWifiRequest.class).deleteSmartWifiException(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Routed through the camera interfaces, CameraRequest and RemoteCameraRequest, although it
     * takes a DestroyDeviceRequestEntity. The camera pair also serves getConfig, getMasterKey,
     * getSnapshot, resetCamera, restartCamera and setConfig. Unlike getConfig, getSnapshot,
     * resetCamera, restartCamera and setConfig, which yield CameraResponseEntity, this method
     * yields Response<BaseGatewayResponseEntity>.
     */
    public static s<Response<BaseGatewayResponseEntity>> destroyDevice(DestroyDeviceRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(CameraRequest.class).destroyDevice(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        // The entity reaches the remote camera interface
                                        // untouched; the gateway id and address travel as separate
                                        // arguments, so the same DestroyDeviceRequestEntity
                                        // instance is valid for either branch.
                                        return APIRequest.get(RemoteCameraRequest.class).destroyDevice(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a ForceRemoveRequestEntity through ZWaveForceRemoveRequest or
     * RemoteZWaveForceRemoveRequest and yields Response<BaseGatewayResponseEntity>. This pair is
     * used by no other method in this class, so its interfaces only have to stay consistent with
     * this one call site here.
     */
    public static s<Response<BaseGatewayResponseEntity>> forceRemove(ForceRemoveRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(ZWaveForceRemoveRequest.class).forceRemove(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteZWaveForceRemoveRequest.class).forceRemove(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Takes a GetAccessRequestEntity but goes through the SetDeviceInternetAccess pair, which also
     * carries setAccess. It yields Response<GetInternetAccessResponseEntity>, a different body
     * type from the base response of setAccess, so code reading the result must use this specific
     * entity class.
     */
    public static s<Response<GetInternetAccessResponseEntity>> getAccess(GetAccessRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDeviceInternetAccess.class).getAccess(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetDeviceInternetAccess.class).getAccess(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Uses the GetAccessPointsRequest pair with an AccessPointRequestEntity and yields
     * Response<AccessPointResponseEntity>. getGuestAccessPoints yields the same type through the
     * same pair, and checkCorrectAccessPoint also uses this pair, so the three differ only in
     * entity type and in the interface method called.
     */
    public static s<Response<AccessPointResponseEntity>> getAccessPoints(AccessPointRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetAccessPointsRequest.class).getAccessPoints(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        // When the login gateway differs, the list comes from the
                                        // gateway selected at call time, reached at its stored
                                        // address, not from the gateway the user is currently
                                        // logged in to.
                                        return APIRequest.get(RemoteGetAccessPointsRequest.class).getAccessPoints(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Takes a GetAllDevicesRequestEntity through its own GetAllDevicesRequest pair, yet yields
     * Response<GetConnectedDevicesResponseEntity>, the same body type as getConnectedDevices and
     * getTopology. Code that parses these bodies therefore handles all three results with one
     * entity class, and a change to that class touches all three.
     */
    public static s<Response<GetConnectedDevicesResponseEntity>> getAllDevices(GetAllDevicesRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetAllDevicesRequest.class).getAllDevices(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetAllDevicesRequest.class).getAllDevices(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Reads through the SmartWifiRequest pair with a GetBlacklistedDevicesRequestEntity and yields
     * Response<GetBlacklistedDevicesResponseEntity>. setBlacklistedDevices writes through the same
     * pair but is declared to yield only Response<BaseGatewayResponseEntity>.
     */
    public static s<Response<GetBlacklistedDevicesResponseEntity>> getBlacklistedDevices(GetBlacklistedDevicesRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SmartWifiRequest.class).getBlacklistedDevices(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSmartWifiRequest.class).getBlacklistedDevices(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Reads through the GetBrightnessRequest pair with a GetBrightnessRequestEntity and yields
     * Response<GetBrightnessResponseEntity>. There is one read here but two setBrightness
     * overloads, one for SetButtonBrightnessRequestEntity and one for
     * SetDisplayBrightnessRequestEntity, and each uses its own request pair.
     */
    public static s<Response<GetBrightnessResponseEntity>> getBrightness(GetBrightnessRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetBrightnessRequest.class).getBrightness(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetBrightnessRequest.class).getBrightness(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Passes a GetCameraConfigRequestEntity to getConfig on CameraRequest or RemoteCameraRequest
     * and yields Response<CameraResponseEntity>. setConfig, getSnapshot, resetCamera and
     * restartCamera declare the same body type, so the body type alone does not tell which camera
     * call produced a result.
     */
    public static s<Response<CameraResponseEntity>> getConfig(GetCameraConfigRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(CameraRequest.class).getConfig(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteCameraRequest.class).getConfig(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Uses the GetConnectedDevicesRequest pair with a GetConnectedDevicesRequestEntity.
     * getTopology goes through the same pair with a different entity but the same
     * Response<GetConnectedDevicesResponseEntity> result type.
     */
    public static s<Response<GetConnectedDevicesResponseEntity>> getConnectedDevices(GetConnectedDevicesRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetConnectedDevicesRequest.class).getConnectedDevices(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetConnectedDevicesRequest.class).getConnectedDevices(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Uses the GetDeviceDetailRequest pair with a GetDeviceDetailRequestEntity and yields
     * Response<GetDeviceDetailResponseEntity>. The entity is passed through unchanged on both
     * branches, so any field the gateway needs must already be set by the caller; nothing here
     * writes the gateway id or address into the entity.
     */
    public static s<Response<GetDeviceDetailResponseEntity>> getDeviceDetail(GetDeviceDetailRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetDeviceDetailRequest.class).getDeviceDetail(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetDeviceDetailRequest.class).getDeviceDetail(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Same routing as getDeviceDetail, but through the GetDeviceInfoRequest pair with
     * GetDeviceInfoRequestEntity in and Response<GetDeviceInfoResponseEntity> out. Since the
     * remote branch supplies id and address as separate arguments, one entity instance serves
     * whichever branch the comparison picks.
     */
    public static s<Response<GetDeviceInfoResponseEntity>> getDeviceInfo(GetDeviceInfoRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetDeviceInfoRequest.class).getDeviceInfo(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetDeviceInfoRequest.class).getDeviceInfo(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Despite its general name, takes a GetZWaveRequestEntity and goes through
     * GetZWaveDevicesRequest or RemoteGetZWaveDevicesRequest, yielding
     * Response<GetZWaveResponseEntity>. It is unrelated to getAllDevices and getConnectedDevices,
     * which use other pairs and another response type.
     */
    public static s<Response<GetZWaveResponseEntity>> getDevices(GetZWaveRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetZWaveDevicesRequest.class).getDevices(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetZWaveDevicesRequest.class).getDevices(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Reads through the GetDisplayTempRequest pair and yields
     * Response<GetDisplayTempResponseEntity>. Writes go through a different pair,
     * SetDisplayTempRequest, split into setDisplayTempCloud, setDisplayTempSensor and
     * setDisplayTempValue.
     */
    public static s<Response<GetDisplayTempResponseEntity>> getDisplayTemp(GetDisplayTempRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetDisplayTempRequest.class).getDisplayTemp(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetDisplayTempRequest.class).getDisplayTemp(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Uses the GetAccessPointsRequest pair, like getAccessPoints and checkCorrectAccessPoint, but
     * with a GuestAccessPointRequestEntity, and yields Response<AccessPointResponseEntity>, the
     * same type as getAccessPoints. The matching write, updateGuestAccessPoints, goes through the
     * UpdateAccessPointsRequest pair instead.
     */
    public static s<Response<AccessPointResponseEntity>> getGuestAccessPoints(GuestAccessPointRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetAccessPointsRequest.class).getGuestAccessPoints(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetAccessPointsRequest.class).getGuestAccessPoints(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * A GetLanIpRequestEntity goes to GetLANIPRequest or RemoteGetLANIPRequest and yields
     * Response<GetLanIpResponseEntity>. In the remote branch the address comes from the repository
     * record for the captured id, not from this call, so it is whatever that record holds when the
     * lookup delivers it.
     */
    public static s<Response<GetLanIpResponseEntity>> getLanIp(GetLanIpRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetLANIPRequest.class).getLanIp(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetLANIPRequest.class).getLanIp(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Lists entries through the SmartWifiRequest pair with a ListSmartWifiExceptionRequestEntity
     * and yields Response<ListSmartWifiExceptionResponseEntity>. Entries added by
     * createSmartWifiException or removed by deleteSmartWifiException on the same pair are not
     * cached here, so each call asks the gateway again.
     */
    public static s<Response<ListSmartWifiExceptionResponseEntity>> getListSmartWifiException(ListSmartWifiExceptionRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SmartWifiRequest.class).getListSmartWifiException(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSmartWifiRequest.class).getListSmartWifiException(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Reads through the LteBackupRequests pair and yields
     * Response<GetLteBackupConfigResponseEntity>. setLteBackupApn and setLteBackupPin write
     * through the same pair and declare only the base response, so reading back a changed setting
     * takes another call to this method.
     */
    public static s<Response<GetLteBackupConfigResponseEntity>> getLteBackupConfig(GetLteBackupConfigRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(LteBackupRequests.class).getLteBackupConfig(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteLteBackupRequests.class).getLteBackupConfig(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Takes a GetCameraKeyRequestEntity through the camera pair and yields
     * Response<GetCameraKeyResponseEntity>, the only camera method here with that body type. The
     * public-key check in its remote branch concerns the repository's gateway record, not anything
     * carried in this entity.
     */
    public static s<Response<GetCameraKeyResponseEntity>> getMasterKey(GetCameraKeyRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(CameraRequest.class).getMasterKey(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteCameraRequest.class).getMasterKey(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Reads through the O2TvModeRequest pair and yields Response<GetO2TvModeResponseEntity>. The
     * same pair carries setO2TvMode, getTrustedPortMode and setTrustedPortMode, so all four
     * methods are affected when either interface changes.
     */
    public static s<Response<GetO2TvModeResponseEntity>> getO2TvMode(GetO2TvModeRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(O2TvModeRequest.class).getO2TvMode(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteO2TvModeRequest.class).getO2TvMode(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Passes an OTPRequestEntity to OTPRequest or RemoteOTPRequest and yields
     * Response<OTPResponseEntity>. Because the id is captured at call time, the value is requested
     * from the gateway selected then, never from whichever gateway is compared when the lambda
     * runs.
     */
    public static s<Response<OTPResponseEntity>> getOTP(OTPRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(OTPRequest.class).getOTP(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteOTPRequest.class).getOTP(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Reads through the GetOnboardingRequest pair and yields
     * Response<GetOnboardingResponseEntity>. The matching write, setOnboarding, uses a separate
     * SetOnboardingRequest pair and yields Response<Void>, so its result carries no parsed body to
     * compare with this one.
     */
    public static s<Response<GetOnboardingResponseEntity>> getOnboarding(GetOnboardingRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetOnboardingRequest.class).getOnboarding(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetOnboardingRequest.class).getOnboarding(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Served by the onboarding pair, GetOnboardingRequest and RemoteGetOnboardingRequest, not by
     * the reboot interfaces; it takes a GetRebootCountRequestEntity and yields
     * Response<GetRebootCountResponseEntity>. Moving this call to another interface means editing
     * both branches here together.
     */
    public static s<Response<GetRebootCountResponseEntity>> getRebootCount(GetRebootCountRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetOnboardingRequest.class).getRebootCount(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetOnboardingRequest.class).getRebootCount(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Reads through the SmartWifiRequest pair with a GetSmartWifiRequestEntity and yields
     * Response<GetSmartWifiResponseEntity>. setSmartWifi writes with a SetSmartWifiRequestEntity
     * through the same pair and yields only the base response.
     */
    public static s<Response<GetSmartWifiResponseEntity>> getSmartWifiStatus(GetSmartWifiRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SmartWifiRequest.class).getSmartWifiStatus(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSmartWifiRequest.class).getSmartWifiStatus(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Uses the camera pair with a GetCameraSnapshotRequestEntity and yields
     * Response<CameraResponseEntity>. Example: with GW-A selected and GW-A compared,
     * CameraRequest.getSnapshot(entity) runs; with GW-B compared and a null public key on GW-A's
     * record, no snapshot request is sent and MissingPublicKeyException is the outcome.
     */
    public static s<Response<CameraResponseEntity>> getSnapshot(GetCameraSnapshotRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(CameraRequest.class).getSnapshot(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteCameraRequest.class).getSnapshot(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Takes a GetIPAddressRequestEntity through the SetDeviceIPAddress pair, which also serves
     * setStaticAddress and removeStaticAddress. Only this read yields
     * Response<GetStaticIPAddressResponseEntity>; the other two declare the base response.
     */
    public static s<Response<GetStaticIPAddressResponseEntity>> getStaticAddress(GetIPAddressRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDeviceIPAddress.class).getStaticAddress(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetDeviceIPAddress.class).getStaticAddress(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * A GetTopologyRequestEntity goes through the GetConnectedDevicesRequest pair and yields
     * Response<GetConnectedDevicesResponseEntity>, the same type as getConnectedDevices and
     * getAllDevices, so one entity class has to describe all three results.
     */
    public static s<Response<GetConnectedDevicesResponseEntity>> getTopology(GetTopologyRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GetConnectedDevicesRequest.class).getTopology(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteGetConnectedDevicesRequest.class).getTopology(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Reads through the O2TvModeRequest pair, not through an interface of its own, and yields
     * Response<GetTrustedPortModeResponseEntity>. Its write counterpart, setTrustedPortMode, uses
     * the same pair.
     */
    public static s<Response<GetTrustedPortModeResponseEntity>> getTrustedPortMode(GetTrustedPortModeRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(O2TvModeRequest.class).getTrustedPortMode(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteO2TvModeRequest.class).getTrustedPortMode(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a WPSStatusRequestEntity through the WPSRequest pair and yields
     * Response<WPSStatusResponseEntity>. The same pair handles startWPS and startSAHPairing;
     * nothing in this class links a start call to a later status call, so any repeated querying is
     * left to the caller.
     */
    public static s<Response<WPSStatusResponseEntity>> getWPSStatus(WPSStatusRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(WPSRequest.class).getWPSStatus(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteWPSRequest.class).getWPSStatus(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * A ZWaveStateRequestEntity goes through the ZWaveStateRequest pair and yields
     * Response<ZWaveStateResponseEntity>. The Z-Wave calls in this class are spread over separate
     * pairs: getDevices, forceRemove, startInclusion and this method each have their own.
     */
    public static s<Response<ZWaveStateResponseEntity>> getZwaveState(ZWaveStateRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(ZWaveStateRequest.class).getZwaveState(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteZWaveStateRequest.class).getZwaveState(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a RebootRequestEntity through the GwRebootRequest pair and yields
     * Response<RebootResponseEntity>, the same body type as reset. getRebootCount does not use
     * this pair.
     */
    public static s<Response<RebootResponseEntity>> reboot(RebootRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GwRebootRequest.class).reboot(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        // The remote reboot reaches the gateway selected at call
                                        // time; when the user is logged in to another gateway,
                                        // that other gateway is not the one addressed.
                                        return APIRequest.get(RemoteGwRebootRequest.class).reboot(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a RemoveIPAddressRequestEntity through the SetDeviceIPAddress pair and yields
     * Response<BaseGatewayResponseEntity>. It shares the pair with setStaticAddress and
     * getStaticAddress, so the three must be changed together if that interface changes.
     */
    public static s<Response<BaseGatewayResponseEntity>> removeStaticAddress(RemoveIPAddressRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDeviceIPAddress.class).removeStaticAddress(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetDeviceIPAddress.class).removeStaticAddress(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a FactoryResetRequestEntity through the GwFactoryResetRequest pair but yields
     * Response<RebootResponseEntity>, the type reboot also returns, so code handling the result
     * cannot tell the two calls apart by body type.
     */
    public static s<Response<RebootResponseEntity>> reset(FactoryResetRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(GwFactoryResetRequest.class).reset(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        // As everywhere here, the remote reset goes only to the
                                        // captured gateway id and its stored address; a null
                                        // public key on that record stops it before any request is
                                        // sent.
                                        return APIRequest.get(RemoteGwFactoryResetRequest.class).reset(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a DeviceResetAlarmRequestEntity through the ResetAlarmRequest pair and yields
     * Response<BaseGatewayResponseEntity>. That pair is used by no other method in this class.
     */
    public static s<Response<BaseGatewayResponseEntity>> resetAlarm(DeviceResetAlarmRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(ResetAlarmRequest.class).resetAlarm(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteResetAlarmRequest.class).resetAlarm(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a ResetCameraRequestEntity through the camera pair and yields
     * Response<CameraResponseEntity>. It differs from restartCamera only in entity type and in the
     * interface method called; both share the pair and the result type.
     */
    public static s<Response<CameraResponseEntity>> resetCamera(ResetCameraRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(CameraRequest.class).resetCamera(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteCameraRequest.class).resetCamera(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a RestartCameraRequestEntity through the camera pair and yields
     * Response<CameraResponseEntity>, the same result type as resetCamera, getConfig, setConfig
     * and getSnapshot.
     */
    public static s<Response<CameraResponseEntity>> restartCamera(RestartCameraRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(CameraRequest.class).restartCamera(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteCameraRequest.class).restartCamera(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a SetAccessRequestEntity through the SetDeviceInternetAccess pair and yields
     * Response<BaseGatewayResponseEntity>. getAccess reads through the same pair with its own
     * response entity, so the new setting is only visible through a separate getAccess call.
     */
    public static s<Response<BaseGatewayResponseEntity>> setAccess(SetAccessRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDeviceInternetAccess.class).setAccess(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetDeviceInternetAccess.class).setAccess(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Writes through the SmartWifiRequest pair with a SetBlacklistedDevicesRequestEntity and
     * yields Response<BaseGatewayResponseEntity>. The list read by getBlacklistedDevices is not
     * cached here, so a later read goes to the gateway again.
     */
    public static s<Response<BaseGatewayResponseEntity>> setBlacklistedDevices(SetBlacklistedDevicesRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SmartWifiRequest.class).setBlacklistedDevices(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSmartWifiRequest.class).setBlacklistedDevices(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Overloaded with the setBrightness at the end of the class. The compiler picks between them
     * by the static type of the argument, so a SetButtonBrightnessRequestEntity reaches
     * SetButtonBrightnessRequest or RemoteSetButtonBrightnessRequest. It yields
     * Response<BaseGatewayResponseEntity>; renaming either overload changes which call sites
     * compile.
     */
    public static s<Response<BaseGatewayResponseEntity>> setBrightness(SetButtonBrightnessRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetButtonBrightnessRequest.class).setBrightness(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetButtonBrightnessRequest.class).setBrightness(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a SetCameraDetailRequestEntity through the camera pair and yields
     * Response<CameraResponseEntity>. It pairs with getConfig by method name, but the two take
     * different entity classes.
     */
    public static s<Response<CameraResponseEntity>> setConfig(SetCameraDetailRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(CameraRequest.class).setConfig(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteCameraRequest.class).setConfig(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a SetDeviceNameRequestEntity through the SetDeviceNameRequest pair and yields
     * Response<BaseGatewayResponseEntity>. setDevicePartName uses a separate pair and entity, so
     * the two calls are independent of each other here.
     */
    public static s<Response<BaseGatewayResponseEntity>> setDeviceName(SetDeviceNameRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDeviceNameRequest.class).setDeviceName(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetDeviceNameRequest.class).setDeviceName(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a SetDevicePartNameRequestEntity through the SetDevicePartNameRequest pair and yields
     * Response<BaseGatewayResponseEntity>. Apart from these types, the routing is identical to
     * setDeviceName.
     */
    public static s<Response<BaseGatewayResponseEntity>> setDevicePartName(SetDevicePartNameRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDevicePartNameRequest.class).setDevicePartName(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetDevicePartNameRequest.class).setDevicePartName(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * One of three writes on the SetDisplayTempRequest pair, each taking its own entity class:
     * this one a SetDisplayTempCloudRequestEntity, yielding Response<BaseGatewayResponseEntity>.
     * The values written can be read back through getDisplayTemp on a different pair.
     */
    public static s<Response<BaseGatewayResponseEntity>> setDisplayTempCloud(SetDisplayTempCloudRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDisplayTempRequest.class).setDisplayTempCloud(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetDisplayTempRequest.class).setDisplayTempCloud(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Second write on the SetDisplayTempRequest pair, taking a SetDisplayTempSensorRequestEntity
     * and yielding Response<BaseGatewayResponseEntity>. Nothing in this class orders it against
     * setDisplayTempCloud or setDisplayTempValue.
     */
    public static s<Response<BaseGatewayResponseEntity>> setDisplayTempSensor(SetDisplayTempSensorRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDisplayTempRequest.class).setDisplayTempSensor(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetDisplayTempRequest.class).setDisplayTempSensor(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Third write on the SetDisplayTempRequest pair, taking a SetDisplayTempValueRequestEntity and
     * yielding Response<BaseGatewayResponseEntity>. If several of these writes are fired together,
     * each goes through its own comparison and lookup, with no coordination between them here.
     */
    public static s<Response<BaseGatewayResponseEntity>> setDisplayTempValue(SetDisplayTempValueRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDisplayTempRequest.class).setDisplayTempValue(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetDisplayTempRequest.class).setDisplayTempValue(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a SetLevelRequestEntity through the SetLevelRequest pair and yields Response<Void>.
     * With Retrofit a Void body type means no body is parsed, so callers can only inspect the
     * status and headers of the response.
     */
    public static s<Response<Void>> setLevel(SetLevelRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetLevelRequest.class).setLevel(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    // The key check runs for this call as for all others, so a
                                    // write to a gateway whose record lacks a key fails before
                                    // reaching the network, while the same write on the direct
                                    // branch needs no key.
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetLevelRequest.class).setLevel(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a DeviceLockRequestEntity through the LockRequest pair and yields Response<Void>. As
     * with setLevel, no body is parsed, so success can only be judged from the response status.
     */
    public static s<Response<Void>> setLock(DeviceLockRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(LockRequest.class).setLock(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteLockRequest.class).setLock(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Writes through the LteBackupRequests pair with a SetLteBackupApnRequestEntity and yields
     * Response<BaseGatewayResponseEntity>; getLteBackupConfig on the same pair reads the stored
     * settings back.
     */
    public static s<Response<BaseGatewayResponseEntity>> setLteBackupApn(SetLteBackupApnRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(LteBackupRequests.class).setLteBackupApn(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteLteBackupRequests.class).setLteBackupApn(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Writes through the LteBackupRequests pair with a SetLteBackupPinRequestEntity and yields
     * Response<BaseGatewayResponseEntity>. It is independent of setLteBackupApn; no ordering
     * between the two is enforced here.
     */
    public static s<Response<BaseGatewayResponseEntity>> setLteBackupPin(SetLteBackupPinRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(LteBackupRequests.class).setLteBackupPin(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteLteBackupRequests.class).setLteBackupPin(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Writes through the O2TvModeRequest pair with a SetO2TvModeRequestEntity and yields
     * Response<BaseGatewayResponseEntity>. The same pair also serves setTrustedPortMode,
     * getTrustedPortMode and getO2TvMode.
     */
    public static s<Response<BaseGatewayResponseEntity>> setO2TvMode(SetO2TvModeRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(O2TvModeRequest.class).setO2TvMode(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteO2TvModeRequest.class).setO2TvMode(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a DeviceOnOffRequestEntity through the OnOffRequest pair and yields Response<Void>, so
     * there is no parsed body. It is one of four methods here with a Void body, with setLevel,
     * setLock and setOnboarding.
     */
    public static s<Response<Void>> setOnOff(DeviceOnOffRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(OnOffRequest.class).setOnOff(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        // The remote branch reuses the captured id both as the
                                        // first argument and as the repository key, so the lookup
                                        // and the request always name the same gateway.
                                        return APIRequest.get(RemoteOnOffRequest.class).setOnOff(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a SetOnboardingRequestEntity through the SetOnboardingRequest pair and yields
     * Response<Void>. getOnboarding, which reads the state back, uses a different pair,
     * GetOnboardingRequest.
     */
    public static s<Response<Void>> setOnboarding(SetOnboardingRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetOnboardingRequest.class).setOnboarding(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetOnboardingRequest.class).setOnboarding(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Writes through the SmartWifiRequest pair with a SetSmartWifiRequestEntity and yields
     * Response<BaseGatewayResponseEntity>; getSmartWifiStatus on the same pair reads the state
     * back.
     */
    public static s<Response<BaseGatewayResponseEntity>> setSmartWifi(SetSmartWifiRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SmartWifiRequest.class).setSmartWifi(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSmartWifiRequest.class).setSmartWifi(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a SetIPAddressRequestEntity through the SetDeviceIPAddress pair and yields
     * Response<BaseGatewayResponseEntity>. Along with removeStaticAddress and getStaticAddress it
     * forms the full set of static address calls on this pair.
     */
    public static s<Response<BaseGatewayResponseEntity>> setStaticAddress(SetIPAddressRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDeviceIPAddress.class).setStaticAddress(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteSetDeviceIPAddress.class).setStaticAddress(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Writes through the O2TvModeRequest pair with a SetTrustedPortModeRequestEntity and yields
     * Response<BaseGatewayResponseEntity>. It shares that pair with getTrustedPortMode,
     * getO2TvMode and setO2TvMode.
     */
    public static s<Response<BaseGatewayResponseEntity>> setTrustedPortMode(SetTrustedPortModeRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(O2TvModeRequest.class).setTrustedPortMode(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteO2TvModeRequest.class).setTrustedPortMode(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a ZWaveInclusionRequestEntity through the ZWaveInclusionRequest pair and yields
     * Response<BaseGatewayResponseEntity>. No follow-up state query is chained here; getZwaveState
     * is a separate call on another pair.
     */
    public static s<Response<BaseGatewayResponseEntity>> startInclusion(ZWaveInclusionRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(ZWaveInclusionRequest.class).startInclusion(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteZWaveInclusionRequest.class).startInclusion(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Routed through the WPS pair, WPSRequest and RemoteWPSRequest, with a
     * SAHPairingRequestEntity, and yields Response<BaseGatewayResponseEntity>. Since startWPS and
     * getWPSStatus share the pair, a change to WPSRequest or RemoteWPSRequest affects all three.
     */
    public static s<Response<BaseGatewayResponseEntity>> startSAHPairing(SAHPairingRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(WPSRequest.class).startSAHPairing(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteWPSRequest.class).startSAHPairing(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a StartStreamingRequestEntity through the StartStreamingRequest pair and yields
     * Response<BaseGatewayResponseEntity>. This pair is separate from the camera pair used by the
     * other camera-related calls here.
     */
    public static s<Response<BaseGatewayResponseEntity>> startStreaming(StartStreamingRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(StartStreamingRequest.class).startStreaming(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteStartStreamingRequest.class).startStreaming(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends a WPSStartRequestEntity through the WPSRequest pair and yields
     * Response<BaseGatewayResponseEntity>. getWPSStatus on the same pair is the only way this
     * class offers to read the outcome.
     */
    public static s<Response<BaseGatewayResponseEntity>> startWPS(WPSStartRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(WPSRequest.class).startWPS(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteWPSRequest.class).startWPS(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends an UpdateWifiRequestEntity through the UpdateAccessPointsRequest pair and yields
     * Response<BaseGatewayResponseEntity>. Reads go through getAccessPoints on the
     * GetAccessPointsRequest pair, so an update and a following read use different interfaces.
     */
    public static s<Response<BaseGatewayResponseEntity>> updateAccessPoints(UpdateWifiRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(UpdateAccessPointsRequest.class).updateAccessPoints(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteUpdateAccessPointsRequest.class).updateAccessPoints(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Sends an UpdateGuestWifiRequestEntity through the UpdateAccessPointsRequest pair and yields
     * Response<BaseGatewayResponseEntity>; getGuestAccessPoints on the GetAccessPointsRequest pair
     * reads the result back.
     */
    public static s<Response<BaseGatewayResponseEntity>> updateGuestAccessPoints(UpdateGuestWifiRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(UpdateAccessPointsRequest.class).updateGuestAccessPoints(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        return APIRequest.get(RemoteUpdateAccessPointsRequest.class).updateGuestAccessPoints(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

    /**
     * Second setBrightness overload, picked when the argument's static type is
     * SetDisplayBrightnessRequestEntity; it goes through SetDisplayBrightnessRequest or
     * RemoteSetDisplayBrightnessRequest and yields Response<BaseGatewayResponseEntity>. It shares
     * its name with the button overload but no interface, so changes to one do not affect the
     * other.
     */
    public static s<Response<BaseGatewayResponseEntity>> setBrightness(SetDisplayBrightnessRequestEntity requestEntity) {
        String gatewayIdWhenCalledRequest = AppPreferences.getInstance().getGatewayId();
        return GatewayApiManager.getLoginGatewayObservable()
                .a(loginGatewayIdAtThatTime -> {
                    if (loginGatewayIdAtThatTime.equals(gatewayIdWhenCalledRequest)) {
                        //current user is logged in to the same GW, use standard request
                        return APIRequest.getGw(SetDisplayBrightnessRequest.class).setBrightness(requestEntity);
                    } else {
                        //user is logged in to different GW, use remote request to gatewayIdWhenCalledRequest
                        return sGatewayRepository.getGateway(gatewayIdWhenCalledRequest)
                                .a(gateway -> {
                                    if (gateway.getPublicKey() != null) {
                                        // As with every method here, the remote write carries the
                                        // id captured at call time and the address from that
                                        // gateway's repository record, with the entity passed
                                        // through unchanged.
                                        return APIRequest.get(RemoteSetDisplayBrightnessRequest.class).setBrightness(gatewayIdWhenCalledRequest, gateway.getAddress(), requestEntity);
                                    } else {
                                        return s.a(new MissingPublicKeyException());
                                    }
                                });
                    }
                });
    }

}
