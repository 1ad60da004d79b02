/*
 * Declares seven camera operations on a gateway. Each takes the gateway id, a public key and an
 * operation-specific body, and returns a wrapped response of its own entity type. All seven name
 * the same path template, so the method called, and with it the body type sent, is the only thing
 * that tells the operations apart. The gateway id is bound by the name gatewayId, which must match
 * the {gatewayId} placeholder, and the key is bound under the name X-smartbox-public-key.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.CameraResponseEntity;
import cz.o2.smartbox.entity.gateway.DestroyDeviceRequestEntity;
import cz.o2.smartbox.entity.gateway.GetCameraConfigRequestEntity;
import cz.o2.smartbox.entity.gateway.GetCameraKeyRequestEntity;
import cz.o2.smartbox.entity.gateway.GetCameraKeyResponseEntity;
import cz.o2.smartbox.entity.gateway.GetCameraSnapshotRequestEntity;
import cz.o2.smartbox.entity.gateway.ResetCameraRequestEntity;
import cz.o2.smartbox.entity.gateway.RestartCameraRequestEntity;
import cz.o2.smartbox.entity.gateway.SetCameraDetailRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

public interface RemoteCameraRequest {

    /**
     * Snapshot, config read, config write, reset and restart all declare CameraResponseEntity as
     * their result, so the result type alone does not show which of them produced it.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<CameraResponseEntity>> getSnapshot(@p("gatewayId") String gatewayId,
                                                             @h_2("X-smartbox-public-key") String publicKey,
                                                             @a_2 GetCameraSnapshotRequestEntity body);

    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<CameraResponseEntity>> getConfig(@p("gatewayId") String gatewayId,
                                                             @h_2("X-smartbox-public-key") String publicKey,
                                                             @a_2 GetCameraConfigRequestEntity body);

    /**
     * Writes take SetCameraDetailRequestEntity while reads take GetCameraConfigRequestEntity, and
     * both go to the same path.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<CameraResponseEntity>> setConfig(@p("gatewayId") String gatewayId,
                                                             @h_2("X-smartbox-public-key") String publicKey,
                                                             @a_2 SetCameraDetailRequestEntity body);

    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<CameraResponseEntity>> resetCamera(@p("gatewayId") String gatewayId,
                                                             @h_2("X-smartbox-public-key") String publicKey,
                                                             @a_2 ResetCameraRequestEntity body);

    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<CameraResponseEntity>> restartCamera(@p("gatewayId") String gatewayId,
                                                             @h_2("X-smartbox-public-key") String publicKey,
                                                             @a_2 RestartCameraRequestEntity body);

    /**
     * Unlike the calls above, destroyDevice declares the shared BaseGatewayResponseEntity as its
     * result rather than a camera entity.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> destroyDevice(@p("gatewayId") String gatewayId,
                                                             @h_2("X-smartbox-public-key") String publicKey,
                                                             @a_2 DestroyDeviceRequestEntity body);

    /**
     * The key read has its own request and response entities, GetCameraKeyRequestEntity and
     * GetCameraKeyResponseEntity.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetCameraKeyResponseEntity>> getMasterKey(@p("gatewayId") String gatewayId,
                                                   @h_2("X-smartbox-public-key") String publicKey,
                                                   @a_2 GetCameraKeyRequestEntity body);
}
